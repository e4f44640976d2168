/*
 * Shows the viewed-goods history that the detail screen saves. initViews reads the JSON list from
 * shared preferences and shows a no-data view when it is missing or empty. Otherwise it drops
 * repeated product codes and lets injectViews build one focusable item per product in
 * labelContainer. Each item gets a focus listener holding its image, info block and price, and a
 * click listener holding its product.
 */
package com.dalbelix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.base.activity.AbBaseFragmentActivity;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.util.ImageHelper;
import com.dalbelix.util.ViewInject;
import com.dalbelix.view.FocusImageViewLinearLayout;
import com.sybeVo.service.bean.goods.detail.ProductDetails;
import com.qualero.core.volley.GsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoryActivity extends AbBaseFragmentActivity{
	
	@ViewInject(value = R.id.ll_history_label_container)
	private LinearLayout labelContainer;
	
	private SharedPreferences prefs;
	private List<ProductDetails> historyList = new ArrayList<ProductDetails>();
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_history;
	}
	@Override
	protected final void initViews() {
		prefs = getSharedPreferences("cache_history_goods", Context.MODE_PRIVATE);
		String jsonStr = prefs.getString("history_goods", null);
		historyList = com.qualero.core.volley.GsonUtils.getListObjByJsonStr(jsonStr, ProductDetails.class);
		// A null result from parsing and an empty list are handled the same way.
		if(historyList == null || 0 ==historyList.size()){
			showNoData(context, labelContainer);
		} else {
			// Duplicates are dropped by product code, keeping the first entry. The rebuilt list
			// keeps the most-recent-first order stored in the history.
			Map<String, ProductDetails> map = new LinkedHashMap<String, ProductDetails>();
			for(ProductDetails pp : historyList){
				if(!map.containsKey(pp.getProductCode())){
					map.put(pp.getProductCode(), pp);
				}
			}
			// The same list object is refilled from the map's values in insertion order.
			historyList.clear();
			Set<String> keySet = map.keySet();
			for(String key : keySet){
				historyList.add(map.get(key));
			}
			injectViews();
		}
	}
	
	@Override
	protected final void onNetworkAvailable() {
		
	}
	
	@Override
	protected final void onNetworkUnavailable() {
		
	}
	
	/**
	 * Removes existing children first, so a rebuild doesn't duplicate items. Items are 1/4.6 of
	 * the screen width with a 4:3 height. A 1920 px wide screen gives 417 x 556 px images with 10
	 * dp side margins converted through the display density.
	 */
	private void injectViews() {
		labelContainer.removeAllViews();
		int imageSize = (int) (AppUtils.getScreenWidth(HistoryActivity.this)/4.6);
		int imageHeight = imageSize *4/3;
		for(ProductDetails entity : historyList){
			ViewGroup layout = (ViewGroup) LayoutInflater.from(HistoryActivity.this).inflate(R.layout.history_goods_item, null);
			FocusImageViewLinearLayout itemLayout = (FocusImageViewLinearLayout) layout.findViewById(R.id.ll_good_itemview);
			ImageView ivGood = (ImageView) layout.findViewById(R.id.iv_goods_history);
			LinearLayout.LayoutParams goodParams = new LinearLayout.LayoutParams(imageSize, imageHeight);
			goodParams.leftMargin = (int) (10 * AppUtils.getDensity(HistoryActivity.this));
			goodParams.rightMargin = (int) (10 * AppUtils.getDensity(HistoryActivity.this));
			ivGood.setLayoutParams(goodParams);
			LinearLayout infoLayout = (LinearLayout) layout.findViewById(R.id.ll_good_info);
			// The name and price block starts hidden; it is passed to the focus listener along
			// with the image and price views.
			infoLayout.setVisibility(View.GONE);
			TextView tvBrandName = (TextView) layout.findViewById(R.id.tv_brand_name);
			TextView tvGoodName = (TextView) layout.findViewById(R.id.tv_good_name);
			TextView tvPrice = (TextView) layout.findViewById(R.id.tv_good_price);
			itemLayout.setListener(new HistoryFocusListener(this, ivGood, infoLayout, tvPrice));
			ImageHelper.displayImage2(
					ImageHelper.getImageUrl(
							entity.getProductUrl(),
							String.valueOf(imageSize),
							String.valueOf(imageHeight),
							context),
					ivGood);
			tvBrandName.setText(entity.getBrandName());
			tvGoodName.setText(entity.getProductName());
			// The price is concatenated as a raw number, without the formatPrice formatting the
			// detail screen uses.
			tvPrice.setText("¥"+entity.getMaxSalesPrice());
			itemLayout.setOnClickListener(new HistoryItemClickListener(this, entity));
			labelContainer.addView(layout);
		}
	}
	
}
