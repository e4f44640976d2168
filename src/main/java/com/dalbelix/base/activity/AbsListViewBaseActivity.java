/*
 * Base activity for list screens that, on each resume, puts an image-loader PauseOnScrollListener
 * on listView, using two flags kept across state save and restore.
 */
package com.dalbelix.base.activity;

import android.os.Bundle;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public abstract class AbsListViewBaseActivity extends AbBaseFragmentActivity {

    protected AbsListView listView;

    protected boolean pauseOnScroll = true;
    protected boolean pauseOnFling = true;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onStart and before onResume, so restored flags reach the new listener; a
        // missing key gives false for scroll and true for fling.
        pauseOnScroll = savedInstanceState.getBoolean("STATE_PAUSE_ON_SCROLL", false);
        pauseOnFling = savedInstanceState.getBoolean("STATE_PAUSE_ON_FLING", true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // listView must be assigned before onResume, for example in initViews; each resume
        // replaces any scroll listener on it.
        if (listView != null) {
            listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_PAUSE_ON_SCROLL", pauseOnScroll);
        outState.putBoolean("STATE_PAUSE_ON_FLING", pauseOnFling);
    }

}
