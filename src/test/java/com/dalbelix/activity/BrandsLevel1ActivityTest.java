/*
 * Robolectric tests of the brand screen, driven by key presses through TvHost against the test
 * shop server. One test checks the tab labels, the hotspot list, and how one category's brands are
 * paged in. The other stops the server to check that brands already loaded stay on screen. The
 * helpers read the fragment in the brands container and a RecyclerView adapter's item count.
 */
package com.dalbelix.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dalbelix.brands.BrandsCategoryLevel2Fragment;
import com.dalbelix.brands.BrandsHotspotLevelFragment;
import com.dalbelix.tv.R;
import com.dalbelix.tv.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandsLevel1ActivityTest {

	/** Job 7: tab 0 shows the hotspots, 女装 its 31 brands 24 a page; down loads page 2, then nothing more. */
	@Test
	public void brandScreenShowsHotspotsThenPagesBrands() {
		// Center on the boot screen's starting focus opens BrandsLevel1Activity, which the cast
		// below relies on.
		TvHost host = new TvHost().boot().press("DPAD_CENTER");
		BrandsLevel1Activity screen = (BrandsLevel1Activity) host.current();
		assertEquals(asList("热门", "女装", "男装", "童装童鞋", "鞋履", "箱包", "配饰", "美妆个护", "家居生活", "运动户外"), host.texts());
		assertTrue(content(screen) instanceof BrandsHotspotLevelFragment);
		assertEquals("8 hotspots and the footer", 9, count(host, R.id.recycler_view_linear_rv));

		// Moving down from the first tab replaces the hotspot fragment with the category fragment.
		host.press("DPAD_DOWN");
		assertTrue(content(screen) instanceof BrandsCategoryLevel2Fragment);
		assertEquals(24, count(host, R.id.recycler_view4_brands_category));
		// Right and then two downs move deep enough into the grid to load the next page: 24 plus
		// the remaining 7 gives 31.
		host.press("DPAD_RIGHT").press("DPAD_DOWN").press("DPAD_DOWN");
		assertEquals(31, count(host, R.id.recycler_view4_brands_category));
		// Four more downs reach the last row; the count staying at 31 shows no further page is
		// added.
		for (int i = 0; i < 4; i++) {
			host.press("DPAD_DOWN");
		}
		List<String> texts = host.texts();
		assertEquals("focus on the last row", "Wrenna", texts.get(texts.size() - 1));
		assertEquals(31, count(host, R.id.recycler_view4_brands_category));
	}

	/** A failed request leaves the cached brands on screen, with no failure view over them. */
	@Test
	public void cachedBrandsStayWhenTheRequestFails() {
		TvHost host = new TvHost().boot().press("DPAD_CENTER").press("DPAD_DOWN");
		// Stopping the server makes the next category load fail; the finally block restarts it so
		// the following tests still have a server.
		shopserver.ShopServer.stop();
		try {
			// Up and then down leave the category and come back to it, which loads it again while
			// the server is down.
			host.press("DPAD_UP").press("DPAD_DOWN");
			assertEquals(24, count(host, R.id.recycler_view4_brands_category));
			assertNull(host.find(R.id.tv_request_fail));
		} finally {
			shopserver.ShopServer.startIfNotRunning();
		}
	}

	private static Object content(BrandsLevel1Activity screen) {
		return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_brands_container);
	}

	private static int count(TvHost host, int id) {
		return ((RecyclerView) host.find(id)).getAdapter().getItemCount();
	}
}
