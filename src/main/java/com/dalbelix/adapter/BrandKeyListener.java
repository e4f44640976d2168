/*
 * Key handler for a brand tile in a six-column grid. It decides whether D-pad up or down is
 * consumed and signals the adapter's handler to scroll. On each key event it reads the adapter's
 * focusLocked, pageTurned, brands and handler fields, so their current values decide the outcome.
 * Returning true stops the framework from moving focus.
 */
package com.dalbelix.adapter;

import android.view.KeyEvent;
import android.view.View;

final class BrandKeyListener implements View.OnKeyListener {
    private final int position;
    final BrandsAdapter adapter;

    BrandKeyListener(BrandsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int rowCount;
        // While focus is locked, every key is consumed.
        if (this.adapter.focusLocked) {
            return true;
        }
        // Rounds the six-wide row count up. For example, 14 brands give rowCount 3 and
        // lastPageStartIndex 12, so positions 12 and 13 form the last row.
        if (this.adapter.brands.size() % 6 == 0) {
            rowCount = this.adapter.brands.size() / 6;
        } else {
            rowCount = (this.adapter.brands.size() / 6) + 1;
        }
        int lastPageStartIndex = (rowCount - 1) * 6;
        if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
            // After a page turn, down is consumed only on the last row, and no message is sent.
            if (this.adapter.pageTurned) {
                return this.position >= lastPageStartIndex;
            }
            // every 12 items start a new page
            int page = this.position != 0 && this.position % 12 == 0 ? this.position / 12 : 0;
            if (page > 0 && this.position >= page * 12 && this.position < page * 12 + 6 && this.adapter.handler != null) {
                this.adapter.handler.sendEmptyMessage(0);
            }
            if (this.position >= lastPageStartIndex) {
                return true;
            }
            return false;
        } else if (KeyEvent.KEYCODE_DPAD_UP != keyCode) {
            return false;
        } else {
            if (this.adapter.handler != null) {
                this.adapter.handler.sendEmptyMessage(2);
            }
            // Up is consumed only on the first row, positions 0–5. Message 2 has already been sent
            // either way.
            if (this.position >= 0 && this.position < 6) {
                return true;
            }
            return false;
        }
    }
}
