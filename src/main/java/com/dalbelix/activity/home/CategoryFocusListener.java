/*
 * Gives a category tile its focus highlight. FocusImageViewLinearLayout calls onFocused and
 * onUnfocused, and the listener swaps the tile image's background between image_selected and
 * image_normal.
 */
package com.dalbelix.activity.home;

import android.widget.ImageView;

import com.dalbelix.tv.R;
import com.dalbelix.view.FocusImageViewLinearLayout;

final class CategoryFocusListener implements FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener {

    CategoryFocusListener(MainActivity activity, ImageView imageview) {
        super();
        mainActivity = activity;
        // Holds the ImageView inside the same inflated tile, so the highlight is drawn as that
        // image's background.
        categoryImage = imageview;
    }

    /**
     * 失去焦点时将背景修改为未选中的背景
     */
    @Override
    public final void onUnfocused() {
        categoryImage.setBackgroundResource(R.drawable.image_normal);
    }

    /**
     * 获得焦点时将背景修改为选中的效果
     */
    @Override
    public final void onFocused() {
        categoryImage.setBackgroundResource(R.drawable.image_selected);
    }

    final MainActivity mainActivity;
    private final ImageView categoryImage;
}
