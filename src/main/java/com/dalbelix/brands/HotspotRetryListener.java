/*
 * Retries the banner request from the offline view. It shows loading and calls loadBanners with
 * the fragment's item size, sending the reply to dataHandler. It reaches the fragment through the
 * cache handler that created it.
 */
package com.dalbelix.brands;

import com.dalbelix.base.fragment.BaseFragment;

final class HotspotRetryListener implements BaseFragment.FragmentRetryCallback {

    final HotspotCacheHandler cacheHandler;

    HotspotRetryListener(final HotspotCacheHandler cacheHandler) {
        this.cacheHandler = cacheHandler;
    }

    @Override
    public void onRetry() {
        cacheHandler.fragment.showLoading(cacheHandler.fragment.container);
        cacheHandler.fragment.service.loadBanners(cacheHandler.fragment.dataHandler, cacheHandler.fragment.itemWidth, cacheHandler.fragment.itemHeight);
    }
}
