/*
 * Runs the first load of the hotspot grid for each message it receives. With a cached banner
 * response it shows those items, sets one page, starts a network refresh and hides loading at
 * once. Otherwise it fetches when online, or shows the offline view with a retry listener bound to
 * this handler.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.util.NetworkUtil;
import com.sybeVo.service.bean.index.BannerTemplateResponse;
import com.qualero.core.cache.SharedPreferencesHelper;

final class HotspotCacheHandler extends Handler {

    final BrandsHotspotLevelFragment fragment;

    HotspotCacheHandler(final BrandsHotspotLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.showLoading(fragment.container);
        final BannerTemplateResponse response = SharedPreferencesHelper.getCacheObject(fragment.getActivity(), "brand_banner_data", BannerTemplateResponse.class);
        if (response != null) {
            // One page until the fresh reply sets the real count, so no further page is requested
            // before then.
            fragment.totalPages = 1;
            fragment.adapter.appendItems(response.getResult().getPlateContentList());
            fragment.service.loadBanners(fragment.dataHandler, fragment.itemWidth, fragment.itemHeight);
            fragment.hideLoading(fragment.container);
        } else {
            if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
                fragment.service.loadBanners(fragment.dataHandler, fragment.itemWidth, fragment.itemHeight);
            } else {
                // Loading is hidden before the offline view takes the container.
                fragment.hideLoading(fragment.container);
                fragment.showNetworkUnavailable(fragment.container, new HotspotRetryListener(this));
            }
        }
    }
}
