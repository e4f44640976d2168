/*
 * RecyclerView that answers the Pullable questions for PullToRefreshLayout by inspecting its
 * linear or grid layout manager. Each check stays off until enabled through setTopEnabled or
 * setBottomEnabled, and any exception thrown during a check is printed and treated as false.
 */
package com.dalbelix.view.refreshview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Implementation of {@link Pullable} to detect that the recyclerView has reached its
 * top or bottom.
 *
 */
public class IPullableRecyclerView extends RecyclerView implements Pullable {

	/**
	 * Both flags start false, so the layout sees neither edge until the owner turns them on.
	 */
	private boolean bottomEnabled = false;
	private boolean topEnabled = false;

	public IPullableRecyclerView(Context context) {
		super(context);
	}

	public IPullableRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IPullableRecyclerView(Context context, AttributeSet attrs,
							  int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final boolean isAtBottom() {
		try {
			if (!bottomEnabled) {
				return false;
			}

			// An empty list counts as being at both edges, so it can still be pulled; with no
			// adapter set, this call throws and the check ends in false.
			if (getAdapter().getItemCount() == 0) {
				return true;
			}

			// GridLayoutManager extends LinearLayoutManager, so grid layouts also take this
			// branch.
			if (getLayoutManager()!=null && getLayoutManager() instanceof LinearLayoutManager){
				LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
				int lastPos = layoutManager.findLastVisibleItemPosition();
				// Child indices count from the first attached view, so the last visible item sits
				// at last minus first; with first 6 and last 9, that is child 3.
				View child = layoutManager.getChildAt(lastPos - layoutManager.findFirstVisibleItemPosition());
				if (null != child) {
					// True only when that child's bottom fits within the view's height and it
					// holds the adapter's final item, for example position 9 of 10 items.
					return child.getBottom() <= getMeasuredHeight() && lastPos == getAdapter().getItemCount() - 1;
				}
			}

			if (getLayoutManager()!=null && getLayoutManager() instanceof GridLayoutManager){
				GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
				int lastPos = layoutManager.findLastVisibleItemPosition();
				View child = layoutManager.getChildAt(lastPos - layoutManager.findFirstVisibleItemPosition());
				if (null != child) {
					return child.getBottom() <= getMeasuredHeight() && lastPos == getAdapter().getItemCount() - 1;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
    	return false;
	}

	@Override
	public final boolean isAtTop() {
		try {
			if (!topEnabled) {
				return false;
			}

			if (getAdapter().getItemCount() == 0) {
				return true;
			}

			if (getLayoutManager()!=null && getLayoutManager() instanceof LinearLayoutManager){
				LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
				// Uses the first completely visible item, so an item 0 that is partly scrolled off
				// does not count as the top.
				int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
				return firstPos == 0;
			}

			if (getLayoutManager()!=null && getLayoutManager() instanceof GridLayoutManager){
				GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
				int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
				return firstPos == 0;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

	public final void setBottomEnabled(boolean bottomEnabled) {
		this.bottomEnabled = bottomEnabled;
	}

	public final void setTopEnabled(boolean topEnabled) {
		this.topEnabled = topEnabled;
	}
}
