/*
 * Handles the reply to a first-level classify request: it clears the loading state, caches a valid
 * response under labelDataKey, and rebuilds the tabs only when the new data differs from what was
 * cached. Only message code 17 is acted on; any other code just ends the loading state.
 */
package com.dalbelix.activity;

import android.os.Handler;
import android.os.Message;

import com.sybeVo.service.bean.goods.search.Level1ClassifyResponse;
import com.qualero.core.cache.SharedPreferencesHelper;
import com.qualero.core.volley.GsonUtils;

final class BrandsLevel1ResponseHandler extends Handler {

    final BrandsLevel1Activity activity;

    BrandsLevel1ResponseHandler(BrandsLevel1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.hideLoading(activity.level1Container);
        switch (msg.what) {
        case 17:
            // A null activityContext skips all processing, since both the cache read and the cache
            // write need it.
            if (msg.obj instanceof Level1ClassifyResponse && activity.activityContext != null) {
                boolean isChanged = false;

                Level1ClassifyResponse result = (Level1ClassifyResponse)msg.obj;
                if (result != null && "0".equals(result.getIsOk())
                        && result.getResult() != null && result.getResult()
                        .size() > 0) {

                    Level1ClassifyResponse current = SharedPreferencesHelper.getCacheObject(activity.activityContext,
                            activity.labelDataKey, Level1ClassifyResponse.class);

                    // Change is judged by comparing the Gson JSON of the cached and new responses,
                    // so separate objects with equal content count as unchanged; no cache at all
                    // counts as changed.
                    if (current != null) {
                        String srcJson = GsonUtils.getJsonStrByObj(current);
                        String dstJson = GsonUtils.getJsonStrByObj(result);
                        isChanged = !srcJson.equals(dstJson);
                    } else {
                        isChanged = true;
                    }

                    // The cache is rewritten on every valid reply, whether or not it changed.
                    SharedPreferencesHelper.cacheObject(activity.activityContext, activity.labelDataKey, result);

                    // 数据有变化的时候才刷新，有数据才刷新
                    if (isChanged) {
                        BrandsLevel1Activity.initTabs(activity, result.getResult());
                    }
                }
            }
            break;
        }
    }
}
