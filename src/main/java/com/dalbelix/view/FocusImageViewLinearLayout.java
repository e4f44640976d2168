/*
 * Focusable linear layout whose focus changes go to a FocusImageViewLinearLayoutFocusListener,
 * which zooms the layout and then reports the change to an optional callback set through
 * setListener.
 */
package com.dalbelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public class FocusImageViewLinearLayout extends LinearLayout {

	/**
	 * Optional callback read by the focus listener; while null, focus changes only animate the
	 * scale.
	 */
	FocusImageViewLinearLayoutListener listener;

	public FocusImageViewLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FocusImageViewLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FocusImageViewLinearLayout(Context context) {
		super(context);
		init();
	}

	private void init() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnFocusChangeListener(new FocusImageViewLinearLayoutFocusListener(this));
	}
	public final void setListener(FocusImageViewLinearLayoutListener listener) {
		this.listener = listener;
	}

	// *****************************接口定义**************************//
	public interface FocusImageViewLinearLayoutListener {
		/**
		 * Called after the scale-down animation has been started, when the layout loses focus.
		 */
		void onUnfocused();

		void onFocused();
	}
}
