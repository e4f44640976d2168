/*
 * Shows hot search keywords. initViews sets up a two-column grid RecyclerView and asks SearchApi
 * for pageSize keywords, passing handler so the result comes back through a handler built around
 * this activity.
 */
package com.dalbelix.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalbelix.base.activity.AbBaseFragmentActivity;
import com.dalbelix.tv.R;
import com.dalbelix.util.ViewInject;
import com.sybeVo.service.api.SearchApi;

public class SearchActivity extends AbBaseFragmentActivity {

	@ViewInject(value = R.id.list_hotkey)
	RecyclerView hotkeyList;
	
	private SearchApi hotkeyService ;
	Context activityContext ;
	private GridLayoutManager layoutManager;
	
	private int pageSize = 10;
	int[] buffer = new int[40*40];
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_search;
	}
	@Override
	protected final void initViews() {
		activityContext = this;
		hotkeyList.setItemAnimator(new DefaultItemAnimator());
		// Item changes are declared not to alter the RecyclerView's own size.
		hotkeyList.setHasFixedSize(true);
		
		layoutManager = new GridLayoutManager(activityContext, 2);
		hotkeyList.setLayoutManager(layoutManager);
		
		hotkeyService = new SearchApi(dataService);
		
		// The page size is sent as the string "10".
		hotkeyService.loadHotKeywords(handler, pageSize + "");
		
	}
	
	@Override
	protected final void onNetworkAvailable() {
		
	}
	
	@Override
	protected final void onNetworkUnavailable() {
		
	}
	
	/**
	 * Field initializers run when the object is constructed, so this handler already exists when
	 * initViews passes it to loadHotKeywords, even though it is declared further down.
	 */
	private Handler handler = new HotKeyHandler(this);
	
}
