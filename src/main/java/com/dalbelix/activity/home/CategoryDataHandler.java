/*
 * Handles the category request's reply on the main thread and marks the category half of the load
 * as done. Codes 0 and 18 show a failure message. For code 17 with a successful non-empty reply,
 * it stores the reply in the cache and rebuilds the category tiles only when the reply differs
 * from the cached copy, laying them out the same way CategoryCacheHandler does. Because
 * CategoryCacheHandler has already drawn the cached reply, an unchanged reply leaves the screen as
 * it is.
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
import com.qualero.core.volley.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加载分类Handler
 */
final class CategoryDataHandler extends Handler {
    
    CategoryDataHandler(MainActivity activity) {
        super();
        mainActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Set for every code, failures included, so an error reply still lets the animation hide
        // once the banner side is done.
        mainActivity.classifyLoaded = true;
        if (mainActivity.classifyLoaded && mainActivity.bannerLoaded) {
            mainActivity.hideLoadingAnimation(mainActivity.galleryCategoryContainer);
        }
        switch (msg.what) {
            case 0:
            case 18:
                // Falls back to an empty message when the reply carries no object.
                String errorMessage = "";
                if (msg != null && msg.obj != null) {
                    errorMessage = msg.obj.toString();
                }
                // The failure view is shown over the gallery-and-category container.
                mainActivity.showRequestFailWithMessage(mainActivity.context, mainActivity.galleryCategoryContainer, errorMessage);
                break;
            case 17:
                if (msg.obj instanceof Level1ClassifyResponse && mainActivity.activityContext != null) {
                    // A reply counts as a success only when isOk is "0" and it has at least one
                    // classify entry; anything else leaves both the cache and the tiles untouched.
                    Level1ClassifyResponse  classifyResponse = (Level1ClassifyResponse) msg.obj;
                    
                    // 缓存数据
                    if (classifyResponse != null && "0".equals(classifyResponse.getIsOk()) && classifyResponse.getResult() != null
                            && classifyResponse.getResult().size() > 0) {
                        // Read before the write below, so the comparison is against the previous
                        // reply.
                        Level1ClassifyResponse cacheClassifyResponse = (Level1ClassifyResponse) SharedPreferencesHelper
                                .getCacheObject(mainActivity.activityContext, mainActivity.categoryCacheKey, Level1ClassifyResponse.class);
                        boolean classifyChanged = true;
                        if (cacheClassifyResponse != null) {
                            // Compares Gson JSON strings, so equal content in distinct objects
                            // counts as unchanged.
                            String cacheClassifyResponseJson = GsonUtils.getJsonStrByObj(cacheClassifyResponse);
                            String classifyResponseJson = GsonUtils.getJsonStrByObj(classifyResponse);
                            if (cacheClassifyResponseJson.equals(classifyResponseJson)) {
                                classifyChanged = false;
                            } else {
                                classifyChanged = true;
                            }
                        } else {
                            classifyChanged = true;
                        }
                        // Written whether or not the reply changed, which keeps the cache equal to
                        // the latest successful reply.
                        SharedPreferencesHelper.cacheObject(mainActivity.activityContext, mainActivity.categoryCacheKey, classifyResponse);
                        // 如果有变化，重新绘制新的UI
                        if (classifyChanged) {
                            // When the reply is unchanged, the tiles drawn from cache stay in
                            // place, along with their listeners and any focus on them.
                            List<Level1Classify> level1Classify = classifyResponse.getResult();
                            if (level1Classify == null || level1Classify.size() == 0) {
                                return;
                            }
                            mainActivity.categoryLabelContainer.removeAllViews();
                            
                            // Same sizing as the cached draw: a 1920 px width with 140 dp = 210 px
                            // gives a tile 263 px wide and 263 * 396 / 270 = 385 px tall. If only
                            // one of the two copies is changed, tiles resize when fresh data
                            // arrives.
                            int itemWidth = (int) ((AppUtils.getScreenWidth(mainActivity) - AppUtils.dipToPx(mainActivity, 140)) / 6.5);
                            int itemHeight = itemWidth * 396 / 270;
                            
                            LinearLayout.LayoutParams categaryLay = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, itemHeight + AppUtils.dipToPx(mainActivity.activityContext, 45));
                            categaryLay.topMargin = AppUtils.dipToPx(mainActivity.activityContext, 16);
                            mainActivity.categoryLabelContainer.setLayoutParams(categaryLay);
                            // 记录了分类
                            Map<String, GoodsCategoryTabInfo> categoryTabs = AppUtils.getCategoryTabs();
                            List<Level1Classify> tmpLevel1Classify = new ArrayList<Level1Classify>();
                            for (Level1Classify t : level1Classify) {
                                // Without a tab map no category can get an icon, so the loop stops
                                // and no tiles are added.
                                if (categoryTabs == null) {
                                    break;
                                }
                                // Keeps only categories with a non-empty name that is present in
                                // the tab map, because the icon lookup below reads that entry.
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
                                categaryItemParams.topMargin = (int) (AppUtils.getDensity(mainActivity) * 5);
                                categaryItemParams.bottomMargin = (int) (AppUtils.getDensity(mainActivity) * 5);
                                // The first tile gets a 20 dp left margin and the rest get 8 dp.
                                // Right margins are 8 dp and vertical margins 5 dp, all scaled by
                                // density (at 1.5 that gives 30, 12 and 7 px).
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
                                // The focus listener swaps the tile image's background between the
                                // selected and normal drawables.
                                categaryItemView.setListener(new CategoryFocusListener(mainActivity, categaryImage));
                                categaryImage.setImageResource(categoryTabs.get(t.getSiteCateName()).getIconResId());
                                // Each click listener holds its own Level1Classify, so a tile
                                // opens the category it was drawn for.
                                categaryItemView.setOnClickListener(new CategoryClickListener(mainActivity, t));
                                if (i == 0) {
                                    // D-pad left from the first tile goes to the brand menu entry,
                                    // whose id onCreate generates.
                                    categaryItemView.setNextFocusLeftId(mainActivity.brandLayoutId);
                                }
                                mainActivity.categoryLabelContainer.addView(layout);
                            }
                        }
                    } else {
                        if (classifyResponse != null && "0".equals(classifyResponse.getIsOk()) && classifyResponse.getResult() != null
                                && classifyResponse.getResult().size() == 0) {
                        }
                    }
                    
                }
                break;
            
            default:
                break;
        }
    }
    
    final MainActivity mainActivity;
}
