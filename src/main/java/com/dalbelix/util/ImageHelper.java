/*
 * Builds sized image URLs and loads them into image views through Universal Image Loader.
 * buildImageUrl decodes the input, gives it a host picked at random and remembered per URL, adds a
 * quality suffix chosen from a stored preference and the network type, and records which input
 * each built URL came from. The helpers tag each view with its URL so their listeners apply a
 * bitmap only to a view that still wants it. On failure, those listeners use originalUrls to
 * forget the host, so the next build picks one at random again.
 */
package com.dalbelix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dalbelix.tv.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tvmb.core.util.Connectivity;
import com.tvmb.core.util.StringUtils;
import com.tvmb.core.util.XLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class ImageHelper {

	/**
	 * Maps each built URL back to the decoded input URL; the loading listeners read it when a load
	 * fails.
	 */
	public static Map<String, String> originalUrls = Collections.synchronizedMap(new LinkedHashMap<String, String>());
	/**
	 * Maps each decoded input URL to its chosen host, so repeated builds of one image reuse that
	 * host until a load of it fails.
	 */
	public static Map<String, String> hostByUrl = Collections.synchronizedMap(new LinkedHashMap<String, String>());

	//PC
	public static final String[] imageHosts = new String[] { "http://img5.shop.example", "http://img6.shop.example", "http://img8.shop.example", "http://m1.shop.example" };
	
	//Mobile
	public static final String[] mobileImageHosts = new String[] { "http://img.mshop.example", "http://img1.mshop.example", "http://img2.mshop.example", "http://img3.mshop.example", "http://m1.shop.example" };
	static final String logTag = ImageHelper.class.getSimpleName();

	/**
	 * 正常的图片URL
	 */
	public static String getImageUrl(String imgUrl, String w, String h, Context context) {
		return buildImageUrl(imgUrl, w, h, context, false);
	}

	/**
	 * 移动端使用的图片URL
	 */
	public static String getMobileImageUrl(String imgUrl, String w, String h, Context context) {
		return buildImageUrl(imgUrl, w, h, context, true);
	}

	/**
	 * Returns null for blank input; context must be non-null because the preferences are read from
	 * it.
	 */
	private static String buildImageUrl(String imgUrl, String w, String h, Context context, boolean isMobile) {
		if (StringUtils.isBlank(imgUrl))
			return null;

		StringBuffer imageBuffer = new StringBuffer("");
		String sizeParam = "";

		// 获取网络设置模式
		SharedPreferences sharedPreferences = context.getSharedPreferences("banggouser", Context.MODE_PRIVATE);
		// The preference defaults to true, which gives H and no suffix. With it off, Wi-Fi gives
		// H, otherwise a fast connection gives W and a mobile one gives G; with none of these
		// sizeParam stays empty, which also adds no suffix.
		if (sharedPreferences.getBoolean("hd_picture_mode", true)) {
			sizeParam = "H";
		} else {
			if (Connectivity.isConnectedWifi(context)) {
				sizeParam = "H";
			} else {
				if (Connectivity.isConnectedFast(context)) {
					sizeParam = "W";
				} else if (Connectivity.isConnectedMobile(context)) {
					sizeParam = "G";
				}
			}
		}

		try {
			// Decoding first keys both maps by the decoded form, so an encoded and a plain
			// spelling of one URL share a host.
			imgUrl = URLDecoder.decode(imgUrl, "utf-8");
		} catch (UnsupportedEncodingException e) {
			XLog.e(logTag, "imgUrl urldecode error:" + e.getMessage() + "     decode string:[" + imgUrl + "]", e);
		}

		String qualitySuffix = StringUtils.equals(sizeParam, "W") ? "_m1" : StringUtils.equals(sizeParam, "G") ? "_m2" : "";

		Random r = new Random();
		String host = "";
		// The host is fixed on first use and stored even for absolute inputs, which never use it.
		if (hostByUrl.containsKey(imgUrl)) {
			host = hostByUrl.get(imgUrl);
		} else {
			if (isMobile) {
				host = mobileImageHosts[r.nextInt(mobileImageHosts.length)];
			} else {
				host = imageHosts[r.nextInt(imageHosts.length)];
			}
			hostByUrl.put(imgUrl, host);
		}
		int index = StringUtils.lastIndexOf(imgUrl, '.');
		final String urlWithoutExtension = StringUtils.substring(imgUrl, 0, index);
		final String extension = StringUtils.substring(imgUrl, index + 1, imgUrl.length());
		String middleUrl = urlWithoutExtension;
		// Cuts an earlier size part from the first --w_ onward, so the new size replaces it
		// instead of following it.
		if (urlWithoutExtension.contains("--w_") && urlWithoutExtension.contains("_h_")) {
			middleUrl = urlWithoutExtension.substring(0, urlWithoutExtension.indexOf("--w_"));
		}

		if (StringUtils.startsWith(imgUrl, "http://") || StringUtils.startsWith(imgUrl, "https://")) {
			imageBuffer.append(middleUrl);
		} else {
			imageBuffer.append(host).append(middleUrl);
		}

		// PNG images get no size suffix
		if (!StringUtils.endsWith("png", extension)) {
			imageBuffer.append(qualitySuffix);
			imageBuffer.append("--w_").append(w).append("_h_").append(h);
		}

		// Example: relative input /p/a--w_100_h_100.jpg with sizeParam W, w 200 and h 300 gives
		// the host plus /p/a_m1--w_200_h_300.jpg.
		String resultUrl = imageBuffer.toString() + "." + extension;

		// save original
		originalUrls.put(resultUrl, imgUrl);

		return resultUrl;
	}

	/**
	 * Shared field, replaced on every buildDisplayOptions call; callers use the returned value.
	 */
	private static DisplayImageOptions displayOptions;

	private static DisplayImageOptions buildDisplayOptions(int defaultBgResourceId) {
		// rebuilt on every call so each caller gets its own placeholder
		displayOptions = null;
		if (null == displayOptions) {
			displayOptions = new DisplayImageOptions.Builder().showImageOnFail(defaultBgResourceId).showImageOnLoading(defaultBgResourceId).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(20)).build();
		}
		return displayOptions;
	}

	/**
	 * The tag is set before loading so ViewImageLoadingListener can compare it. loadImage only
	 * fetches, and that listener applies the bitmap; exceptions are printed, not rethrown.
	 */
	public static void loadImage2(String imgUrl, ImageView imageView, View loadingView) {
		try {
			imageView.setTag(imgUrl);
			ImageLoader.getInstance().loadImage(imgUrl, buildDisplayOptions(R.drawable.default_image), new ViewImageLoadingListener(null, imageView));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * imageResId is the placeholder shown while loading and on failure.
	 */
	public static void displayLandImage(String imgUrl, ImageView imageView, View loadingView, int imageResId) {
		try {
			// the listener only sets the bitmap when the view's tag matches the url
			imageView.setTag(imgUrl);
			ImageLoader.getInstance().displayImage(imgUrl, imageView, buildDisplayOptions(imageResId), new ViewLoadingListener(null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cuts from the last -- up to the last dot and keeps the extension: x_m1--w_200_h_300.jpg
	 * becomes x_m1.jpg. Null or blank gives an empty string, and a URL without -- is returned
	 * unchanged.
	 */
	public static String stripSizeSuffix(String url) {
		if (StringUtils.isNotBlank(url)) {
			if (url.contains("--")) {
				String fileSuffix = StringUtils.substring(url, url.lastIndexOf("."));
				url = url.substring(0, url.lastIndexOf("--")) + fileSuffix;
			}
		} else
			url = "";
		return url;
	}

	/**
	 * Like displayLandImage, but with the default placeholder, memory caching off and disk caching
	 * on, and a listener that only checks the view's tag.
	 */
	public static void displayImage2(String imgUrl, ImageView imageView) {
		try {
			imageView.setTag(imgUrl);
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.default_image).showImageOnLoading(R.drawable.default_image).resetViewBeforeLoading(true)
					.cacheInMemory(false).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(20)).build();

			ImageLoader.getInstance().displayImage(imgUrl, imageView, options, new TagCheckingLoadingListener());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
