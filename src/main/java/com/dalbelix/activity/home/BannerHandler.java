/*
 * Handles the banner request's reply on the main thread. It marks the banner half of the home
 * screen load as done, and for a successful non-empty reply it caches that reply and binds a new
 * GalleryAdapter to the activity's banner Gallery. It shares classifyLoaded and bannerLoaded with
 * CategoryDataHandler, so whichever handler runs second hides the loading animation that
 * CategoryCacheHandler showed.
 */
package com.dalbelix.activity.home;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.adapter.GalleryAdapter;
import com.sybeVo.service.bean.index.BannerTemplateResponse;
import com.qualero.core.cache.SharedPreferencesHelper;
import com.qualero.core.volley.GsonUtils;

/**
 * Banner Handler
 */
final class BannerHandler extends Handler {

    BannerHandler(MainActivity activity) {
        super();
        mainActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Set for every message code, so a failed or empty reply still counts as loaded when
        // deciding whether to hide the animation.
        mainActivity.bannerLoaded = true;
        if (mainActivity.classifyLoaded && mainActivity.bannerLoaded) {
            mainActivity.hideLoadingAnimation(mainActivity.galleryCategoryContainer);
        }
        switch (msg.what) {
            case 17:
                // Only code 17 carries a response object; other codes change nothing beyond the
                // flag.
                if (msg.obj instanceof BannerTemplateResponse && mainActivity.activityContext != null) {
                    BannerTemplateResponse bannerResponse = (BannerTemplateResponse) msg.obj;
                    // A reply is used only when isOk is "0" and the plate content list has at
                    // least one entry; otherwise the current adapter stays in place.
                    if ("0".equals(bannerResponse.getIsOk()) && bannerResponse.getResult() != null
                            && bannerResponse.getResult().getPlateContentList() != null
                            && bannerResponse.getResult().getPlateContentList().size() > 0) {
                        // Read before the cache is overwritten below, so it holds the previous
                        // reply.
                        BannerTemplateResponse cacheBannerResponse = (BannerTemplateResponse) SharedPreferencesHelper
                                .getCacheObject(mainActivity.activityContext, "brand_banner_data", BannerTemplateResponse.class);
                        boolean bannerChange = true;
                        if (cacheBannerResponse != null) {
                            // Compares Gson JSON strings, so two distinct objects with the same
                            // content compare equal.
                            String cacheBannerResponseJson = GsonUtils.getJsonStrByObj(cacheBannerResponse);
                            String bannerResponseJson = GsonUtils.getJsonStrByObj(bannerResponse);
                            if (cacheBannerResponseJson.equals(bannerResponseJson)) {
                                bannerChange = false;
                            } else {
                                bannerChange = true;
                            }
                        } else {
                            bannerChange = true;
                        }
                        SharedPreferencesHelper.cacheObject(mainActivity.activityContext, "brand_banner_data", bannerResponse);
                        // The adapter gets brandLayoutId, which onCreate assigns before any
                        // handler message can run.
                        mainActivity.bannerAdapter = new GalleryAdapter(mainActivity.context, bannerResponse.getResult()
                                .getPlateContentList(), mainActivity.brandLayoutId);
                        mainActivity.bannerGallery.setAdapter(mainActivity.bannerAdapter);
                        mainActivity.bannerGallery.setSpacing(5);
                        mainActivity.bannerGallery.setSelection(1073741823);
                        mainActivity.bannerGallery.setOnItemClickListener(new BannerItemClickListener(this));
                    }
                }
                break;
            
            default:
                break;
        }
    }
    
    final MainActivity mainActivity;
}
