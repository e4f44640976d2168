/*
 * Retry hook for SearchGoodsListActivity: when the base activity asks for a retry, it calls the
 * activity's static requestProducts with false.
 */
package com.dalbelix.activity;

import com.dalbelix.base.activity.AbBaseFragmentActivity;

final class SearchGoodsListCallback implements AbBaseFragmentActivity.RetryCallback {

    SearchGoodsListCallback(SearchGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        SearchGoodsListActivity.requestProducts(activity, false);
    }

    final SearchGoodsListActivity activity;
}
