/*
 * Restores the first-level classification tabs from the response cached under labelDataKey, then
 * asks the classify service for fresh data in both branches, with replies going to the activity's
 * callbackHandler. The message contents are ignored, so any message triggers the same work.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sybeVo.service.bean.goods.search.Level1ClassifyResponse;
import com.qualero.core.cache.SharedPreferencesHelper;

final class BrandsLevel1CacheHandler extends Handler {

    final BrandsLevel1Activity activity;

    BrandsLevel1CacheHandler(BrandsLevel1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        Level1ClassifyResponse response = SharedPreferencesHelper.getCacheObject(activity.activityContext,
                activity.labelDataKey, Level1ClassifyResponse.class);
        // The cache counts as usable only when its status is "0" and its list is non-empty;
        // otherwise the container shows a loading state instead of tabs.
        if (response != null && TextUtils.equals(response.getIsOk(), "0")
                && response.getResult() != null && response.getResult()
                .size() > 0) {
            BrandsLevel1Activity.initTabs(activity, response.getResult());
            activity.classifyService.loadLevel1Classify(activity.callbackHandler);
        } else {
            activity.showLoading(activity.level1Container);
            activity.classifyService.loadLevel1Classify(activity.callbackHandler);
        }
    }

}
