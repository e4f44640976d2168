/*
 * Focusable sidebar text view whose focus changes go to a SidebarFocusTextViewFocusListener, which
 * swaps its background and text color. It is focusable in touch mode, so a tap selects it just as
 * key navigation does.
 */
package com.dalbelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 焦点变化View
 *
 */
public class SidebarFocusTextView extends TextView {

	/**
	 * The focus listener does not read this, so the highlighting does not depend on it.
	 */
	SidebarFocusTextViewListener listener;

	public SidebarFocusTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public SidebarFocusTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SidebarFocusTextView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnFocusChangeListener(new SidebarFocusTextViewFocusListener(this));
	}

	// *****************************接口定义**************************//

	public interface SidebarFocusTextViewListener {
	}
}
