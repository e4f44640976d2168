/*
 * Lets the adapter's footer row span the full width of the two-column grid, while every other item
 * takes one column.
 */
package com.dalbelix.brands;

import android.support.v7.widget.GridLayoutManager;

final class HotspotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final BrandsHotspotLevelFragment fragment;
    private final GridLayoutManager manager;

    HotspotSpanSizeLookup(final BrandsHotspotLevelFragment fragment, final GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        // getSpanCount returns the 2 set in initViews, so a footer spans 2 columns and a banner 1.
        return fragment.adapter.isFooterPosition(position) ? manager.getSpanCount() : 1;
    }
}
