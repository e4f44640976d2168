/*
 * Sidebar listener for one category tab. On selection it shows that tab unless the activity's
 * backPressed is set, and it gives the sidebar the tab index as its view id. It then recolours the
 * tabs through the shared tabHolders list.
 */
package com.dalbelix.activity;

import com.dalbelix.tv.R;
import com.dalbelix.view.SidebarFocusLinearLayout;

final class CategoryFocusListener implements SidebarFocusLinearLayout.SidebarFocusLinearLayoutListener {

	final GoodsCategoryLevel1Activity activity;
	private final int index;
	private final SidebarFocusLinearLayout parent;

	CategoryFocusListener(final GoodsCategoryLevel1Activity activity, final int index, final SidebarFocusLinearLayout parent) {
		super();
		this.activity=activity;
		this.index=index;
		this.parent=parent;
	}

	@Override
	public final void onSelected() {
		if (!activity.backPressed) {
			GoodsCategoryLevel1Activity.showTab(activity, index);
		}

		parent.setId(index);

		//切换tab后判断是否选中状态，选中状态改为非选中
		if (activity.tabHolders.get(index).selected) {
			// With three tabs and tab 1 flagged selected, tab 1 becomes unflagged and white, while
			// tabs 0 and 2 become flagged and gray.
			for (int i=0;i<activity.tabHolders.size();i++) {
				final GoodsCategoryLevel1Activity.TabHolder holder = activity.tabHolders.get(i);

				if (i==index) {
					holder.selected=false;
					holder.textView.setTextColor(activity.getResources().getColor(R.color.white));
				}
				else {
					holder.selected=true;
					holder.textView.setTextColor(activity.getResources().getColor(R.color.gray));
				}
			}
		}
		else {
			// An unflagged tab only turns white; the other tabs keep their colours and flags.
			activity.tabHolders.get(index).textView.setTextColor(activity.getResources().getColor(R.color.white));
		}
	}
}
