/*
 * Retry action for the network-unavailable view: posts to categoryCacheHandler, which restarts the
 * cached draw and both requests.
 */
package com.dalbelix.activity.home;

import com.dalbelix.base.activity.AbBaseFragmentActivity;

/**
 * 重新加载
 */
final class ReloadCallback implements AbBaseFragmentActivity.RetryCallback {
	ReloadCallback(MainActivity activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public final void onRetry() {
		mainActivity.categoryCacheHandler.sendEmptyMessage(0);
	}

	final MainActivity mainActivity;
}
