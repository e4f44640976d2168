/*
 * A Robolectric test that opens the history screen while it is empty, browses one product through
 * search, then goes back to the history and opens that product from its entry.
 */
package com.dalbelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbelix.tv.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryActivityTest {


	/** Job 13: the history is empty at first; a browsed product is listed there and opens its detail. */
	@Test
	public void historyListsBrowsedProductsThatOpenTheirDetail() {
		TvHost host = new TvHost().boot().press("DPAD_DOWN").press("DPAD_DOWN").press("DPAD_CENTER");
		assertTrue(host.current() instanceof HistoryActivity);
		assertEquals(Arrays.asList("暂无数据"), host.texts());

		// BACK leaves the history, and up moves focus to the search tile. The next keys repeat the
		// search path to product 510101. Three BACKs return home, down and center reopen the
		// history, and right moves focus onto the entry.
		for (String key : "BACK DPAD_UP DPAD_CENTER DPAD_DOWN DPAD_DOWN DPAD_CENTER DPAD_RIGHT DPAD_RIGHT DPAD_CENTER BACK BACK BACK DPAD_DOWN DPAD_CENTER DPAD_RIGHT".split(" ")) {
			host.press(key);
		}
		assertTrue(host.current() instanceof HistoryActivity);
		// The entry shows the brand, the brand joined to the name, and a price written as
		// "¥399.0", which differs from the detail page's "¥359.00-399.00".
		assertEquals(Arrays.asList("DAYNITE", "DAYNITE 轻跑运动鞋", "¥399.0"), host.texts());
		host.press("DPAD_CENTER");
		assertTrue(host.current() instanceof GoodsDetailActivity);
		assertTrue(host.texts().contains("510101"));
	}
}
