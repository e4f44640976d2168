/*
 * Focus listener for one history item that changes three views together. Gaining focus sets the
 * selected image background, reveals the linear layout and turns the text white. Losing focus
 * restores the normal background, hides the layout and turns the text gray, so the two methods are
 * exact mirrors.
 */
package com.dalbelix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.tv.R;
import com.dalbelix.view.FocusImageViewLinearLayout;

final class HistoryFocusListener implements FocusImageViewLinearLayout.FocusImageViewLinearLayoutListener {

	final HistoryActivity activity;
	private final ImageView imageView;
	private final LinearLayout linearLayout;
	private final TextView textView;

	HistoryFocusListener(final HistoryActivity activity, final ImageView imageView, final LinearLayout linearLayout, final TextView textView) {
		super();
		this.activity=activity;
		this.imageView=imageView;
		this.linearLayout=linearLayout;
		this.textView=textView;
	}

	@Override
	public final void onUnfocused() {
        imageView.setBackgroundResource(R.drawable.image_normal);
        linearLayout.setVisibility(View.GONE);
        textView.setTextColor(activity.getResources().getColor(R.color.gray));
	}

	@Override
	public final void onFocused() {
        imageView.setBackgroundResource(R.drawable.image_selected);
        linearLayout.setVisibility(View.VISIBLE);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
	}
}
