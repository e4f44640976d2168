/*
 * Checks the home screen: its entries, ticking clock, category tiles and banners from the shop
 * server; cached categories plus a failure message while the server is down; the clock thread
 * ending on destroy; an offline retry; the download button's focus; banner navigation; and network
 * toasts. Most tests boot through TvHost. Two build MainActivity with Robolectric instead, so they
 * can stop the server first or drive the lifecycle by hand.
 */
package com.dalbelix.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.activity.SearchGoodsListActivity;
import com.dalbelix.tv.R;
import com.dalbelix.tv.TvHost;
import com.dalbelix.util.AppUtils;
import com.qualero.core.cache.SharedPreferencesHelper;
import com.sybeVo.service.bean.goods.search.Level1Classify;
import com.sybeVo.service.bean.goods.search.Level1ClassifyResponse;
import com.sybeVo.service.bean.index.TemplateContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeShowsEntriesClockTilesAndBanners() {
		TvHost host = new TvHost().boot();
		assertTrue(host.current() instanceof MainActivity);
		List<String> texts = host.texts();
		assertTrue(texts.containsAll(List.of("品牌", "搜索", "历史")));
		TextView clock = host.find(R.id.tv_time);
		assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
		// The clock text is cleared, and it must be rewritten during settle, which proves the
		// clock keeps running after the first draw.
		clock.setText("");
		host.settle();
		assertTrue("the clock ticks", clock.getText().toString().matches("\\d\\d:\\d\\d"));

		// The server's level-1 categories that AppUtils knows, in its order, each with its image.
		ViewGroup tiles = host.find(R.id.ll_goods_category_label_container);
		// Only level-1 categories that AppUtils.getCategoryTabs knows become tiles, in this order,
		// so nine are expected.
		String[] known = {"热门", "女装", "男装", "童装童鞋", "鞋履", "箱包", "配饰", "美妆个护", "家居生活"};
		assertEquals(known.length, tiles.getChildCount());
		for (int i = 0; i < known.length; i++) {
			ImageView image = tiles.getChildAt(i).findViewById(R.id.iv_categary);
			// Each tile's image must be the icon resource that AppUtils maps its name to.
			assertEquals(AppUtils.getCategoryTabs().get(known[i]).getIconResId(), shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		Gallery banners = host.find(R.id.gallery);
		assertTrue(banners.getAdapter().getItem(0) instanceof TemplateContent);
		// Only the content stays in the container once both replies are in: no loading animation.
		assertEquals(1, ((ViewGroup) host.find(R.id.ll_contain_gallery_and_category)).getChildCount());
	}

	@Test
	public void cachedCategoriesAreDrawnAndAFailedReplyShowsItsMessage() {
		Level1Classify women = new Level1Classify();
		women.setSiteCateName("女装");
		Level1ClassifyResponse cached = new Level1ClassifyResponse();
		cached.setIsOk("0");
		cached.setResult(new ArrayList<>(Collections.singletonList(women)));
		// Caches a response with one known category under the key the screen reads; its isOk "0"
		// makes it a usable reply.
		SharedPreferencesHelper.cacheObject(RuntimeEnvironment.getApplication(), "good_category_label_data", cached);
		// With the server stopped, the live request fails, so the one tile must come from the
		// cache.
		shopserver.ShopServer.stop();
		try {
			MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
			// A fresh host is used only for settle, to run the main looper and the failed request.
			new TvHost().settle();
			ViewGroup tiles = home.findViewById(R.id.ll_goods_category_label_container);
			assertEquals(1, tiles.getChildCount());
			TextView failure = home.findViewById(R.id.tv_request_fail);
			assertTrue(failure.isShown());
			// "onnect" matches either capitalisation of a connection error.
			assertTrue(failure.getText().toString(), failure.getText().toString().contains("onnect"));
		} finally {
			// The server is restarted even when an assert fails, so later tests find it running.
			shopserver.ShopServer.startIfNotRunning();
		}
	}

	@Test
	public void closingTheScreenEndsItsClock() throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The thread is taken before destroy; join has a timeout, so a clock that never ends fails
		// the assert instead of hanging the run.
		Thread clock = controller.get().clockThread;
		controller.pause().stop().destroy();
		clock.join(3000);
		assertFalse(clock.isAlive());
	}

	@Test
	public void withoutNetworkARetryLoadsTheScreenOnceItIsBack() {
		// Booting with -1 starts offline: the retry text shows and no tiles are built.
		TvHost host = new TvHost().boot(-1);
		assertTrue(host.texts().contains("网络不可用，点击重试"));
		ViewGroup tiles = host.find(R.id.ll_goods_category_label_container);
		assertEquals(0, tiles.getChildCount());
		// The network returns first; then right and center reach the retry view and load the
		// screen.
		host.press("NET_ON").press("DPAD_RIGHT").press("DPAD_CENTER");
		assertFalse(host.texts().contains("网络不可用，点击重试"));
		// After the retry, nine tiles are built, as on a boot with a network.
		assertEquals(9, tiles.getChildCount());
	}

	@Test
	public void downloadButtonKeepsFocusAndOpensTheDialog() {
		// Right then two ups reach the download button, whose background must switch to the active
		// image while it is focused.
		TvHost host = new TvHost().boot().press("DPAD_RIGHT").press("DPAD_UP").press("DPAD_UP");
		View button = host.find(R.id.iv_download_button);
		assertTrue(button.isFocused());
		assertEquals(R.drawable.btn_download_act, shadowOf(button.getBackground()).getCreatedFromResId());
		// Leaving the button and coming back must focus it again.
		host.press("DPAD_LEFT").press("DPAD_RIGHT").press("DPAD_UP");
		assertTrue(button.isFocused());
		host.press("DPAD_CENTER");
		assertTrue(host.dialog() instanceof MainActivity.MainDialog);
	}

	@Test
	public void bannerOpensTheGoodsListWithItsFieldsFinishingAnOpenOne() {
		// Right and up focus the gallery, and the selected banner is the one center opens.
		TvHost host = new TvHost().boot().press("DPAD_RIGHT").press("DPAD_UP");
		Gallery banners = host.find(R.id.gallery);
		TemplateContent banner = (TemplateContent) banners.getSelectedItem();
		host.press("DPAD_CENTER");
		Activity list = host.current();
		assertTrue(list instanceof SearchGoodsListActivity);
		Bundle extras = list.getIntent().getExtras();
		// Each banner field is passed as the extra of the matching key.
		assertEquals(banner.getContentName(), extras.getString("cname"));
		assertEquals(banner.getBc(), extras.getString("bc"));
		assertEquals(banner.getCid(), extras.getString("cid"));
		assertEquals(banner.getWord(), extras.getString("word"));
		assertEquals(banner.getTags(), extras.getString("tags"));

		// Clicks a banner on the home screen while a goods list is already open; the test expects
		// the open list to be finished and a new one to be on top.
		banners.performItemClick(banners.getSelectedView(), banners.getSelectedItemPosition(), 0);
		host.settle();
		assertTrue(list.isFinishing() || list.isDestroyed());
		assertTrue(host.current() instanceof SearchGoodsListActivity);
	}

	@Test
	public void networkChangesAreToastedOncePerChange() {
		TvHost host = new TvHost().boot();
		// The first call takes in any toast from the boot, so each later call sees only the toast
		// of one press.
		host.newToasts();
		assertEquals(List.of("网络已断开"), host.press("NET_OFF").newToasts());
		// A repeated state must not toast again.
		assertEquals(List.of(), host.press("NET_OFF").newToasts());
		assertEquals(List.of("已连接移动网络"), host.press("NET_MOBILE").newToasts());
		assertEquals(List.of("已连接WIFI网络"), host.press("NET_ON").newToasts());
		assertEquals(List.of(), host.press("NET_ON").newToasts());
	}
}
