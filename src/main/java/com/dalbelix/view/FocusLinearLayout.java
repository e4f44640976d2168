/*
 * Focusable linear layout that uses the btn_selector background and lets a
 * FocusLinearLayoutFocusListener copy its focus into its selected state.
 */
package com.dalbelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbelix.tv.R;

/**
 * 焦点变化LinearLayout
 *
 */
public class FocusLinearLayout extends LinearLayout {

	FocusLinearLayoutListener listener;

	public FocusLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FocusLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FocusLinearLayout(Context context) {
		super(context);
		init();
	}

	private void init() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		// Set before the focus listener is attached, so the background is already in place when
		// the first focus change flips the selected state.
		setBackgroundResource(R.drawable.btn_selector);
		setOnFocusChangeListener(new FocusLinearLayoutFocusListener(this));
	}

	// *****************************接口定义**************************//
	public interface FocusLinearLayoutListener {
		
	}
}
