/*
 * Focus handler for sidebar entries. On focus it marks the layout selected and, only when a
 * listener exists, sets the sidetab_select background and calls onSelected; on blur it unselects
 * the layout and removes the background.
 */
package com.dalbelix.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.dalbelix.tv.R;

final class SidebarFocusLinearLayoutFocusListener implements View.OnFocusChangeListener {
	final SidebarFocusLinearLayout layout;

	SidebarFocusLinearLayoutFocusListener(SidebarFocusLinearLayout view) {
		this.layout = view;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			layout.setSelected(true);
			if (layout.listener != null) {
				v.setBackgroundResource(R.drawable.sidetab_select);
				layout.listener.onSelected();
			}
		} else {
			layout.setSelected(false);
			v.setBackground(null);
		}
	}
};
