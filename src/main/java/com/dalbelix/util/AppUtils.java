/*
 * Static helpers for screen size, density and dp conversion, price formatting, stripping a fixed
 * set of names from text, centered toasts and a table of category tabs. The only state is the
 * public mutable statics at the top.
 */
package com.dalbelix.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import com.dalbelix.bean.GoodsCategoryTabInfo;
import com.dalbelix.tv.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public final class AppUtils 
{
	public static int FOCUSED_ITEM_ID = 16;
	public static int FOCUSED_CATEGORY_ITEM_ID = 17;
	/** 渠道号 **/
	public static String CHANNEL_CODE = "HQ01S116";
	
	/**
	 * A non-null context must be an Activity, because the window manager is reached through a
	 * cast; null returns 720.
	 */
	public static int getScreenHeight(Context context) 
	{
		if (context == null) {
			return 720;
		}
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 当前屏幕的高(像素)
		return dm.heightPixels;
	}
	
	/**
	 * Same rule as getScreenHeight; null returns 1080.
	 */
	public static int getScreenWidth(Context context) 
	{
		if (context == null) {
			return 1080;
		}
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 当前屏幕的宽(像素)
		return dm.widthPixels;
	}
	
	public static float getDensity(Context context) {
		if (context == null) {
			return 1;
		}
		return context.getResources().getDisplayMetrics().density;

	}
	
	/**
	 * dp 转换为像素，context 为空时按密度 1 计算
	 */
	public static int dipToPx(Context context, float dpValue) 
	{
		
		if (context == null) {
			return (int) (dpValue * 1 + 0.5f);
		}
		
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 7 dp at
		// density 1.5 gives 10.5 + 0.5 = 11.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * The pattern #0.00 always gives two decimals and at least one integer digit, with no
	 * grouping: 0.5 becomes 0.50 and 1234 becomes 1234.00.
	 */
	public static String formatPrice(double value) {
		DecimalFormat format = new DecimalFormat("#0.00");
		return format.format(value);
	}

	public static String removeBrandNames(String s)
	{
		String temp = s;
		String[] brands ={"Harborline","harborline","Velora","velora","WE&TOWN","we&town","DAYNITEDAYNITE","daynitedaynite",
				"PipPip","pippip","QZX","qzx","DAYNITE","daynite","Mini Pippip","mini pippip","Mini","mini","KIDS","kids","禾悦童","WE&amp;TOWN"};
		
		// Each replace works on the result of the one before, in array order, and matching is
		// case-sensitive. That is why case variants are listed separately, and an entry that
		// contains a shorter entry must come before it. Removed text is not trimmed, so
		// surrounding spaces remain.
		for(int i=0;i<brands.length;i++)
		{
			temp = temp.replace(brands[i], "");
		}
		return temp;
	}
	
	public static Toast showCenteredToast(Context context, String message, int duration) {
		Toast toast = Toast.makeText(context, message, duration);
		// Centered with a 10 px vertical offset. The shown toast is returned so the caller can
		// cancel it.
		toast.setGravity(Gravity.CENTER, 0, 10);
		toast.show();
		return toast;
	}
	
	public static Map<String, GoodsCategoryTabInfo> getCategoryTabs() {
		// A new HashMap is built on each call, keyed by tab title, so iteration order does not
		// follow the order of these puts.
		Map<String, GoodsCategoryTabInfo> map = new HashMap<String, GoodsCategoryTabInfo>();
		map.put("热门", new GoodsCategoryTabInfo("热门", R.drawable.category_sidebar01));
		map.put("女装", new GoodsCategoryTabInfo("女装", R.drawable.category_sidebar02));
		map.put("男装", new GoodsCategoryTabInfo("男装", R.drawable.category_sidebar03));
		map.put("童装童鞋", new GoodsCategoryTabInfo("童装童鞋", R.drawable.category_sidebar04));
		map.put("鞋履", new GoodsCategoryTabInfo("鞋履", R.drawable.category_sidebar05));
		map.put("箱包", new GoodsCategoryTabInfo("箱包", R.drawable.category_sidebar06));
		map.put("配饰", new GoodsCategoryTabInfo("配饰", R.drawable.category_sidebar07));
		map.put("美妆个护", new GoodsCategoryTabInfo("美妆个护", R.drawable.category_sidebar08));
		map.put("家居生活", new GoodsCategoryTabInfo("家居生活", R.drawable.category_sidebar09));
		
		return map;
	}
}
