/*
 * Retry hook for AbBaseFragmentActivity that reruns GoodsDetailActivity's loadData each time a
 * retry is requested.
 */
package com.dalbelix.activity;

import com.dalbelix.base.activity.AbBaseFragmentActivity;

final class DetailCallback implements AbBaseFragmentActivity.RetryCallback {

	final GoodsDetailActivity activity;

	DetailCallback(final GoodsDetailActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onRetry() {
		// 重新加载数据
		activity.loadData();
	}
}
