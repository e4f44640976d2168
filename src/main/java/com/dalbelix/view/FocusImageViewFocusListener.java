/*
 * Focus handler for FocusImageView. On gaining focus it animates the view to 1.2 times its size
 * and sets the selected background; on losing focus it animates back to 1.0 and restores the
 * normal background.
 */
package com.dalbelix.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.dalbelix.tv.R;

final class FocusImageViewFocusListener implements View.OnFocusChangeListener {
	final FocusImageView view;

	FocusImageViewFocusListener(FocusImageView view) {
		this.view = view;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (view.listener == null) {
				ViewPropertyAnimator animate = view.animate();
				animate.scaleX(1.2f);
				animate.scaleY(1.2f);
				view.setBackgroundResource(R.drawable.image_selected);
			}
		} else {
			if (view.listener == null) {
				ViewPropertyAnimator animate = view.animate();
				animate.scaleX(1.0f);
				animate.scaleY(1.0f);

				view.setBackgroundResource(R.drawable.image_normal);

			}
		}
	}
};
