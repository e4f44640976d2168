/*
 * Robolectric tests of the goods detail page. Native graphics are on so that real bitmaps are
 * drawn and can be decoded. Pages are reached in two ways: detailFromSearch walks the app from
 * boot through a search, while detail() starts GoodsDetailActivity directly with a productId extra
 * after making sure the test server is running. The checks read the shown texts, the QR bitmap in
 * the buy dialog, the gallery pager and its dots, and the browsing history that history() decodes
 * from SharedPreferences.
 */
package com.dalbelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelix.tv.R;
import com.dalbelix.tv.TvHost;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qualero.core.volley.GsonUtils;
import com.sybeVo.service.bean.goods.detail.ProductDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailActivityTest {


	/** Search "运动鞋", then open the one product it finds (510101). */
	private static TvHost detailFromSearch() {
		TvHost host = new TvHost().boot();
		for (String key : "DPAD_DOWN DPAD_CENTER DPAD_DOWN DPAD_DOWN DPAD_CENTER DPAD_RIGHT DPAD_RIGHT DPAD_CENTER".split(" ")) {
			host.press(key);
		}
		return host;
	}

	/** Job 11: a product click opens its detail page, and the product goes into the history. */
	@Test
	public void productClickOpensItsDetail() {
		TvHost host = detailFromSearch();
		assertTrue(host.current() instanceof GoodsDetailActivity);
		// The expected list is every text on the page in screen order, so adding any text view to
		// the page changes it.
		assertEquals(Arrays.asList("DAYNITE", "轻跑运动鞋", "510101", "¥359.00-399.00", "￥599.00", "vip价：￥339.00",
				"svip价：￥329.00", "扫码购买", "满减促销", "满299减50，上不封顶"), host.texts());
		// One visit leaves exactly one history entry, the product just opened.
		assertEquals(Arrays.asList("510101"), history());
	}

	/** Job 12: the buy button shows the QR code of the product's link with the app icon in its centre. */
	@Test
	public void buyButtonShowsTheProductQrCode() throws Exception {
		// Right moves focus to the buy button and center opens the dialog, which dialog() returns
		// for inspection.
		Dialog dialog = detailFromSearch().press("DPAD_RIGHT").press("DPAD_CENTER").dialog();
		assertTrue(dialog instanceof GoodsDetailActivity.QrCodeDialog);
		Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
		int w = qr.getWidth(), h = qr.getHeight();
		int[] pixels = new int[w * h];
		qr.getPixels(pixels, 0, w, 0, 0, w, h);
		// RGBLuminanceSource ignores alpha, so a fully transparent pixel, value 0, would be read
		// as black and would hide the code's white border.
		Arrays.setAll(pixels, i -> pixels[i] == 0 ? 0xffffffff : pixels[i]); // transparent shows as white
		// Decoding the bitmap shows that the code holds the product's link, with 510101 in its
		// path.
		assertEquals("http://m.store.example/Goods/510101.shtml?sourcecode=mitvstore",
				new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
		Bitmap icon = BitmapFactory.decodeResource(dialog.getContext().getResources(), R.drawable.icon_dalbelix);
		// The centre pixel of the code matches the centre pixel of the app icon, which shows the
		// icon is drawn over the middle of the code.
		assertEquals(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), qr.getPixel(w / 2, h / 2));
	}

	/** Id cut to 6; price range or price; market price struck unless equal; VIP row; up to 3 promotions. */
	@Test
	public void pricesVipRowAndPromotionsFollowTheProduct() {
		TvHost host = new TvHost();
		// P501 (suit type 2), P502 (suit type 1, with its suit goods) and P201 are kept, P601 comes 4th.
		assertEquals(Arrays.asList("Velora", "法式碎花连衣裙", "210101", "¥299.00-359.00", "￥599.00", "vip价：￥279.00",
				"svip价：￥259.00", "扫码购买", "多件优惠促销", "任选2件 399元", "套装促销", "连衣裙+开衫套装 599元",
				"满减促销", "满299减50，上不封顶"), detail(host, "210101-SKU").texts());
		// The market price of 599 differs from the sale prices, so it is drawn struck through.
		assertStruck(host);
		GoodsDetailActivity page = (GoodsDetailActivity) host.current();
		page.product.setBrandName(null); // a reply without a brand name is shown all the same
		// The page is bound again after the brand name is cleared. Nothing on this page is
		// asserted; the check is only that binding does not fail. The next detail() call then
		// opens a new page.
		page.injectViews();
		assertEquals(Arrays.asList("Velora", "真丝吊带连衣裙", "210102", "¥459.00", "￥899.00", "vip价：￥429.00",
				"svip价：￥399.00", "扫码购买", "满减促销", "满299减50，上不封顶"), detail(host, "210102").texts());
		assertStruck(host);
		// 210303 shows no market price and no promotions, so the VIP rows follow the single price
		// and the list ends with the buy button.
		assertEquals(Arrays.asList("Harborline", "条纹T恤 女款", "210303", "¥99.00", "vip价：￥95.00", "svip价：￥89.00", "扫码购买"),
				detail(host, "210303").texts());
		// 210103 has neither a market price nor VIP rows, only brand, name, code, price and the
		// button.
		assertEquals(Arrays.asList("WE&TOWN", "收腰衬衫连衣裙", "210103", "¥239.00", "扫码购买"), detail(host, "210103").texts());
	}

	/** 13 images give 10 pages and dots; down and up move both, within the range. */
	@Test
	public void upAndDownMoveTheGalleryOfAtMostTenImages() {
		// Two downs move the gallery from page 0 to page 2.
		TvHost host = detail(new TvHost(), "210101").press("DPAD_DOWN").press("DPAD_DOWN");
		GoodsDetailActivity page = (GoodsDetailActivity) host.current();
		// Thirteen images are capped at 10 pages and 10 dots, and the dots match the pages one for
		// one.
		assertEquals(10, page.dotContainer.getChildCount());
		assertEquals(10, page.pager.getAdapter().getCount());
		assertEquals(2, page.pager.getCurrentItem());
		assertTrue(page.dotContainer.getChildAt(2).isSelected() && !page.dotContainer.getChildAt(0).isSelected());
		// Three ups from page 2 would pass page 0; the pager stops at 0 rather than wrapping to
		// the end.
		host.press("DPAD_UP").press("DPAD_UP").press("DPAD_UP");
		assertEquals(0, page.pager.getCurrentItem());
		assertTrue(page.dotContainer.getChildAt(0).isSelected());
	}

	/** An unknown product shows the server's message; a blank one only a toast, with no request. */
	@Test
	public void unknownAndBlankProductCodes() {
		TvHost host = new TvHost();
		assertEquals(Arrays.asList("商品不存在: 999999"), detail(host, "999999").texts());
		host.press("DPAD_DOWN").press("DPAD_UP"); // no gallery: the keys move nothing
		// Called here so that the later newToasts check sees only the toast raised by the blank
		// code.
		host.newToasts();
		assertEquals(Arrays.asList("扫码购买"), detail(host, " ").texts());
		assertEquals(Arrays.asList("商品编码或渠道号为空"), host.newToasts());
	}

	/** Browsed products go to the front of the history, once each, 12 at most. */
	@Test
	public void historyKeepsTheLatestTwelveOnce() {
		TvHost host = new TvHost();
		// Fourteen visits to 13 distinct codes, with 210301 opened twice.
		for (String code : "210101 210102 210103 210104 210201 210202 210301 210302 210303 210401 210402 210501 210502 210301".split(" ")) {
			detail(host, code);
		}
		// Newest first. The second 210301 moves to the front instead of appearing twice, and with
		// 13 distinct codes the oldest, 210101, is dropped to keep 12.
		assertEquals(Arrays.asList("210301 210502 210501 210402 210401 210303 210302 210202 210201 210104 210103 210102".split(" ")), history());
	}

	private static TvHost detail(TvHost host, String productId) {
		shopserver.ShopServer.startIfNotRunning();
		Application app = RuntimeEnvironment.getApplication();
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
		// context, not from an activity.
		app.startActivity(new Intent(app, GoodsDetailActivity.class).putExtra("productId", productId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		host.settle();
		return host;
	}

	private static List<String> history() {
		// Reads the preferences file and key the history is stored under; "[]" stands in for a
		// history that was never written.
		String json = RuntimeEnvironment.getApplication().getSharedPreferences("cache_history_goods", Context.MODE_PRIVATE)
				.getString("history_goods", "[]");
		// Keeps only each entry's product code, in stored order, so the expected lists run newest
		// first.
		return GsonUtils.getListObjByJsonStr(json, ProductDetails.class).stream().map(ProductDetails::getProductCode).collect(Collectors.toList());
	}

	private static void assertStruck(TvHost host) {
		// Tests only the strike-through bit, so other paint flags on the view do not affect the
		// result.
		assertTrue((((TextView) host.find(R.id.tv_good_detail_market_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
	}
}
