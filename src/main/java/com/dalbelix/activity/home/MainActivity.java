/*
 * Home screen. onCreate builds the category and banner API clients and starts a clock thread that
 * ticks TimeHandler every second. It then either shows the network-unavailable view with
 * ReloadCallback or posts to CategoryCacheHandler to start loading. The package's handlers and
 * listeners each keep this activity and read or write its package-private fields, such as the
 * loaded flags, the containers and brandLayoutId. All four handlers are created in field
 * initializers, so their messages are handled on the main thread.
 */
package com.dalbelix.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.adapter.GalleryAdapter;
import com.dalbelix.base.activity.AbBaseFragmentActivity;
import com.dalbelix.tv.R;
import com.dalbelix.util.ViewInject;
import com.dalbelix.util.NetworkUtil;
import com.sybeVo.service.api.BrandApi;
import com.sybeVo.service.api.SearchApi;
import com.sybeVo.service.bean.index.TemplateContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends AbBaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Dialog opened by the download button; its content is dialog_main.
	 */
	final class MainDialog extends Dialog {

		public MainDialog(Context context) {
			super(context, R.style.myDialog);
			setContentView(R.layout.dialog_main);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting ends ClockThread's loop, so it stops posting time messages to TimeHandler.
		clockThread.interrupt();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {

			// When the history entry has focus on D-pad down, it is marked focusable again and the
			// event still goes to the base class.
			if (historyLayout.hasFocus()) {
				historyLayout.setFocusable(true);
				historyLayout.setFocusableInTouchMode(true);
			}
		} else if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
		} else if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode) {
			// 焦点在左侧菜单时消费左键事件
			if (this.brandLayout.hasFocus()) {
				// Returning true consumes D-pad left while any of the three menu entries has
				// focus, so focus does not move further left.
				this.brandLayout.setFocusable(true);
				brandLayout.setFocusableInTouchMode(true);
				return true;

			} else if (this.searchLayout.hasFocus()) {
				this.searchLayout.setFocusable(true);
				searchLayout.setFocusableInTouchMode(true);
				return true;

			}else if (this.historyLayout.hasFocus()) {
				this.historyLayout.setFocusable(true);
				historyLayout.setFocusableInTouchMode(true);
				return true;

			}

		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 标记分类品牌是否加载完成
	 */
	boolean classifyLoaded;
	/**
	 * 标记banner品牌是否加载完成
	 */
	boolean bannerLoaded;

	/**
	 * 缓存key
	 */

	String categoryCacheKey = "good_category_label_data";

	/**
	 * 品牌布局
	 */
	@ViewInject(value = R.id.ll_select_brand)
	private LinearLayout brandLayout;

	/**
	 * Generated in onCreate. It is the next-focus-left target of the first category tile and is
	 * passed to the banner GalleryAdapter.
	 */
	int brandLayoutId;

	/**
	 * 搜索布局
	 */
	@ViewInject(value = R.id.ll_select_search)
	private LinearLayout searchLayout;

	/**
	 * 历史记录布局
	 */
	@ViewInject(value = R.id.ll_select_history)
	private LinearLayout historyLayout;

	/**
	 * 时间控件
	 */
	@ViewInject(value = R.id.tv_time)
	TextView timeView;

	/**
	 * 下载按钮
	 */
	@ViewInject(value = R.id.iv_download_button)
	private ImageView downloadButton;

	/**
	 * 横幅和分类容器布局
	 */
	@ViewInject(value = R.id.ll_contain_gallery_and_category)
	ViewGroup galleryCategoryContainer;

	/**
	 * banner容器
	 */
	@ViewInject(value = R.id.gallery)
	Gallery bannerGallery;

	/**
	 * 标签分类容器
	 */
	@ViewInject(value = R.id.ll_goods_category_label_container)
	LinearLayout categoryLabelContainer;

	private List<TemplateContent> templateList = new ArrayList<TemplateContent>();

	/**
	 * banner 调度接口参数
	 */
	int pageIndex;
	/**
	 * banner 调度接口参数
	 */
	int pageSize;

	// 定义Handler
	private Handler timeHandler = new TimeHandler(this);

	/**
	 * 加载分类Handler
	 */
	@SuppressLint("HandlerLeak")
	Handler categoryDataHandler = new CategoryDataHandler(this);
	/**
	 * 加载缓存Handler
	 */
	@SuppressLint("HandlerLeak")
	Handler categoryCacheHandler = new CategoryCacheHandler(this);

	/**
	 * Banner Handler
	 */
	Handler bannerHandler = new BannerHandler(this);

	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**
		 * 加载分类标签远程资源接口
		 */
		classifyRequester = new SearchApi(dataService);
		/**
		 * 加载banner接口
		 */
		bannerRequester = new BrandApi(dataService);

		// Assigned before any handler message can be handled, because those messages run after
		// onCreate returns.
		activityContext = this;

		clockThread = new ClockThread();
		clockThread.start(); // 分线中每秒更新一次所显示的时间；

		// The clock thread's first tick comes only after one second, so the time is shown once
		// here.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		timeView.setText(formatter.format(new Date()));

		if (!NetworkUtil.isNetworkAvailable(context)) {
			// Nothing loads without a network; ReloadCallback later posts to categoryCacheHandler,
			// the same entry point used below.
			showNetworkUnavailable(galleryCategoryContainer, new ReloadCallback(this));
		} else {
			// The message code is not read by CategoryCacheHandler. Posting defers the load until
			// after onCreate, when brandLayoutId has been set.
			categoryCacheHandler.sendEmptyMessage(0);
		}

		downloadButton.setOnFocusChangeListener(new DownloadFocusListener(this));

		downloadButton.setOnKeyListener(new DownloadKeyListener(this));

		downloadButton.setOnClickListener(new DownloadClickListener(this));

		brandLayout.requestFocus();

		// View.generateViewId needs API level 17, which the class's NewApi suppression covers.
		brandLayoutId = LinearLayout.generateViewId();
		brandLayout.setId(brandLayoutId);
		brandLayout.setOnClickListener(new BrandsClickListener(this));

		searchLayout.setOnClickListener(new SearchClickListener(this));

		historyLayout.setOnClickListener(new HistoryClickListener(this));

	}

	/**
	 * banner容器adapter
	 */
	GalleryAdapter bannerAdapter;

	/**
	 * 分类远程资源接口对象
	 */
	SearchApi classifyRequester;

	/**
	 * banner远程资源接口
	 */
	BrandApi bannerRequester;

	/**
	 * The same object as the activity; null until onCreate assigns it.
	 */
	Context activityContext;

	/**
	 * Interrupted in onDestroy, which ends its loop.
	 */
	ClockThread clockThread;

	/**
	 * After each one-second sleep, posts message code 0x01 to timeHandler, which updates the view
	 * on the main thread.
	 */
	final class ClockThread extends Thread {

		@Override
		public final void run() {
			// The loop ends when the thread is interrupted.
			while (true) {
				try {
					Thread.sleep(1000); // 休眠1秒
					// 发送更新时间的消息
					Message msg = new Message();
					msg.what = 0x01;
					timeHandler.sendMessage(msg);
				} catch (InterruptedException e) {
					// An interrupt during the sleep ends the thread here. An interrupt that
					// arrives while sending makes the next sleep throw at once.
					return;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void onNetworkAvailable() {

	}

	@Override
	protected final void onNetworkUnavailable() {

	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_main;
	}

}
