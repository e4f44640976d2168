/*
 * Swaps the download button's background to btn_download_act when it gains focus and to
 * btn_download_un when it loses focus.
 */
package com.dalbelix.activity.home;

import android.view.View;

import com.dalbelix.tv.R;

final class DownloadFocusListener implements View.OnFocusChangeListener {

	DownloadFocusListener(MainActivity activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			v.setBackgroundResource(R.drawable.btn_download_act);
		} else {
			v.setBackgroundResource(R.drawable.btn_download_un);
		}
	}

	final MainActivity mainActivity;
}
