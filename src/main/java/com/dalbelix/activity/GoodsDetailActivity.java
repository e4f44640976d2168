/*
 * Shows one product's detail screen on a D-pad-driven UI. initViews reads the intent extras and
 * sizes a square gallery pager and a dot column from the screen height. It then either asks
 * GoodsApi for the product, with results going to a handler built around this activity, or shows a
 * network-unavailable view. injectViews fills the price, name and promotion views from product and
 * moves that product to the front of a viewed-goods history of at most 12 entries in shared
 * preferences, the same store HistoryActivity reads. loadGalleries builds the pager and one dot
 * per image. selectedIndex keeps the dot, the pager page and key navigation in step.
 */
package com.dalbelix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.adapter.GalleryPagerAdapter;
import com.dalbelix.adapter.PromotionAdapter;
import com.dalbelix.base.activity.AbBaseFragmentActivity;
import com.dalbelix.bean.PromotionInfo;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ImageHelper;
import com.dalbelix.util.ViewInject;
import com.dalbelix.util.NetworkUtil;
import com.dalbelix.view.FocusTextView;
import com.dalbelix.view.viewpager.DirectionalViewPager;
import com.sybeVo.service.api.GoodsApi;
import com.sybeVo.service.bean.goods.detail.ProductDetails;
import com.sybeVo.service.bean.goods.detail.ProductGallery;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.qualero.core.volley.GsonUtils;
import com.tvmb.core.util.StringUtils;
import com.tvmb.core.util.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends AbBaseFragmentActivity {
	
	@ViewInject(value = R.id.fl_detail_container)
	ViewGroup detailContainer;
	@ViewInject(value = R.id.ll_goods_detail_container)
	ViewGroup goodsDetailContainer;
	@ViewInject(value = R.id.ll_request_fail)
	ViewGroup requestFailLayout;
	@ViewInject(value = R.id.tv_request_fail)
	TextView requestFailText;
	
	
	@ViewInject(value = R.id.tv_good_detail_good_sn)
	private TextView goodSnText;
	@ViewInject(value = R.id.tv_good_detail_brand_name)
	private TextView brandNameText;
	@ViewInject(value = R.id.tv_good_detail_good_name)
	private TextView goodNameText;
	@ViewInject(value = R.id.tv_good_detail_market_price)
	private TextView marketPriceText;
	@ViewInject(value = R.id.tv_good_detail_sale_price)
	private TextView salePriceText;
	@ViewInject(value = R.id.btn_buy)
	private FocusTextView buyButton;
	@ViewInject(value = R.id.goods_detail_pager)
	DirectionalViewPager pager;
	@ViewInject(value = R.id.ll_goods_detail_dot)
	LinearLayout dotContainer;
	private String imageUrl;
	private RelativeLayout vipPriceLayout;
	private TextView vipPriceText;
	private TextView svipPriceText;
	
	/**
	 * Product being shown. injectViews uses it without a null check, so it must be set before that
	 * call; loadGalleries does nothing while it is null.
	 */
	ProductDetails product;
	
	ListView promotionList;
	PromotionAdapter promotionAdapter;
	
	/**
	 * Display text for the sale price: one formatted price, or a "min-max" range when the two
	 * differ.
	 */
	private String priceRange ="";
	
	List<PromotionInfo> promotions;
	String productId;
	String storeId;
	boolean isLoading = false;
	/**
	 * Index of the highlighted dot and the current pager page. It is shared by showGalleries,
	 * selectDot, onResume and onKeyDown, and is reapplied on each resume.
	 */
	int selectedIndex = 0;
	
	GoodsApi detailService;
	private SharedPreferences historyPrefs;
	/**
	 * Most-recent-first list of viewed products, stored as JSON under "history_goods" in
	 * "cache_history_goods".
	 */
	private List<ProductDetails> historyList = new ArrayList<ProductDetails>();
	/**
	 * One ImageView per gallery image, handed to GalleryPagerAdapter. Key handling calls
	 * requestFocus on the entry at selectedIndex and treats an empty list as "no images yet".
	 */
	private List<ImageView> dotViews = new ArrayList<ImageView>();
	
	List<ProductGallery> galleries;
	
	/**
	 * Screen height in pixels. It serves as the pager's width and height, the dot column's height,
	 * the requested image size and the base for dot sizes.
	 */
	int imageSize;
	Handler handler = new GoodsDetailHandler(this);
	
	private GalleryPagerAdapter galleryAdapter;
	
	ViewPager.OnPageChangeListener pageChangeListener = new DetailPageChangeListener(
			this);

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_goods_detail;
	}
	@Override
	protected final void initViews() {
		// 定义所有需要在本类使用的UI控件
		detailService = new GoodsApi(dataService);
		imageUrl = getIntent().getStringExtra("imageUrl");
		// For example, a screen 1080 px tall gives a 1080x1080 pager and 36 px dots (1080 / 30).
		imageSize = AppUtils.getScreenHeight(GoodsDetailActivity.this);
		// 获取商品ID参数
		productId = getIntent().getStringExtra("productId");
		storeId = getIntent().getStringExtra("storeId");
		// Ids longer than six characters keep only their first six, so "12345678" becomes
		// "123456". The shortened id is used both for the request and for the QR link.
		if (StringUtils.isNotBlank(productId) && productId.length() > 6) {
			productId = StringUtils.substring(productId, 0,
					6);
		}
		goodSnText = (TextView) findViewById(R.id.tv_good_detail_good_sn);
		brandNameText = (TextView) findViewById(R.id.tv_good_detail_brand_name);
		goodNameText = (TextView) findViewById(R.id.tv_good_detail_good_name);
		marketPriceText = (TextView) findViewById(R.id.tv_good_detail_market_price);
		salePriceText = (TextView) findViewById(R.id.tv_good_detail_sale_price);
		buyButton = (FocusTextView) findViewById(R.id.btn_buy);
		dotContainer = (LinearLayout) findViewById(R.id.ll_goods_detail_dot);
		vipPriceLayout = (RelativeLayout) findViewById(R.id.rl_show_vip_price);
		vipPriceText = (TextView) findViewById(R.id.tv_good_detail_vip_price);
		svipPriceText = (TextView) findViewById(R.id.tv_good_detail_svip_price);
		promotionList = (ListView) findViewById(R.id.lv_good_detail_promotions);
		LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, imageSize);
		dotContainer.setLayoutParams(dotParams);
		
		pager = (DirectionalViewPager) findViewById(R.id.goods_detail_pager);
		LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
				imageSize, imageSize);
		pager.setLayoutParams(pagerParams);
		
		buyButton.setOnClickListener(new DetailClickListener(this));
		// With no network, the fail view gets a callback object and no request is started here.
		if (NetworkUtil.isNetworkAvailable(context)) {
			loadData();
		} else {
			showNetworkUnavailable(goodsDetailContainer, new DetailCallback(this));
		}
	}
	
	/**
	 * Covers the detail container with a loading animation and starts the asynchronous request,
	 * whose result reaches handler. storeId is replaced with the channel code whatever the intent
	 * supplied.
	 */
	final void loadData() {
		showLoadingAnimation(detailContainer);
		storeId = AppUtils.CHANNEL_CODE;
		detailService.loadNewGoodsInfo(handler, productId, storeId,"","");
	}
	
	public final void injectViews() {
		// This text is temporary; it is replaced by priceRange further down.
		salePriceText.setText("售价：¥"
				+ AppUtils.formatPrice(product.getMaxSalesPrice()));
		// Promotions start as an empty list that the adapter is bound to.
		promotions = new ArrayList<PromotionInfo>();
		promotionAdapter = new PromotionAdapter(promotions, getBaseContext());
		promotionList.setAdapter(promotionAdapter);
		double min,max;
		min = product.getMinSalesPrice();
		max = product.getMaxSalesPrice();
		// Min 99 and max 129 give "¥" + formatted 99 + "-" + formatted 129. Equal values collapse
		// to a single price, using exact double equality.
		priceRange = "¥"+AppUtils.formatPrice(min)+"-"+AppUtils.formatPrice(max);
		if(min==max)
		{
			priceRange = "¥"+AppUtils.formatPrice(product.getMaxSalesPrice());
		}
		XLog.i("mpriceExtent",priceRange);
		// The market price is hidden only when there is a single price equal to it. INVISIBLE
		// keeps its space in the layout. Every other case shows it with a strike-through.
		if(min==max && max ==product.getMarketPrice())
		{
			marketPriceText.setText("");
			marketPriceText.setVisibility(View.INVISIBLE);
		}else
		{		
			marketPriceText.setText("￥"+AppUtils.formatPrice(product.getMarketPrice()));
			marketPriceText.getPaint().setFlags(
					marketPriceText.getPaint().getFlags()
							| Paint.STRIKE_THRU_TEXT_FLAG);
		
			vipPriceText.setText("vip价：￥"
					+ AppUtils.formatPrice(product.getVipSalePrice()));
			svipPriceText.setText("svip价：￥"
					+ AppUtils.formatPrice(product.getSvipSalePrice()));

	        if (StringUtils.isNotBlank(product.getBrandName())){
	            //设置品牌名称样式
	            brandNameText.setText(""+Html.fromHtml(product.getBrandName()));
	        }
	        if (StringUtils.isNotBlank(product.getProductName())){
	            //设置商品名称样式
	            goodNameText.setText(Html.fromHtml(AppUtils.removeBrandNames(product.getProductName())));
	        }
	        //设置商品sn码
	        goodSnText.setText(product.getProductSysCode());
	        //设置原价格样式
	        marketPriceText.setText("￥"+AppUtils.formatPrice(product.getMarketPrice()));
	        marketPriceText.getPaint().setFlags(marketPriceText.getPaint().getFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
		}
		
		// An abandonDiscounts of 0 shows the vip/svip prices; any other value removes the whole
		// vip block from the layout.
		if(product.getAbandonDiscounts()==0)
		{
			//显示vip
            vipPriceLayout.setVisibility(View.VISIBLE);
            vipPriceText.setText("vip价：￥"+AppUtils.formatPrice(product.getVipSalePrice()));
            svipPriceText.setText("svip价：￥"+AppUtils.formatPrice(product.getSvipSalePrice()));
		}
		else
		{
			//不显示Vip
			vipPriceLayout.setVisibility(View.GONE);
		}
		// Replaces the temporary sale price text set at the start of this method.
		salePriceText.setText(priceRange);
		// Brand, name and code are set again here; a blank brand name is left unset, as above.
		if (StringUtils.isNotBlank(product.getBrandName()))
			brandNameText.setText(""+Html.fromHtml(product.getBrandName()));
		goodNameText.setText(Html.fromHtml(AppUtils.removeBrandNames(product.getProductName())));
		goodSnText.setText(product.getProductSysCode());
		
		// Any failure while reading, parsing or writing the history is only printed, so the detail
		// views set above stay as they are.
		try {
			historyPrefs = getSharedPreferences("cache_history_goods", Context.MODE_PRIVATE);
			String jsonStr = historyPrefs.getString("history_goods", null);
			if(!TextUtils.isEmpty(jsonStr)){
				historyList = com.qualero.core.volley.GsonUtils.getListObjByJsonStr(jsonStr, ProductDetails.class);
			}
			if(historyList == null){
				historyList = new ArrayList<ProductDetails>();
			}
			// Keyed by product code. If several stored entries share a code, the map keeps the
			// last of them, and only that entry is removed below. Re-viewing a product moves it to
			// index 0 instead of adding a second copy.
			Map<String, ProductDetails> map = new HashMap<String, ProductDetails>();
			if(historyList != null && historyList.size() > 0){
				for(ProductDetails pp : historyList){
					map.put(pp.getProductCode(), pp);
				}
				if(map.get(product.getProductCode()) == null){
					historyList.add(0, product);
				}else{
					historyList.remove(map.get(product.getProductCode()));
					historyList.add(0,product);
				}
			} else{
				historyList.add(0, product);
			}
			
			// Only the 12 most recent products are kept. subList gives a view, which is serialized
			// right away.
			if(historyList.size() > 12){
				historyList = historyList.subList(0, 12);
			}
			String jsonString = com.qualero.core.volley.GsonUtils.getJsonStrByListObj(historyList);
			// commit writes synchronously and blocks until the preferences are saved.
			historyPrefs.edit().putString("history_goods", jsonString).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses at most the first ten gallery images, so 14 images give 10 pages. Each non-blank URL
	 * has its size suffix stripped and is then rewritten to request an imageSize x imageSize
	 * image. Blank URLs are left unchanged.
	 */
	void loadGalleries() {
		if (product != null) {
			galleries = product.getGalleryList();
			if (galleries == null) {
				galleries = new ArrayList<ProductGallery>();
			}
			// 最多显示10张图片
			List<ProductGallery> list = new ArrayList<ProductGallery>();
			if (galleries != null && galleries.size() > 10) {
				list.addAll(galleries.subList(0, 10));
			} else {
				list.addAll(galleries);
			}
			for (ProductGallery gallery : list) {
				String url = ImageHelper.stripSizeSuffix(gallery.getImageUrl());
				if (StringUtils.isNotBlank(url)) {
					gallery.setImageUrl(ImageHelper.getImageUrl(url,
							String.valueOf(imageSize),
							String.valueOf(imageSize),
							GoodsDetailActivity.this));
				}
			}
			showGalleries(list);
		}
	}

	/**
	 * Copies list into galleries, adds one dot and one ImageView to dotViews per image, then binds
	 * the pager. list is a separate ArrayList, so clearing galleries first doesn't empty it. With
	 * no images the adapter still gets empty lists.
	 */
	private void showGalleries(List<ProductGallery> list) {
		try {
			if(galleries == null){
				galleries = new ArrayList<ProductGallery>();
			}
			galleries.clear();
			galleries.addAll(list);
			if(galleries != null && galleries.size()>0){
				int length = galleries.size();
				
				for (int i = 0; i < length; i++) {
					ImageView image = new ImageView(context);
					// Dots are 1/30 of the screen height. The dot at selectedIndex is selected and
					// twice as tall; the others are square with 8 px top and bottom margins.
					int dotImageSize = imageSize / 30;
					LinearLayout.LayoutParams linerParams = new LinearLayout.LayoutParams(
							dotImageSize, dotImageSize);
					linerParams.topMargin = 8;
					linerParams.bottomMargin = 8;
					if (i == selectedIndex) {
						image.setSelected(true);
						linerParams = new LinearLayout.LayoutParams(dotImageSize,
								dotImageSize * 2);
					}
					image.setLayoutParams(linerParams);
					image.setImageResource(R.drawable.rectangle_selector);
					dotContainer.addView(image);

					ImageView pageImageView = new ImageView(context);
					dotViews.add(pageImageView);
				}
			}
			// The pager is limited to one page and forced to imageSize height; page changes go to
			// pageChangeListener.
			pager.setPageLimit(1);
			pager.getLayoutParams().height = imageSize;
			galleryAdapter = new GalleryPagerAdapter(GoodsDetailActivity.this, galleries, dotViews);
			pager.setAdapter(galleryAdapter);
			pager.setOnPageChangeListener(pageChangeListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Resets every ImageView child to a square, unselected dot with 8 px margins, then makes the
	 * dot at index double height and selected. index must be below the child count, because
	 * getChildAt returns null otherwise.
	 */
	void selectDot(int index) {
		int dotImageSize = imageSize / 30;
		for (int i = 0; i < dotContainer.getChildCount(); i++) {
			if (dotContainer.getChildAt(i) instanceof ImageView) {
				LinearLayout.LayoutParams linerParams = new LinearLayout.LayoutParams(
						dotImageSize, dotImageSize);
				linerParams.topMargin = 8;
				linerParams.bottomMargin = 8;
				dotContainer.getChildAt(i).setLayoutParams(linerParams);
				dotContainer.getChildAt(i).setSelected(false);
			}

		}
		LinearLayout.LayoutParams indexParams = new LinearLayout.LayoutParams(dotImageSize,
				dotImageSize * 2);
		indexParams.topMargin = 8;
		indexParams.bottomMargin = 8;
		dotContainer.getChildAt(index).setLayoutParams(indexParams);
		dotContainer.getChildAt(index).setSelected(true);
		selectedIndex = index;
	}

	@Override
	protected final void onNetworkAvailable() {
		
	}

	@Override
	protected final void onNetworkUnavailable() {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The saved position is restored only after the galleries have been loaded.
		if(pager != null && null != galleries && galleries.size() > 0){
			pager.setCurrentItem(selectedIndex);
			selectDot(selectedIndex);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Up and down are always consumed, even while the buy button has focus. They move the
		// selection, clamped to the range 0 to childCount - 1, once there are dots to move.
		if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
			if(!buyButton.hasFocus() && !dotViews.isEmpty()){
				// With five dots, pressing down on index 4 keeps it at 4; pressing up on index 0
				// keeps it at 0.
				if(selectedIndex >= dotContainer.getChildCount()-1){
					selectedIndex = dotContainer.getChildCount()-1;
				}else{
					selectedIndex++;
				}
				dotViews.get(selectedIndex).requestFocus();
				selectDot(selectedIndex);
				// The dot, the focus target and the pager page are all moved to the same index.
				pager.setCurrentItem(selectedIndex);
				return true;
			}
			return true;
		} else if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
			if(!buyButton.hasFocus() && !dotViews.isEmpty()){
				if(selectedIndex <= 0){
					selectedIndex = 0;
				}else{
					selectedIndex--;
				}
				dotViews.get(selectedIndex).requestFocus();
				selectDot(selectedIndex);
				pager.setCurrentItem(selectedIndex);
				return true;
			}
			return true;
		}else if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
			if (buyButton.hasFocus()) {
				buyButton.setFocusable(true);
				buyButton.setFocusableInTouchMode(true);
				return true;
			}
			buyButton.requestFocus();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Dialog showing a QR code that links to the product page for the enclosing activity's
	 * productId, with a 40x40 logo drawn over its centre.
	 */
	final class QrCodeDialog extends Dialog {
		int[] pixelBuffer = new int[3600];
		private ImageView qrImage;
		private Bitmap logoBitmap;

		public QrCodeDialog(Context context) {
			super(context, R.style.myDialog);
			setContentView(R.layout.dialog_qr);
			qrImage = (ImageView) findViewById(R.id.iv_qr);

			BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources()
					.getDrawable(R.drawable.icon_dalbelix);
			logoBitmap = bitmapDrawable.getBitmap();
			// The logo is scaled to 40x40 pixels to match the 40-pixel square that encodeQr fills
			// from the logo.
			Matrix matrix = new Matrix();
			matrix.setScale(40.0f / logoBitmap.getWidth(), 40.0f
					/ logoBitmap.getHeight());
			logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0,
					logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, false);
			try {
				
				// The link embeds the shortened productId and a fixed source-code query parameter.
				String uriString = "http://m.store.example/Goods/"+ productId + ".shtml?sourcecode=mitvstore";
				// The string goes to bytes and back using the platform default charset.
				byte[] uridata = uriString.getBytes();
				final String uri = new String(uridata);

				// If encoding fails, encodeQr returns null and the image view gets a null bitmap.
				Bitmap imageBitmap = encodeQr(uri);
				qrImage.setImageBitmap(imageBitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Encodes the link as a 500x500 QR matrix. Dark modules become opaque black and light ones
		 * stay 0, which is transparent. For pixels with x and y strictly within 20 of the centre,
		 * the logo pixel at (x - halfW + 20, y - halfH + 20) is used instead. With width 500,
		 * halfW is 250, so x runs from 231 to 269 and maps to logo columns 1 to 39.
		 */
		private Bitmap encodeQr(String uri) {
			Bitmap bitmap = null;
			try {
				MultiFormatWriter writer = new MultiFormatWriter();
				BitMatrix matrix = writer.encode(uri, BarcodeFormat.QR_CODE, 500,
						500, null);
				int width = matrix.getWidth();
				int height = matrix.getHeight();
				int halfW = width / 2;
				int halfH = height / 2;

				// 二维码中心区域绘制logo
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						if (x > halfW - 20 && x < halfW + 20 && y > halfH - 20
								&& y < halfH + 20) {
							pixels[y * width + x] = logoBitmap.getPixel(x
									- halfW + 20, y - halfH + 20);
						} else {
							if (matrix.get(x, y)) {
								pixels[y * width + x] = 0xff000000;
							}
						}
					}
				}
				bitmap = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			} catch (WriterException e) {
				e.printStackTrace();
			}
			return bitmap;
		}

	}

}
