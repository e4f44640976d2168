/*
 * Abstract BaseAdapter that stores a context and list for subclasses to serve from.
 */
package com.dalbelix.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the app's list adapters; keeps the context and the list they show.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context context;
	/**
	 * The caller's list itself, not a copy, so later changes to it show through.
	 */
	protected List<T> list;

	public BaseListAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}
}
