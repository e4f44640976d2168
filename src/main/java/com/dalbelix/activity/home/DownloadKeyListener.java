/*
 * Consumes D-pad left, right and up on the download button, so focus cannot leave it in those
 * directions; down and all other keys pass through.
 */
package com.dalbelix.activity.home;

import android.view.KeyEvent;
import android.view.View;

final class DownloadKeyListener implements View.OnKeyListener {

	DownloadKeyListener(MainActivity activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		return KeyEvent.KEYCODE_DPAD_LEFT == keyCode
		        || KeyEvent.KEYCODE_DPAD_RIGHT == keyCode
		        || KeyEvent.KEYCODE_DPAD_UP == keyCode;
	}

	final MainActivity mainActivity;
}
