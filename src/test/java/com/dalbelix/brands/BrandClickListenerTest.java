/*
 * Boots the app and walks by keys into the brands screen, then opens a hotspot and a brand in
 * turn, checking the extras each one puts on the goods-list intent. The key paths depend on the
 * focus order of the home and brand screens.
 */
package com.dalbelix.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.dalbelix.activity.SearchGoodsListActivity;
import com.dalbelix.tv.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandClickListenerTest {

	/** Job 8: a hotspot opens the goods list with its own fields, a brand with its code, the tab's cid and its name. */
	@Test
	public void hotspotAndBrandOpenTheirGoodsList() {
		TvHost host = new TvHost().boot().press("DPAD_CENTER").press("DPAD_RIGHT").press("DPAD_RIGHT").press("DPAD_CENTER");
		assertTrue(host.current() instanceof SearchGoodsListActivity);
		Bundle hotspot = host.current().getIntent().getExtras();
		assertEquals("连衣裙专场", hotspot.getString("cname"));
		assertEquals("连衣裙", hotspot.getString("word"));
		// A hotspot carries its own name and word, no brand code, and iswap set to true.
		assertNull(hotspot.getString("bc"));
		assertTrue(hotspot.getBoolean("iswap"));

		// BACK finishes the list; follow removes it and restarts the screen beneath, and the
		// further keys then reach a brand.
		host.press("BACK").press("DPAD_LEFT").press("DPAD_LEFT").press("DPAD_DOWN").press("DPAD_RIGHT").press("DPAD_CENTER");
		assertTrue(host.current() instanceof SearchGoodsListActivity);
		Bundle brand = host.current().getIntent().getExtras();
		assertEquals("VLR", brand.getString("bc"));
		// The brand's cid comes from the open tab, while its code and name come from the brand
		// itself.
		assertEquals("2000", brand.getString("cid"));
		assertEquals("Velora", brand.getString("cname"));
	}
}
