/*
 * Opens SearchActivity through MainActivity.startActivity when the search entry of the home
 * screen's menu is clicked; MainActivity attaches it to searchLayout in onCreate.
 */
package com.dalbelix.activity.home;

import android.content.Intent;
import android.view.View;

import com.dalbelix.activity.SearchActivity;

final class SearchClickListener implements View.OnClickListener {

    SearchClickListener(MainActivity activity) {
        super();
        mainActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Built from activityContext, the context the other home listeners also use.
        Intent searchIntent = new Intent(mainActivity.activityContext, SearchActivity.class);
        mainActivity.startActivity(searchIntent);
    }

    final MainActivity mainActivity;
}
