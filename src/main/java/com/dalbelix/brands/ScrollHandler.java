/*
 * Scrolls the category grid vertically by a fraction of one estimated row. Message 0 scrolls down,
 * 1 scrolls up, and 2 only clears the adapter's page-turned flag.
 */
package com.dalbelix.brands;

import android.os.Handler;
import android.os.Message;

import com.dalbelix.util.AppUtils;

final class ScrollHandler
  extends Handler {

    final Level2CategoryFragment fragment;

    ScrollHandler(final Level2CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        int screenHeight = AppUtils.getScreenHeight(fragment.getActivity());
        double gridWidth = AppUtils.getScreenWidth(fragment.getActivity()) - AppUtils.dipToPx(fragment.getActivity(), 140.0F);
        // Row height is the grid width divided by 7.1, plus 20dp. With a 1920 width and dipToPx
        // returning 140 and 20, (1780 / 7.1) + 20 truncates to 270, so the step is 180, or 202
        // under the rule below.
        int rowHeight = (int)(gridWidth / 7.1D + AppUtils.dipToPx(fragment.getActivity(), 20.0F));
        int scroll = rowHeight * 2 / 3;
        float gridY = fragment.recyclerView.getY();
        // When the grid's Y is an exact multiple of the screen height, including 0, the step
        // becomes three quarters of a row.
        if (gridY % screenHeight == 0) {
            scroll = rowHeight * 3 / 4;
        }
        switch (message.what) {
            case 0:
                fragment.recyclerView.smoothScrollBy(0, scroll);
                break;
            case 1:
                fragment.recyclerView.smoothScrollBy(0, -scroll);
                break;
            case 2:
              if (this.fragment.adapter != null) {
                this.fragment.adapter.resetPageTurned(false);
              }
                break;
            default:
        }
    }
}
