/*
 * Holds one property's constraint as reported for an item: its id, description, optional current
 * value, an access and constraint bit mask, and a raw int array whose layout depends on which
 * constraint bit is set. isList, isRange and isFlag check both the bit and that the array is long
 * enough for that layout. getList, getDefaultValue, getMinValue, getMaxValue and print pick the
 * first matching layout, in list, range, flag order, before indexing the array. No method changes
 * the fields after construction.
 */
package eu.almevik.morena.wia;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class SupportedPropertyValues implements WIAConstants
{
	private int propId, currentValue, propertyFlag;
	private String desc;
	private boolean isCurrentValueSet;
	/**
	 * Layouts: a list is [count, nominal, values...], a range is [min, nominal, max, step], and a
	 * flag is [nominal, flag values].
	 */
	private int[] values;

	public SupportedPropertyValues(int propId, String desc, boolean isCurrentValueSet, int currentValue, int propertyFlag, int[] values)
	{
		this.propId = propId;
		this.desc = desc;
		this.isCurrentValueSet = isCurrentValueSet;
		this.currentValue = currentValue;
		this.propertyFlag = propertyFlag;
		this.values = values;
	}

	/**
	 * A list yields its stored values; a range is expanded, e.g. min 100, max 300, step 100 gives
	 * [100, 200, 300]; a flag or unconstrained property gives an empty list.
	 */
	public List<Integer> getList()
	{
		Vector<Integer> l = new Vector<Integer>();
		if (isList())
		{
			// The count element at index 0 is not read; the array length decides how many values
			// are returned.
			for (int i = WIA_LIST_VALUES; i < values.length; i++)
				l.add(values[i]);
		}
		else if (isRange())
		{
			// A long counter ends at a maximum of Integer.MAX_VALUE; a step of 0 lists every value.
			for (long i = values[WIA_RANGE_MIN]; i <= values[WIA_RANGE_MAX]; i += Math.max(values[WIA_RANGE_STEP], 1))
				l.add((int) i);
		}
		return l;
	}

	public int getDefaultValue()
	{
		if (values.length > 0)
		{
			if (isList())
			{
				return values[WIA_LIST_NOM];
			}
			else if (isRange())
			{
				return values[WIA_RANGE_NOM];
			}
			else if (isFlag())
			{
				return values[WIA_FLAG_NOM];
			}
		}
		// Also the result for an unconstrained property or an array too short for its layout.
		return 0;
	}

	public boolean isCurrentValueSet()
	{
		return isCurrentValueSet;
	}

	public int getCurrentValue()
	{
		return currentValue;
	}

	/**
	 * Tests the nominal element rather than the flag values element; any shared bit gives true.
	 */
	public boolean isFlagSet(int flagValue)
	{
		return ((values[WIA_FLAG_NOM] & (flagValue)) > 0);
	}

	public boolean isWritable()
	{
		return ((propertyFlag & WIA_PROP_WRITE) > 0);
	}

	public boolean isList()
	{
		// Needs at least one element after the count and the nominal value, e.g. length 3 gives
		// one listed value.
		return ((propertyFlag & WIA_PROP_LIST) > 0 && values.length > WIA_LIST_NUM_ELEMS);
	}

	public boolean isRange()
	{
		// the step element (last index) must be present
		return ((propertyFlag & WIA_PROP_RANGE) > 0 && values.length > WIA_RANGE_STEP);
	}

	public boolean isFlag()
	{
		// the flag values element must be present
		return ((propertyFlag & WIA_PROP_FLAG) > 0 && values.length > WIA_FLAG_VALUES);
	}

	public boolean isNone()
	{
		return ((propertyFlag & WIA_PROP_NONE) > 0);
	}

	/**
	 * For a list, the largest value is found by a linear scan, e.g. listed values 75 and 300 give
	 * 300. Any other constraint gives Integer.MAX_VALUE, so callers see no upper bound.
	 */
	public int getMaxValue()
	{
		if (isRange())
		{
			return values[WIA_RANGE_MAX];
		}
		else if (isList())
		{
			int max = Integer.MIN_VALUE;
			for (int i = WIA_LIST_VALUES; i < values.length; i++)
				if (max < values[i])
					max = values[i];
			return max;
		}
		else
		{
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * Mirrors getMaxValue; with no range or list the result is Integer.MIN_VALUE.
	 */
	public int getMinValue()
	{
		if (isRange())
		{
			return values[WIA_RANGE_MIN];
		}
		else if (isList())
		{
			int min = Integer.MAX_VALUE;
			for (int i = WIA_LIST_VALUES; i < values.length; i++)
				if (min > values[i])
					min = values[i];
			return min;
		}
		else
		{
			return Integer.MIN_VALUE;
		}
	}

	@Override
	public String toString()
	{
		return propId + " " + Arrays.toString(values);
	}

	public String print()
	{
		StringBuilder sb = new StringBuilder(128);
		// Both specifiers in the format read the same argument, once in hex and once in decimal.
		// Without a current value the column is 25 spaces, so later columns still line up.
		String current = isCurrentValueSet ? String.format("- 0x%1$-8X (%1$d) ", currentValue) : "                         ";
		sb.append(String.format("%8d - ", propId)).append(String.format("%-30s ", desc)).append(String.format("%-25s", current))
				.append(String.format("   %05X ", propertyFlag)).append(String.format("%3s ", accessFlags(propertyFlag)));

		if (isList())
		{
			sb.append("list ").append(getList()).append(" (").append(values[WIA_LIST_NOM]).append(")");
		}
		else if (isRange())
		{
			sb.append("range from ").append(values[WIA_RANGE_MIN]).append(" to ").append(values[WIA_RANGE_MAX]).append(" step ").append(values[WIA_RANGE_STEP]).append(" (").append(values[WIA_RANGE_NOM])
					.append(")");
		}
		else if (isFlag())
		{
			sb.append("flag ").append(String.format("%08X ", values[WIA_FLAG_VALUES])).append(" (").append(values[WIA_FLAG_NOM]).append(")");
		}
		else if (isNone())
		{
			sb.append("none");
		}
		else if ((propertyFlag & WIA_PROP_LIST) > 0)
		{
			sb.append("list empty");
		}
		else if ((propertyFlag & WIA_PROP_RANGE) > 0)
		{
			sb.append("range empty");
		}
		else if ((propertyFlag & WIA_PROP_FLAG) > 0)
		{
			sb.append("flag empty");
		}

		return sb.toString();
	}

	/**
	 * Appends up to three letters in C, R, W order, e.g. mask 0x10003 gives "CRW".
	 */
	private String accessFlags(int propertyFlag)
	{
		StringBuilder sb = new StringBuilder(8);
		if ((propertyFlag & WIA_PROP_CACHEABLE) > 0)
			sb.append('C');
		if ((propertyFlag & WIA_PROP_READ) > 0)
			sb.append('R');
		if ((propertyFlag & WIA_PROP_WRITE) > 0)
			sb.append('W');
		return sb.toString();
	}

}
