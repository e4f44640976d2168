/*
 * Focus handler that, on focus, marks the text view selected and gives it the sidetab_select
 * background and white text; on blur it unselects the view, removes the background and turns the
 * text gray.
 */
package com.dalbelix.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.dalbelix.tv.R;

final class SidebarFocusTextViewFocusListener implements View.OnFocusChangeListener {
	final SidebarFocusTextView view;

	SidebarFocusTextViewFocusListener(SidebarFocusTextView view) {
		this.view = view;
	}

	@SuppressLint({ "NewApi", "ResourceAsColor" })
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.setSelected(true);
			v.setBackgroundResource(R.drawable.sidetab_select);
			view.setTextColor(view.getResources().getColor(R.color.white));
		} else {
			view.setSelected(false);
			v.setBackground(null);
			view.setTextColor(view.getResources().getColor(R.color.gray));
		}
	}
};
