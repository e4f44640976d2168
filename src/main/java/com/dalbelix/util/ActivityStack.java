/*
 * Keeps a process-wide record of activities in one static stack. push appends, finishActivity
 * finishes and removes the entry at a position, and getActivityStack hands out the same live stack
 * rather than a copy.
 */
package com.dalbelix.util;

import android.app.Activity;

import java.util.Stack;

public final class ActivityStack 
{
	
	private static Stack<Activity> activityStack = new Stack<Activity>();
	
	private static ActivityStack instance;
	
	private ActivityStack() {
	}
	
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}
	
	public static Stack<Activity> getActivityStack() {
		if(activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		return activityStack;
	}

	/**
	 * Index 0 is the earliest push, and an out-of-range index does nothing. Removal is by object,
	 * so if the activity appears twice, the earliest copy is removed.
	 */
	public final void finishActivity(int index) {
		if (index < activityStack.size() && index >= 0) {
			Activity activity = activityStack.get(index);
			if (activity != null) {
				activity.finish();
				activityStack.remove(activity);
			}
		}
	}
	
	public static void push(Activity activity) {
		activityStack.add(activity);
	}
	
	
}
