/*
 * Drives SearchGoodsListActivity against the shop server through TvHost and checks its
 * five-per-row layout, its price filters, its paging, its attribute filters and its empty, failed
 * and offline views. A test either boots from the launcher and walks there with keys, or starts
 * the activity straight from its extras through open, which also starts the server. The tests read
 * and set the activity's package-visible fields (products, adapter, filters, attr, pageNo,
 * pageCount, total). After each change they call settle, so replies and handler messages land
 * before the asserts run.
 */
package com.dalbelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalbelix.tv.R;
import com.dalbelix.tv.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchGoodsListActivityTest {


	/** Job 10: a keyword's goods, 5 a row; focusing a price filter searches again in that order. */
	@Test
	public void keywordListIsSortedByTheFocusedFilter() {
		// The key path depends on the focus order of the home and search screens, so a layout
		// change there can land this on another screen.
		TvHost host = new TvHost().boot().press("DPAD_DOWN").press("DPAD_CENTER").press("DPAD_DOWN").press("DPAD_CENTER");
		SearchGoodsListActivity list = (SearchGoodsListActivity) host.current();
		assertTrue(host.texts().toString(), host.texts().contains("搜索“Velora”的结果，共13件商品"));
		View first = list.recyclerView.getChildAt(0);
		// Children 0 and 4 share a top and child 5 sits lower, which proves five items to a row;
		// with four to a row, child 4 would already start the second row.
		assertEquals(first.getTop(), list.recyclerView.getChildAt(4).getTop());
		assertTrue(list.recyclerView.getChildAt(5).getTop() > first.getTop());

		// Focus reaching the ascending price filter is enough to search again; no center press
		// follows.
		host.press("DPAD_DOWN").press("DPAD_DOWN").press("DPAD_DOWN");
		// prices keeps layout order, so index 0 is the price of the first visible item.
		assertEquals("¥79.00", prices(host).get(0));
		assertColour(list, R.color.white, R.id.price_up_filter_label);
		assertColour(list, R.color.gray, R.id.add_time_filter_label, R.id.sale_num_filter_label, R.id.price_down_filter_label);
		// A Drawable carries no resource id of its own, so the shadow's getCreatedFromResId tells
		// which image the icon shows.
		assertEquals(R.drawable.image_price_up_active, shadowOf(list.priceUpActiveIcon.getDrawable()).getCreatedFromResId());

		host.press("DPAD_DOWN");
		assertEquals("¥699.00", prices(host).get(0));
		// The re-sorted search replaces the list instead of appending to it, so the size stays at
		// the keyword's 13.
		assertEquals(13, list.products.size());
		assertColour(list, R.color.white, R.id.price_down_filter_label);
		assertEquals(R.drawable.image_price_up_void, shadowOf(list.priceUpActiveIcon.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.image_price_down_active, shadowOf(list.priceDownActiveIcon.getDrawable()).getCreatedFromResId());

		// The first product is changed in place and the adapter refreshed, so a bind runs with a
		// null brand name; the test expects an empty text in that view.
		list.products.get(0).setBrandName(null); // a product without a brand name
		list.adapter.notifyDataSetChanged();
		// findViewHolderForAdapterPosition needs the layout pass that settle runs.
		host.settle();
		View item = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
		assertEquals("", ((TextView) item.findViewById(R.id.iv_good_no_stock)).getText().toString());
	}

	/** 42 goods make 3 pages of 20; reaching the last row appends the next page, until the last. */
	@Test
	public void theLastRowAppendsTheNextPageUntilTheLast() {
		TvHost host = new TvHost();
		SearchGoodsListActivity list = open(host, new Intent().putExtra("cname", "全部"));
		// 42 goods at 20 a page gives ceil(42 / 20) = 3 pages, and the first load holds 20.
		assertEquals(3, list.pageCount);
		assertEquals(20, list.products.size());
		assertTrue(host.texts().contains("全部"));
		// The down keys only move through rows once focus is in the list, so it is set directly.
		list.recyclerView.getChildAt(0).requestFocus();
		// 20 goods at five a row make four rows; three downs from the first row reach the last
		// one, which appends page 2 for 40 goods.
		host.press("DPAD_DOWN").press("DPAD_DOWN").press("DPAD_DOWN");
		assertEquals(40, list.products.size());
		// Message 0 is sent straight to the handler to ask for more without scrolling. The first
		// brings page 3 with 2 goods; the second, past the last page, must add nothing, and both
		// the distinct-id count and the size catch a repeat.
		list.adapterHandler.sendEmptyMessage(0);
		host.settle();
		list.adapterHandler.sendEmptyMessage(0);
		host.settle();
		assertEquals(42, list.products.stream().map(p -> p.getProductId()).distinct().count());
		assertEquals(42, list.products.size());
	}

	/** Numeric filters rewrite the attr ("key:value,...") and search again from page 1. */
	@Test
	public void attrFiltersAreReplacedAppendedAndRemoved() {
		TvHost host = new TvHost();
		SearchGoodsListActivity list = open(host, new Intent().putExtra("cname", "女装").putExtra("attr", "97:2"));
		// The opening attr "97:2" matches 25 goods, which makes two pages of 20.
		assertEquals(25, list.total);
		assertEquals(2, list.pageCount);
		// pageNo is set past 1 so the filter below shows that a new search resets it to 1.
		list.pageNo = 2;
		filter(host, list, "97", "1");
		assertEquals("97:1", list.attr);
		assertEquals(1, (int) list.pageNo);
		assertEquals(9, list.total);
		// A key not yet present is appended after a comma, while the existing key 97 was replaced
		// in place.
		filter(host, list, "12", "5");
		assertEquals("97:1,12:5", list.attr);
		filter(host, list, "2", "3");
		assertEquals("97:1,12:5,2:3", list.attr);
		// An empty value removes that pair and keeps the order of the others.
		filter(host, list, "2", "");
		assertEquals("97:1,12:5", list.attr);
		filter(host, list, "97", "");
		assertEquals("12:5", list.attr);
		// With only 12:5 left, the search matches all 42 goods and loads a first page of 20.
		assertEquals(42, list.total);
		assertEquals(20, list.products.size());
		// A null value removes the pair too; with no pair left, attr becomes null rather than an
		// empty string.
		filter(host, list, "12", null);
		assertNull(list.attr);
	}

	/** No results: the no-data view; a failing reply: its message; no network: a retry view that loads. */
	@Test
	public void emptyFailedAndOfflineSearchesShowTheirViews() {
		TvHost host = new TvHost();
		// A word with no matching goods shows the no-data text.
		open(host, new Intent().putExtra("word", "泳衣").putExtra("from", 2));
		assertTrue(host.texts().contains("暂无数据"));
		// An unknown promotion id makes the reply fail, and the server's message is shown as it
		// is.
		open(host, new Intent().putExtra("cname", "活动").putExtra("promotionId", "P999"));
		assertTrue(host.texts().contains("促销活动不存在: P999"));

		// The network is taken away before open, so the activity already finds none when it is
		// created.
		host.setNetwork(-1);
		SearchGoodsListActivity list = open(host, new Intent().putExtra("cname", "全部"));
		assertTrue(host.texts().contains("网络不可用，点击重试"));
		// The network comes back before the click; otherwise the retry would meet no network
		// again.
		host.press("NET_ON");
		// The retry view is the container's last child.
		list.containerView.getChildAt(list.containerView.getChildCount() - 1).performClick();
		host.settle();
		assertFalse(host.texts().contains("网络不可用，点击重试"));
		assertEquals(20, list.products.size());
	}

	/**
	 * Starts the activity from the application context, which needs FLAG_ACTIVITY_NEW_TASK because
	 * it is not an activity. settle's follow then builds the recorded intent into a controller, so
	 * current() returns the new screen even on a fresh host with no activities.
	 */
	private static SearchGoodsListActivity open(TvHost host, Intent intent) {
		shopserver.ShopServer.startIfNotRunning();
		Application app = RuntimeEnvironment.getApplication();
		app.startActivity(intent.setClass(app, SearchGoodsListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		host.settle();
		return (SearchGoodsListActivity) host.current();
	}

	private static void filter(TvHost host, SearchGoodsListActivity list, String key, String value) {
		// Clearing first means only this one key is applied.
		list.filters.clear();
		list.filters.put(key, value);
		SearchGoodsListActivity.applyFilters(list);
		host.settle();
	}

	private static List<String> prices(TvHost host) {
		// Keeps, in layout order, the visible texts that start with the yuan sign.
		return host.texts().stream().filter(text -> text.startsWith("¥")).collect(Collectors.toList());
	}

	/**
	 * Compares each label's current text colour with the resource colour; a single mismatch fails
	 * the test.
	 */
	private static void assertColour(SearchGoodsListActivity list, int colour, int... labels) {
		for (int label : labels) {
			assertEquals(list.getResources().getColor(colour), ((TextView) list.findViewById(label)).getCurrentTextColor());
		}
	}
}
