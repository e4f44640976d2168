/*
 * Click handler for the activity's network-unavailable overlay that does nothing while offline.
 * Once connected, it calls onRetry, then removes the activity's statusView from the container and
 * nulls it so showNetworkUnavailable can show a fresh overlay later.
 */
package com.dalbelix.base.activity;

import android.view.View;
import android.view.ViewGroup;

import com.dalbelix.util.NetworkUtil;

final class RetryClickListener implements View.OnClickListener {
	final AbBaseFragmentActivity activity;
	private final AbBaseFragmentActivity.RetryCallback callback;
	private final ViewGroup container;

	RetryClickListener(AbBaseFragmentActivity activity, AbBaseFragmentActivity.RetryCallback callback, ViewGroup container) {
		this.activity = activity;
		this.callback = callback;
		this.container = container;
	}

	@Override
	public final void onClick(View view) {
		if (NetworkUtil.isConnected(this.activity.context)) {
			callback.onRetry();
            container.removeView(activity.statusView);
            activity.statusView = null;
		}
	}
}
