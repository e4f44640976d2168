/*
 * Image view that takes focus from both keys and touch and hands every focus change to a
 * FocusImageViewFocusListener, which zooms it and swaps its background.
 */
package com.dalbelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 封面图会缩放的ImageView
 *
 */
@SuppressLint("NewApi")
public class FocusImageView extends ImageView {

	/**
	 * Read by the focus listener: the zoom and the background swap run only while this is null.
	 */
	FocusImageViewListener listener;

	public FocusImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FocusImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FocusImageView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnFocusChangeListener(new FocusImageViewFocusListener(this));
	}

	// *****************************接口定义**************************//
	public interface FocusImageViewListener {

	}
}
