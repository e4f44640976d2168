/*
 * Focus handler that keeps its text view's selected state equal to its focus state.
 */
package com.dalbelix.view;

import android.view.View;

final class FocusTextViewFocusListener implements View.OnFocusChangeListener {
	final FocusTextView view;

	FocusTextViewFocusListener(FocusTextView view) {
		this.view = view;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.setSelected(true);
		} else {
			view.setSelected(false);
		}
	}
};
