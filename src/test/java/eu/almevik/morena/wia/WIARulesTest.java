/*
 * Checks two things without a device. One is how SupportedPropertyValues reads the int array for
 * list, range and flag constraints, and whether the access bits make the value writable. The other
 * is how WIAItem turns its data type and depth properties into the mode numbers it reports, and
 * its category into flatbed or feeder.
 */
package eu.almevik.morena.wia;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Property constraints and items as the native side reports them, without a device. */
class WIARulesTest implements WIAConstants {

	@Test
	void supportedValuesFromListsRangesAndFlags() {
		// list: count, nominal, values
		SupportedPropertyValues list = new SupportedPropertyValues(WIA_IPS_XRES, "X res", true, 200,
				WIA_PROP_READ | WIA_PROP_WRITE | WIA_PROP_LIST, new int[] { 3, 200, 300, 100, 200 });
		// {3, 200, 300, 100, 200} is read as count 3, nominal 200, then the values 300, 100 and
		// 200. The list keeps their order, and the minimum and maximum come from the values.
		assertEquals(Arrays.asList(300, 100, 200), list.getList());
		assertEquals(200, list.getDefaultValue());
		assertEquals(100, list.getMinValue());
		assertEquals(300, list.getMaxValue());
		assertTrue(list.isWritable());
		// range: min, nominal, max, step
		SupportedPropertyValues range = new SupportedPropertyValues(WIA_IPS_XRES, "X res", false, 0,
				WIA_PROP_READ | WIA_PROP_RANGE, new int[] { 100, 150, 400, 100 });
		// {100, 150, 400, 100} steps from 100 to 400 by 100. The default is still the nominal 150,
		// although 150 is not on a step.
		assertEquals(Arrays.asList(100, 200, 300, 400), range.getList());
		assertEquals(150, range.getDefaultValue());
		assertEquals(400, range.getMaxValue());
		// Without WIA_PROP_WRITE the property is not writable.
		assertFalse(range.isWritable());
		assertTrue(range.print().contains("range from 100 to 400 step 100 (150)"));
		// the list ends at the largest int, and a step of 0 lists every value
		assertEquals(Arrays.asList(Integer.MAX_VALUE - 1, Integer.MAX_VALUE), assertTimeoutPreemptively(Duration.ofSeconds(5),
				new SupportedPropertyValues(1, "top", false, 0, WIA_PROP_RANGE, new int[] { Integer.MAX_VALUE - 1, 0, Integer.MAX_VALUE, 1 })::getList));
		// With a step of 0, every value from 1 to 3 is listed.
		assertEquals(Arrays.asList(1, 2, 3), assertTimeoutPreemptively(Duration.ofSeconds(5),
				new SupportedPropertyValues(1, "any", false, 0, WIA_PROP_RANGE, new int[] { 1, 1, 3, 0 })::getList));
		// a list without values and a flag: no list, open bounds
		SupportedPropertyValues empty = new SupportedPropertyValues(1, "empty", false, 0, WIA_PROP_LIST, new int[] { 0, 0 });
		assertEquals(List.of(), empty.getList());
		assertEquals(Integer.MAX_VALUE, empty.getMaxValue());
		assertTrue(empty.print().endsWith("list empty"));
		// For a flag, the values give no list, and the default is the nominal 5. isFlagSet is true
		// for the duplex flag and false for the flatbed flag.
		SupportedPropertyValues flag = new SupportedPropertyValues(2, "flag", true, 5, WIA_PROP_FLAG, new int[] { 5, 7 });
		assertEquals(List.of(), flag.getList());
		assertEquals(5, flag.getDefaultValue());
		assertTrue(flag.isFlagSet(WIA_HANDLING_SELECT_DUPLEX));
		assertFalse(flag.isFlagSet(WIA_HANDLING_SELECT_FLATBED));
	}

	@Test
	void itemModesAndCategories() {
		WIAItem item = new WIAItem("Flatbed", WIA_CATEGORY_FLATBED);
		// data types: 0 threshold, 2 grayscale, 3 colour
		item.addProperty(WIA_IPA_DATATYPE, "Data type", true, 3, WIA_PROP_LIST, new int[] { 2, 3, 0, 3 });
		item.addProperty(WIA_IPA_DEPTH, "Depth", true, 24, WIA_PROP_LIST, new int[] { 1, 24, 24 });
		assertEquals(Arrays.asList(-1, 8), item.getSupportedModes());
		assertTrue(item.isFlatbed());
		assertFalse(item.isFeeder());
		// X resolution was never added, so it has no values.
		assertEquals(List.of(), item.getSupportedValues(WIA_IPS_XRES));
		// no data type values: the modes come from the depths
		WIAItem feeder = new WIAItem("Feeder", WIA_CATEGORY_FEEDER_FRONT);
		feeder.addProperty(WIA_IPA_DATATYPE, "Data type", false, 0, WIA_PROP_LIST, new int[] { 0, 0 });
		// With no data-type values, the three depths 1, 8 and 24 give the three modes asserted.
		feeder.addProperty(WIA_IPA_DEPTH, "Depth", false, 0, WIA_PROP_LIST, new int[] { 3, 8, 1, 8, 24 });
		assertEquals(Arrays.asList(-1, -8, 8), feeder.getSupportedModes());
		assertTrue(feeder.isFeeder());
		// The exact spacing in toString is part of the checked format.
		assertEquals("Item Feeder    of category Feeder front", feeder.toString());
		assertTrue(new WIAItem("x", WIA_CATEGORY_FEEDER_BACK).isFeeder());
	}
}
