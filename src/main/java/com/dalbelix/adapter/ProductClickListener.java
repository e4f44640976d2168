/*
 * Forwards a tile click to the adapter's item listener with the product captured at bind time, and
 * does nothing when no listener is set.
 */
package com.dalbelix.adapter;

import android.view.View;

import com.sybeVo.service.bean.goods.search.SearchProduct;

final class ProductClickListener implements View.OnClickListener {

	final ProductAdapter adapter;
	private final int position;
	private final SearchProduct product;

	ProductClickListener(ProductAdapter adapter, final int position, final SearchProduct product) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(product);
		}
	}

}
