package com.dalbelix.activity.home;

import android.content.Intent;
import android.view.View;

import com.dalbelix.activity.HistoryActivity;

final class HistoryClickListener implements View.OnClickListener {

    HistoryClickListener(MainActivity activity) {
        super();
        mainActivity = activity;
    }

    /**
     * Opens the history screen with an empty intent.
     */
    @Override
    public final void onClick(View v) {
        // This listener builds its intent from the activity's context field, not activityContext.
        Intent historyIntent = new Intent(mainActivity.context, HistoryActivity.class);
        mainActivity.startActivity(historyIntent);
    }

    final MainActivity mainActivity;
}
