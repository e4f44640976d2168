/*
 * Starts each home screen load. It resets both loaded flags, shows the loading animation and draws
 * category tiles at once from the cached Level1ClassifyResponse. It then fires the category and
 * banner requests, whose replies go to CategoryDataHandler and BannerHandler. A tile is built only
 * for a category whose name has an entry in AppUtils.getCategoryTabs(), because that entry
 * supplies the tile's icon.
 */
package com.dalbelix.activity.home;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbelix.bean.GoodsCategoryTabInfo;
import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.FocusImageViewLinearLayout;
import com.sybeVo.service.bean.goods.search.Level1Classify;
import com.sybeVo.service.bean.goods.search.Level1ClassifyResponse;
import com.qualero.core.cache.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加载缓存Handler
 */
final class CategoryCacheHandler extends Handler {
	
	CategoryCacheHandler(MainActivity activity) {
		super();
		mainActivity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message msg) {
		// Reset before the requests go out, so the animation hides only after both replies of this
		// round have arrived.
		mainActivity.classifyLoaded = false;
		mainActivity.bannerLoaded = false;
		mainActivity.showLoadingAnimation(mainActivity.galleryCategoryContainer);
		Level1ClassifyResponse classifyResponse = (Level1ClassifyResponse) SharedPreferencesHelper
				.getCacheObject(mainActivity.activityContext, mainActivity.categoryCacheKey, Level1ClassifyResponse.class);
		// With no cached response nothing is drawn here, and only the requests below run.
		if (classifyResponse != null) {
			if ("0".equals(classifyResponse.getIsOk()) && classifyResponse.getResult() != null
					&& classifyResponse.getResult().size() > 0) {
				List<Level1Classify> level1Classify = classifyResponse.getResult();
				if (level1Classify == null || level1Classify.size() == 0) {
					return;
				}
				mainActivity.categoryLabelContainer.removeAllViews();

				// Six and a half tiles share the width left after 140 dp. For example, a 1920 px
				// width with 140 dp = 210 px gives (1920 - 210) / 6.5 = 263, and a height of 263 *
				// 396 / 270 = 385 after integer division.
				int itemWidth = (int) ((AppUtils.getScreenWidth(mainActivity) - AppUtils.dipToPx(mainActivity, 140)) / 6.5);
				int itemHeight = itemWidth * 396 / 270;

				// Makes the container 45 dp taller than one tile.
				LinearLayout.LayoutParams categaryLay = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, itemHeight + AppUtils.dipToPx(mainActivity.activityContext, 45));
				categaryLay.topMargin = AppUtils.dipToPx(mainActivity.activityContext, 16);
				mainActivity.categoryLabelContainer.setLayoutParams(categaryLay);
				// 记录了分类
				Map<String, GoodsCategoryTabInfo> categoryTabs = AppUtils.getCategoryTabs();
				List<Level1Classify> tmpLevel1Classify = new ArrayList<Level1Classify>();
				for (Level1Classify t : level1Classify) {
					// A null tab map stops the loop, which leaves an empty list and draws no
					// tiles.
					if (categoryTabs == null) {
						break;
					}
					// Skips entries that the icon lookup below could not serve.
					if (t == null || TextUtils.isEmpty(t.getSiteCateName()) || categoryTabs.get(t.getSiteCateName()) == null) {
						continue;
					}
					tmpLevel1Classify.add(t);
				}

				// 间距5dp
				for (int i = 0; i < tmpLevel1Classify.size(); i++) {
					Level1Classify t = tmpLevel1Classify.get(i);
					ViewGroup layout = (ViewGroup) LayoutInflater.from(mainActivity.activityContext)
							.inflate(R.layout.categary_item, null);
					FocusImageViewLinearLayout categaryItemView = (FocusImageViewLinearLayout) layout
							.findViewById(R.id.ll_categary_itemview);
					ImageView categaryImage = (ImageView) layout.findViewById(R.id.iv_categary);
					LinearLayout.LayoutParams categaryItemParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
					// Margins are dp values scaled by density. At density 1.5, 5 dp becomes 7 px,
					// the first tile's 20 dp left margin becomes 30 px, and the 8 dp margins
					// become 12 px.
					categaryItemParams.topMargin = (int) (AppUtils.getDensity(mainActivity) * 5);
					categaryItemParams.bottomMargin = (int) (AppUtils.getDensity(mainActivity) * 5);
					if (i == 0) {
						categaryItemParams.leftMargin = (int) (AppUtils.getDensity(mainActivity)
								* 20);
						categaryItemParams.rightMargin = (int) (AppUtils
								.getDensity(mainActivity) * 8);
					} else {
						categaryItemParams.leftMargin = (int) (AppUtils.getDensity(mainActivity)
								* 8);
						categaryItemParams.rightMargin = (int) (AppUtils
								.getDensity(mainActivity) * 8);
					}
					categaryImage.setLayoutParams(categaryItemParams);
					categaryItemView.setListener(new CategoryFocusListener(mainActivity, categaryImage));
					categaryImage.setImageResource(categoryTabs.get(t.getSiteCateName()).getIconResId());
					categaryItemView.setOnClickListener(new CategoryClickListener(mainActivity, t));
					if (i == 0) {
						// D-pad left from the first tile moves focus to the brand menu entry.
						categaryItemView.setNextFocusLeftId(mainActivity.brandLayoutId);
					}
					mainActivity.categoryLabelContainer.addView(layout);
				}
			}
		}
		// Runs whether or not the cache was usable, so fresh data is always requested.
		mainActivity.classifyRequester.loadLevel1Classify(mainActivity.categoryDataHandler);
		mainActivity.bannerRequester.loadBanners(mainActivity.bannerHandler, mainActivity.pageIndex, mainActivity.pageSize);
	}
	
	final MainActivity mainActivity;
}
