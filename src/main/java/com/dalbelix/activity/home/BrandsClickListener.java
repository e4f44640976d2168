/*
 * Starts BrandsLevel1Activity when the brand entry of the home screen's menu is clicked;
 * MainActivity attaches it to brandLayout in onCreate.
 */
package com.dalbelix.activity.home;

import android.content.Intent;
import android.view.View;

import com.dalbelix.activity.BrandsLevel1Activity;

final class BrandsClickListener implements View.OnClickListener {

	BrandsClickListener(MainActivity activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent brandIntent = new Intent(mainActivity.activityContext, BrandsLevel1Activity.class);
		mainActivity.startActivity(brandIntent);
	}

	final MainActivity mainActivity;
}
