/*
 * Marks one banner as focused by writing its id into AppUtils.FOCUSED_ITEM_ID and giving its image
 * the selected background; losing focus puts the normal background back. The product grid's focus
 * listener writes the same shared field.
 */
package com.dalbelix.adapter;

import android.support.v7.widget.RecyclerView;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener;

final class TemplateFocusListener implements FocusImageViewLinearLayoutListener {

	final TemplateAdapter adapter;
	private final RecyclerView.ViewHolder holder;

	TemplateFocusListener(TemplateAdapter adapter,final RecyclerView.ViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onUnfocused() {
		((TemplateAdapter.TemplateViewHolder) holder).image.setBackgroundResource(R.drawable.image_normal);
	}

	@Override
	public final void onFocused() {
		AppUtils.FOCUSED_ITEM_ID = ((TemplateAdapter.TemplateViewHolder) holder).focusLayout.getId();
		((TemplateAdapter.TemplateViewHolder) holder).image.setBackgroundResource(R.drawable.image_selected);
	}

}
