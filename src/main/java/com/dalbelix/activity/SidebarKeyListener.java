package com.dalbelix.activity;

import android.view.KeyEvent;
import android.view.View;

import com.dalbelix.util.AppUtils;
import com.dalbelix.view.SidebarFocusLinearLayout;

/**
 * The right key is swallowed while AppUtils.FOCUSED_ITEM_ID is below 16, for example 0 after an empty
 * search. Otherwise right focus goes to the view whose id is that value.
 */
final class SidebarKeyListener implements View.OnKeyListener {
    final BrandsLevel1Activity activity;
    private final SidebarFocusLinearLayout layout;

    SidebarKeyListener(BrandsLevel1Activity activity, SidebarFocusLinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
            if (AppUtils.FOCUSED_ITEM_ID < 16) {
                return true;
            } else {
                layout.setNextFocusRightId(AppUtils.FOCUSED_ITEM_ID);
            }
        }
        // Other keys fall through to default handling.
        return false;
    }
}
