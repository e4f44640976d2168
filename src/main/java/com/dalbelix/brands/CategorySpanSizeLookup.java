/*
 * Gives every position in the category grid a span of one, so each brand takes one of the six
 * columns.
 */
package com.dalbelix.brands;

import android.support.v7.widget.GridLayoutManager;

import com.dalbelix.adapter.BrandsAdapter;

final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final BrandsCategoryLevel2Fragment fragment;
    private final GridLayoutManager manager;

    CategorySpanSizeLookup(final BrandsCategoryLevel2Fragment fragment, final GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        BrandsAdapter.shouldShowHeader();
        // Headers and footers get no wider span here, unlike in HotspotSpanSizeLookup.
        return 1;
    }
}
