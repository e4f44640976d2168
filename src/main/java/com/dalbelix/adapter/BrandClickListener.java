/*
 * Click handler for one brand tile. It passes the tile's CategoryBrandsItem to the adapter's
 * item-click listener, and it reads that listener at click time, so a listener set after binding
 * still gets the click.
 */
package com.dalbelix.adapter;

import android.view.View;

import com.sybeVo.service.bean.brands.CategoryBrandsItem;

final class BrandClickListener implements View.OnClickListener {
    private final CategoryBrandsItem brand;
    private final int position;
    final BrandsAdapter adapter;
    BrandClickListener(BrandsAdapter adapter, int position, CategoryBrandsItem categoryBrandsItem) {
        this.adapter = adapter;
        this.position = position;
        this.brand = categoryBrandsItem;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set on the adapter, the click does nothing.
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.brand);
        }
    }
}
