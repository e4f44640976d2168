/*
 * Gives each title row the layout's full span count, so a group header fills its own grid row,
 * while every other item takes one span.
 */
package com.dalbelix.brands;

import android.support.v7.widget.GridLayoutManager;

final class SpanLookup
  extends GridLayoutManager.SpanSizeLookup {

    final Level2CategoryFragment fragment;

    SpanLookup(final Level2CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(final int position) {
        if (this.fragment.adapter.isTitleAt(position)) {
            return this.fragment.layoutManager.getSpanCount();
        } else {
            return 1;
        }
    }
}
