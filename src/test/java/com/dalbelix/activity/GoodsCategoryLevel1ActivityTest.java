/*
 * Robolectric tests of the goods category screen, driven by key presses through TvHost. One test
 * opens a tab from a home tile, moves focus between tabs and checks the label colours. It then
 * goes offline to compare a tab loaded earlier with one never loaded, and uses the retry. The
 * other test follows a level-3 item into the goods list and checks the extras it passes. The
 * helpers split host.texts() into the nine tab labels and the content after them, find tabs by
 * child position, and search the view tree for the retry text.
 */
package com.dalbelix.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbelix.tv.R;
import com.dalbelix.tv.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryLevel1ActivityTest {

	/**
	 * The nine sidebar labels in order; their count is where content() starts cutting
	 * host.texts(), so adding a tab shifts every content check.
	 */
	private static final List<String> TABS = asList("热门", "女装", "男装", "童装童鞋", "鞋履", "箱包", "配饰", "美妆个护", "家居生活");

	/** Job 5: the 男装 tile opens its tab; focus moves switch and recolour tabs; cached tabs show offline, new ones offer a retry. */
	@Test
	public void tileOpensItsTabAndFocusSwitchesTabs() {
		// From the boot screen's focus, three rights and center open this screen on 男装, which is
		// index 2 in TABS.
		TvHost host = new TvHost().boot().press("DPAD_RIGHT").press("DPAD_RIGHT").press("DPAD_RIGHT").press("DPAD_CENTER");
		GoodsCategoryLevel1Activity screen = (GoodsCategoryLevel1Activity) host.current();
		assertEquals(TABS, host.texts().subList(0, 9));
		assertEquals(asList("上装", "T恤", "衬衫", "卫衣", "下装", "休闲裤", "牛仔裤"), content(host));
		assertTrue(tab(screen, 2).hasFocus() && tab(screen, 2).isSelected());

		// Down moves focus to the next tab, index 3, and its content replaces that of 男装.
		host.press("DPAD_DOWN");
		assertEquals(asList("童装", "童装套装", "童T恤", "童鞋", "学步鞋"), content(host));
		int white = screen.getResources().getColor(R.color.white);
		int gray = screen.getResources().getColor(R.color.gray);
		for (int i = 0; i < TABS.size(); i++) {
			// Only the focused tab, index 3, is white. The tab name is the assertion message, so a
			// failure names the tab with the wrong colour.
			assertEquals(TABS.get(i), i == 3 ? white : gray, label(screen, i).getCurrentTextColor());
		}

		// Offline, moving up to 男装 shows what it loaded earlier. One more up reaches 女装, which was
		// never loaded, so only the retry text appears.
		host.press("NET_OFF").press("DPAD_UP");
		assertEquals("男装 from its cache", "上装", content(host).get(0));
		host.press("DPAD_UP");
		assertEquals(asList("网络不可用，点击重试"), content(host));
		host.press("NET_ON");
		// The empty grid under the retry view takes the focus from the sidebar, so it is clicked.
		retryView(screen.findViewById(R.id.fragment_goodscategory_container)).performClick();
		host.settle();
		assertEquals(asList("当季上新", "连衣裙", "半身裙", "T恤", "针织开衫", "衬衫", "阔腿裤", "牛仔裤", "卫衣",
				"外套", "羽绒服", "风衣", "西装"), content(host));
	}

	/** Job 6: a level-3 item opens the goods list with its cid, cname, bdAdMark and "97:" + the first part of siteSex. */
	@Test
	public void levelThreeItemOpensGoodsList() {
		// From boot, right and center open the category screen. Three rights and center then pick
		// the level-3 item that leads to SearchGoodsListActivity.
		TvHost host = new TvHost().boot().press("DPAD_RIGHT").press("DPAD_CENTER")
				.press("DPAD_RIGHT").press("DPAD_RIGHT").press("DPAD_RIGHT").press("DPAD_CENTER");
		assertTrue(host.current() instanceof SearchGoodsListActivity);
		Bundle extras = host.current().getIntent().getExtras();
		assertEquals("5101", extras.getString("cid"));
		assertEquals("运动鞋", extras.getString("cname"));
		assertEquals("hot-sneakers", extras.getString("bdAdMark"));
		assertEquals("97:1", extras.getString("attr"));
		// from arrives as an int extra, and 1 is the value this path sets.
		assertEquals(1, extras.getInt("from"));
	}

	private static List<String> content(TvHost host) {
		return host.texts().subList(TABS.size(), host.texts().size());
	}

	/** The tab layouts take their index as id once focused, so they are found by position. */
	private static View tab(GoodsCategoryLevel1Activity screen, int i) {
		return ((ViewGroup) screen.findViewById(R.id.ll_categorys_container)).getChildAt(i);
	}

	private static TextView label(GoodsCategoryLevel1Activity screen, int i) {
		return tab(screen, i).findViewById(R.id.label_value);
	}

	/**
	 * Depth-first search of the view tree. On the TextView that shows the retry text, it returns
	 * that view's parent, which is what the test clicks. Otherwise it checks each child in order
	 * and returns the first match, or null when there is none.
	 */
	private static View retryView(View view) {
		if (view instanceof TextView && "网络不可用，点击重试".contentEquals(((TextView) view).getText())) {
			return (View) view.getParent();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = retryView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
