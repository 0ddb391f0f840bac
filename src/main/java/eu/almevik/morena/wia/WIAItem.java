/*
 * Represents one WIA item, such as a flatbed or feeder, with its category and its property
 * constraints. addProperty stores each constraint twice: its id goes into an insertion-ordered
 * list and the constraint into a map keyed by id. getSupportedModes turns the data type list, or
 * the bit depth list as a fallback, into Scanner colour modes.
 */
package eu.almevik.morena.wia;

import eu.almevik.morena.Scanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WIAItem implements WIAConstants
{
	private String name;
	private Map<Integer, SupportedPropertyValues> propValues;
	private List<Integer> propList;
	private int category;

	public WIAItem(String name, int category)
	{
		this.name = name;
		this.category = category;
		propValues = new HashMap<Integer, SupportedPropertyValues>();
		propList = new ArrayList<Integer>();
	}

	public void addProperty(int propId, String desc, boolean isCurrentValueSet, int currentValue, int propertyFlag, int[] values)
	{
		SupportedPropertyValues p = new SupportedPropertyValues(propId, desc, isCurrentValueSet, currentValue, propertyFlag, values);
		// A repeated id is appended again to the list while the map keeps only the newest
		// constraint, so displayProperties would print that one twice.
		propList.add(propId);
		propValues.put(propId, p);

	}

	public boolean isFeeder()
	{
		// The front and back feeder categories both count as feeders.
		return (category == WIA_CATEGORY_FEEDER || category == WIA_CATEGORY_FEEDER_BACK || category == WIA_CATEGORY_FEEDER_FRONT);
	}

	public boolean isFlatbed()
	{
		return (category == WIA_CATEGORY_FLATBED);
	}

	/**
	 * Both the data type and the depth properties must have been added, since the map results are
	 * used without a null check. For example, data types {2, 3} give [GRAY_8, RGB_8].
	 */
	public List<Integer> getSupportedModes()
	{
		ArrayList<Integer> modes = new ArrayList<Integer>();
		List<Integer> dataTypes = propValues.get(WIA_IPA_DATATYPE).getList();
		// A data type constraint that is a flag or too short yields an empty list, which switches
		// to depths 1, 8 and 24.
		if (dataTypes.size() > 0)
		{
			if (dataTypes.contains(0))
				modes.add(Scanner.BLACK_AND_WHITE);
			if (dataTypes.contains(2))
				modes.add(Scanner.GRAY_8);
			if (dataTypes.contains(3))
				modes.add(Scanner.RGB_8);
		}
		else
		// try to obtain from the depth property instead
		{
			List<Integer> depths = propValues.get(WIA_IPA_DEPTH).getList();
			if (depths.contains(1))
				modes.add(Scanner.BLACK_AND_WHITE);
			if (depths.contains(8))
				modes.add(Scanner.GRAY_8);
			if (depths.contains(24))
				modes.add(Scanner.RGB_8);
		}
		return modes;
	}

	/**
	 * An unknown id gives an empty list, unlike getProperty, which returns null.
	 */
	public List<Integer> getSupportedValues(int propId)
	{
		SupportedPropertyValues p = propValues.get(propId);
		if (p != null)
			return p.getList();
		else
			return new ArrayList<Integer>();
	}

	public SupportedPropertyValues getProperty(int propId)
	{
		return propValues.get(propId);
	}

	/**
	 * Returns the item's own list, so changes made by a caller affect the item.
	 */
	public List<Integer> getPropertyIds()
	{
		return propList;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(64);
		sb.append("Item ").append(name).append("    of category ").append(getCategoryDescription(category));
		return sb.toString();
	}

	/**
	 * Any category outside the nine constants, e.g. 0, is shown as "Other".
	 */
	private String getCategoryDescription(int category)
	{
		switch (category)
		{
		case WIA_CATEGORY_AUTO:
			return "Auto";
		case WIA_CATEGORY_FEEDER:
			return "Feeder";
		case WIA_CATEGORY_FEEDER_BACK:
			return "Feeder back";
		case WIA_CATEGORY_FEEDER_FRONT:
			return "Feeder front";
		case WIA_CATEGORY_FILM:
			return "Film";
		case WIA_CATEGORY_FINISHED_FILE:
			return "Finished file";
		case WIA_CATEGORY_FLATBED:
			return "Flatbed";
		case WIA_CATEGORY_FOLDER:
			return "Folder";
		case WIA_CATEGORY_ROOT:
			return "Root";
		default:
			return "Other";
		}
	}
}
