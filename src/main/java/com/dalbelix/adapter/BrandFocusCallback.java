/*
 * Focus callback for one brand tile. It switches the tile background between the normal and
 * selected brand drawables and shows the brand name only while the tile has focus. It casts the
 * generic holder to BrandsAdapter.BrandViewHolder, so it must be built only with holders from that
 * adapter.
 */
package com.dalbelix.adapter;

import android.support.v7.widget.RecyclerView;

import com.dalbelix.tv.R;
import com.dalbelix.util.AppUtils;
import com.dalbelix.view.FocusImageViewLinearLayout;
import com.sybeVo.service.bean.brands.CategoryBrandsItem;

final class BrandFocusCallback implements FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener {
    final BrandsAdapter adapter;
    private final RecyclerView.ViewHolder holder;
    private final CategoryBrandsItem brand;
    BrandFocusCallback(BrandsAdapter adapter, RecyclerView.ViewHolder viewHolder, CategoryBrandsItem categoryBrandsItem) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.brand = categoryBrandsItem;
    }

    /**
     * Restores the unfocused look. Emptying the name text means only the focused tile shows a
     * name.
     */
    @Override // com.dalbelix.view.FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener
    public final void onUnfocused() {
        ((BrandsAdapter.BrandViewHolder) this.holder).layout.setBackgroundResource(R.drawable.image_normal_brand);
        ((BrandsAdapter.BrandViewHolder) this.holder).nameText.setText("");
    }

    /**
     * The name shown is taken from the item captured at bind time, not re-read from the adapter's
     * list.
     */
    @Override // com.dalbelix.view.FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener
    public final void onFocused() {
        // Records the focused tile's view id, which is its position + 16, in the shared static
        // AppUtils.FOCUSED_ITEM_ID.
        AppUtils.FOCUSED_ITEM_ID = ((BrandsAdapter.BrandViewHolder) this.holder).brandView.getId();
        ((BrandsAdapter.BrandViewHolder) this.holder).layout.setBackgroundResource(R.drawable.image_selected_brand);
        ((BrandsAdapter.BrandViewHolder) this.holder).nameText.setText(this.brand.getBrandName());
    }
}
