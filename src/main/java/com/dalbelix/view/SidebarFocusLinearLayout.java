/*
 * Focusable sidebar entry layout. A SidebarFocusLinearLayoutFocusListener mirrors its focus into
 * the selected state and, when a callback has been set through setListener, highlights the entry
 * and reports the selection.
 */
package com.dalbelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SidebarFocusLinearLayout extends LinearLayout {
	/**
	 * While this is null, focus still toggles the selected state and a blur still clears the
	 * background, but no highlight is drawn and nothing is reported.
	 */
	SidebarFocusLinearLayoutListener listener;

	public SidebarFocusLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public SidebarFocusLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SidebarFocusLinearLayout(Context context) {
		super(context);
		init();
	}

	private void init() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnFocusChangeListener(new SidebarFocusLinearLayoutFocusListener(this));
	}

	public final void setListener(SidebarFocusLinearLayoutListener listener) {
		this.listener = listener;
	}

	// *****************************接口定义**************************//
	public interface SidebarFocusLinearLayoutListener {
		void onSelected();
	}
}
