/*
 * Builds a new GoodsDetailActivity.QrCodeDialog on the activity's context and shows it, so every
 * click opens a fresh dialog.
 */
package com.dalbelix.activity;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {

	final GoodsDetailActivity activity;

	DetailClickListener(final GoodsDetailActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(final View v) {
		final GoodsDetailActivity.QrCodeDialog dialog = activity.new QrCodeDialog(activity.context);
		dialog.show();
	}
}
