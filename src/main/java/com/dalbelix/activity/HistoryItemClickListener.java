/*
 * Opens GoodsDetailActivity for the ProductDetails bound to this listener. It puts the product
 * code in the "productId" extra and the product URL in the "imageUrl" extra.
 */
package com.dalbelix.activity;

import android.content.Intent;
import android.view.View;

import com.sybeVo.service.bean.goods.detail.ProductDetails;

final class HistoryItemClickListener implements View.OnClickListener {

	final HistoryActivity activity;
	private final ProductDetails details;

	HistoryItemClickListener(final HistoryActivity activity, final ProductDetails details) {
		super();
		this.activity=activity;
		this.details=details;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity.context, GoodsDetailActivity.class);
		intent.putExtra("productId", details.getProductCode());
		intent.putExtra("imageUrl", details.getProductUrl());
		activity.startActivity(intent);
	}
}
