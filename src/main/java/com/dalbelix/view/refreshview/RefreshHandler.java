/*
 * Handler that ends a refresh or a load for PullToRefreshLayout. It returns the layout to Normal,
 * drops the offset, clears loadOver and, when the message carries true, switches to the Over
 * state.
 */
package com.dalbelix.view.refreshview;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	final PullToRefreshLayout layout;

	RefreshHandler(PullToRefreshLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public final void handleMessage(Message msg) {
		layout.setState(PullToRefreshLayout.RefreshLayoutNormal);
		if (layout.pullOffset != 0f) {
			layout.pullOffset = 0f;
			layout.requestLayout();
		}

		layout.setFinished();
		if (layout.finished) {
			layout.loadOver = false;
		}

		if (msg.obj != null && (Boolean) msg.obj) {
			layout.setState(PullToRefreshLayout.RefreshLayoutOver);
			layout.loadOver = true;
		}
	}
};
