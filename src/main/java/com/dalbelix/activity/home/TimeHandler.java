/*
 * Refreshes the home screen clock: each message with code 0x01, sent every second by ClockThread,
 * sets timeView to the current time formatted as HH:mm; other codes are ignored.
 */
package com.dalbelix.activity.home;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

final class TimeHandler extends Handler {

	TimeHandler(MainActivity activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0x01:
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			mainActivity.timeView.setText(formatter.format(new Date()));
			break;

		}
	}

	final MainActivity mainActivity;
}
