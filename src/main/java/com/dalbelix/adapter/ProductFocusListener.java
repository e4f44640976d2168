/*
 * Tracks focus on one product tile. On focus it records the tile's id in AppUtils.FOCUSED_ITEM_ID,
 * so ProductAdapter can refocus that tile when it is bound again, and switches to the selected
 * border with white text. On unfocus it restores the normal border, the gray name and the light
 * gray brand text.
 */
package com.dalbelix.adapter;

import android.support.v7.widget.RecyclerView;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener;

final class ProductFocusListener implements FocusImageViewLinearLayoutListener {

	final ProductAdapter adapter;
	private final RecyclerView.ViewHolder holder;

	ProductFocusListener(ProductAdapter adapter,final RecyclerView.ViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onUnfocused() {
		((ProductAdapter.ProductViewHolder) holder).borderLayout.setBackgroundResource(R.drawable.image_normal);
    	((ProductAdapter.ProductViewHolder) holder).nameView.setTextColor(adapter.context.getResources().getColor(R.color.gray));
    	((ProductAdapter.ProductViewHolder) holder).noStockText.setTextColor(adapter.context.getResources().getColor(R.color.light_gray));
	}

	@Override
	public final void onFocused() {
		// The id is position + 16 from the last bind, so it names a list position, not a product.
		AppUtils.FOCUSED_ITEM_ID = ((ProductAdapter.ProductViewHolder) holder).itemLayout.getId();
		((ProductAdapter.ProductViewHolder) holder).borderLayout.setBackgroundResource(R.drawable.image_selected);
		((ProductAdapter.ProductViewHolder) holder).nameView.setTextColor(adapter.context.getResources().getColor(R.color.white));
    	((ProductAdapter.ProductViewHolder) holder).noStockText.setTextColor(adapter.context.getResources().getColor(R.color.white));
	}

}
