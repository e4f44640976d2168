/*
 * Reacts to a sidebar tab gaining selection: it shows tab index in the activity unless backPressed
 * is set, gives the layout the index as its view id, and recolors the tab labels.
 */
package com.dalbelix.activity;

import com.dalbelix.tv.R;
import com.dalbelix.view.SidebarFocusLinearLayout;

final class SidebarSelectListener implements SidebarFocusLinearLayout.SidebarFocusLinearLayoutListener {
    final BrandsLevel1Activity activity;
    private final int index;
    private final SidebarFocusLinearLayout layout;

    SidebarSelectListener(BrandsLevel1Activity activity, int index, SidebarFocusLinearLayout layout) {
        this.activity = activity;
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final void onSelected() {
        if (!activity.backPressed) {
            BrandsLevel1Activity.showTab(activity, index);
        }
        layout.setId(index);
        // When this tab's selected flag is true, every flag is flipped: this tab becomes false
        // with white text and all others true with gray; when it is false, only this tab's text
        // turns white and no flags change.
        if (activity.tabHolders.get(index).selected) {
            for (int i = 0; i < activity.tabHolders.size(); i++) {
                BrandsLevel1Activity.TabHolder holder = activity.tabHolders.get(i);
                if (i == index) {
                    holder.selected = false;
                    holder.textView.setTextColor(activity.getResources().getColor(R.color.white));
                } else {
                    holder.selected = true;
                    holder.textView.setTextColor(activity.getResources().getColor(R.color.gray));
                }
            }
        } else {
            activity.tabHolders.get(index).textView.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }
}
