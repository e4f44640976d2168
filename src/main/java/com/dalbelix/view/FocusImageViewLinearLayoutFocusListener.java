/*
 * Focus handler that animates its layout to 1.125 times its size on focus and back to 1.0 on blur,
 * then calls onFocused or onUnfocused on the layout's listener when one is set.
 */
package com.dalbelix.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

final class FocusImageViewLinearLayoutFocusListener implements View.OnFocusChangeListener {
	final FocusImageViewLinearLayout layout;

	FocusImageViewLinearLayoutFocusListener(FocusImageViewLinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			ViewPropertyAnimator animate = layout.animate();
			animate.scaleX(1.125f);
			animate.scaleY(1.125f);
			if (layout.listener != null) {
				layout.listener.onFocused();
			}
		} else {
			ViewPropertyAnimator animate = layout.animate();
			animate.scaleX(1.0f);
			animate.scaleY(1.0f);
			if (layout.listener != null) {
				layout.listener.onUnfocused();
			}
		}
	}
};
