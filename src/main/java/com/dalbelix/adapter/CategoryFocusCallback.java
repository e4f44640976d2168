/*
 * Focus callback for a category tile. It switches the icon background between the normal and
 * selected drawables and the label color between gray and white. On focus it records the tile's id
 * in a shared static. Colors are resolved through the adapter's context, so that context must be
 * set.
 */
package com.dalbelix.adapter;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.FocusImageViewLinearLayout;

final class CategoryFocusCallback implements FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener {
    final CategoryAdapter adapter;
    private final CategoryAdapter.ItemViewHolder holder;
    CategoryFocusCallback(CategoryAdapter adapter, CategoryAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = adapter;
        this.holder = itemViewHolder;
    }

    @Override // com.dalbelix.view.FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener
    public final void onUnfocused() {
        // Losing focus only restores the look; the recorded focused id is not cleared.
        this.holder.icon.setBackgroundResource(R.drawable.image_normal_brand);
        this.holder.label.setTextColor(this.adapter.context.getResources().getColor(R.color.gray));
    }

    @Override // com.dalbelix.view.FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener
    public final void onFocused() {
        // Stores the focused tile's id (position + 16) in the shared static
        // AppUtils.FOCUSED_CATEGORY_ITEM_ID.
        AppUtils.FOCUSED_CATEGORY_ITEM_ID = this.holder.container.getId();
        this.holder.icon.setBackgroundResource(R.drawable.image_selected_brand);
        this.holder.label.setTextColor(this.adapter.context.getResources().getColor(R.color.white));
    }
}
