/*
 * Focus handler that makes its layout's selected state match its focus: selected while focused,
 * cleared on blur.
 */
package com.dalbelix.view;

import android.view.View;

final class FocusLinearLayoutFocusListener implements View.OnFocusChangeListener {
	final FocusLinearLayout layout;

	FocusLinearLayoutFocusListener(FocusLinearLayout view) {
		layout = view;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			layout.setSelected(true);
		} else {
			layout.setSelected(false);
		}
	}
};
