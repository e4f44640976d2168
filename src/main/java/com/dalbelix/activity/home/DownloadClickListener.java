/*
 * Shows a new MainDialog, with dialog_main in the myDialog style, each time the download button is
 * clicked.
 */
package com.dalbelix.activity.home;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {

	DownloadClickListener(MainActivity activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		(mainActivity.new MainDialog(mainActivity.activityContext)).show();
	}

	final MainActivity mainActivity;
}
