/*
 * A Robolectric test of the search entry. It checks the number of hot keywords and the first one,
 * confirms the two-column layout from child positions, and checks that choosing a keyword opens
 * the goods list with a result header.
 */
package com.dalbelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalbelix.tv.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {


	/** Job 9: the search entry lists 10 hot keywords in two columns; a keyword opens its goods list. */
	@Test
	public void searchEntryShowsHotKeywordsThatOpenTheGoodsList() {
		TvHost host = new TvHost().boot().press("DPAD_DOWN").press("DPAD_CENTER");
		SearchActivity search = (SearchActivity) host.current();
		assertEquals(10, search.hotkeyList.getAdapter().getItemCount());
		assertEquals("连衣裙", host.texts().get(0));
		View first = search.hotkeyList.getChildAt(0), second = search.hotkeyList.getChildAt(1), third = search.hotkeyList.getChildAt(2);
		// The first two keywords share a top, and the third sits under the first at the same left,
		// which shows two columns filled row by row.
		assertEquals(first.getTop(), second.getTop());
		assertTrue(second.getLeft() > first.getLeft() && third.getTop() > first.getTop() && third.getLeft() == first.getLeft());

		host.press("DPAD_CENTER");
		assertTrue(host.current() instanceof SearchGoodsListActivity);
		// The texts are passed as the assertion message, so a failure prints what the page
		// actually shows.
		assertTrue(host.texts().toString(), host.texts().contains("搜索“连衣裙”的结果，共4件商品"));
	}
}
