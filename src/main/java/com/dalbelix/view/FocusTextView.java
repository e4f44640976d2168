/*
 * Focusable text view with the btn_selector background whose focus changes a
 * FocusTextViewFocusListener mirrors into its selected state.
 */
package com.dalbelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbelix.tv.R;

/**
 * 焦点变化View
 *
 */
public class FocusTextView extends TextView {

	FocusTextViewListener listener;

	public FocusTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FocusTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FocusTextView(Context context) {
		super(context);
		init();
	}

	private void init() {
		// It is focusable in touch mode as well, so a tap gives it focus and the selected state,
		// not only key navigation.
		setFocusable(true);
		setFocusableInTouchMode(true);
		setBackgroundResource(R.drawable.btn_selector);
		setOnFocusChangeListener(new FocusTextViewFocusListener(this));
	}

	// *****************************接口定义**************************//
	public interface FocusTextViewListener {
		
	}
}
