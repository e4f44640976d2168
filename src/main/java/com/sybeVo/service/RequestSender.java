/*
 * Builds Volley GsonRequests, always sent as POST with no headers, and queues them. When asked, it
 * can serve a fresh database-cache entry instead of the network. A cache key is derived from the
 * URL and the parameters, minus the ones that change per call. If autoCache is true, cacheMinutes
 * is positive and an entry exists, the cached object goes straight to the Handler. Otherwise a
 * request is queued whose success goes to CacheResponseListener and whose failure goes to
 * BaseErrorListener. The tag set at construction marks every queued request, so cancelRequests can
 * drop them together.
 */
package com.sybeVo.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.qualero.core.BaseResponse;
import com.qualero.core.db.DatabaseCacheHelper;
import com.qualero.core.service.BaseQueueService;
import com.qualero.core.volley.BaseErrorListener;
import com.qualero.core.volley.GsonRequest;
import com.qualero.core.volley.URLtoUTF8;
import com.tvmb.core.util.XLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送请求，并按需读取或写入缓存数据
 */
public class RequestSender extends BaseQueueService {

	static final String TAG = RequestSender.class.getSimpleName();

	/**
	 * The application context, kept in place of the passed one, is used for the cache helper and
	 * error listener and returned by getAppContext.
	 */
	Context appContext;
	private Object tag;

	public RequestSender(Context context ,Object tag) {
		super(context);
		appContext = context.getApplicationContext();
		this.tag = tag;
	}



	
	public final <T extends BaseResponse> void request(final Handler handler, int method, String url,
			Map<String, String> map, Map<String, String> headers, Class<T> clazz , final boolean autoCache ,final  long cacheMinutes) {
		try {
			Map<String, String> cacheMap = null;
			if (map != null) {
				// The cache key is built from a copy, so removing keys does not alter the
				// parameters actually sent.
				cacheMap = new HashMap<String, String>(map);
				// weblogId, sign and netWork are left out of the key, so calls that differ only in
				// these share one cache entry.
				cacheMap.remove("weblogId");
				cacheMap.remove("sign");
				cacheMap.remove("netWork");
			}

			// 请求始终以 POST 发送，不带请求头
			final String cacheIndex = DatabaseCacheHelper.getHelper(appContext).generateCacheIndex(Request.Method.POST, url, cacheMap, null);
			
			synchronized (cacheIndex) {
				
				if(autoCache && cacheMinutes>0){
					// 设置缓存时效时间为 cacheMinutes
					DatabaseCacheHelper.getHelper(appContext).setCacheMillis(cacheMinutes * 60 * 1000);
					boolean hasCache = DatabaseCacheHelper.getHelper(appContext).hasCache(cacheIndex);
					XLog.i(TAG, cacheIndex + "<-------------------> hasCache >>>>>> "+ hasCache);
		
					if (hasCache) {
						// 读取缓存数据
						Message msg = handler.obtainMessage();
						msg.what = 17;
						msg.obj = DatabaseCacheHelper.getHelper(appContext).getCacheDatas(clazz, cacheIndex);
						handler.sendMessage(msg);
						XLog.i(TAG, "<-------------------> use cache >>>>>> " + cacheIndex);
						return ;
					}
				}
				
				
				BaseErrorListener el = new BaseErrorListener(appContext ,handler, 0);
			    CacheResponseListener<T> cl = new CacheResponseListener<T>(this,autoCache, cacheMinutes, cacheIndex, handler);
			    
				// The URL is UTF-8 converted and its spaces become %20 before validation. An
				// illegal URL throws, the outer catch swallows it, and the handler gets no
				// message.
				if (!URLtoUTF8.IsLegalUrl(URLtoUTF8.toUtf8String(url).replaceAll(" ", "%20"))) {
					throw new RuntimeException("url is not legal:" + URLtoUTF8.toUtf8String(url).replaceAll(" ", "%20"));
				}
				URLtoUTF8.paramsVerify(map);
				URLtoUTF8.paramsVerify(null);
				GsonRequest<T> request = new GsonRequest<T>(Request.Method.POST, URLtoUTF8.toUtf8String(url).replaceAll(" ", "%20"), clazz, cl, el, map, null);
				
				// Volley's own HTTP cache is turned off; caching here is done only through the
				// database helper.
				request.setShouldCache(false);
				if (tag != null) {
					request.setTag(tag);
				}
				// There is a 20000 ms timeout, one retry and a backoff multiplier of 1.0. Volley
				// adds timeout × multiplier for each retry, so the retry waits 40000 ms.
				request.setRetryPolicy(new DefaultRetryPolicy(20000, 1,1.0f));
				XLog.i(TAG, "request url : " + URLtoUTF8.toUtf8String(url).replaceAll(" ", "%20"));
				XLog.i(TAG, "request params : " + map);
				XLog.i(TAG, "request headers : " + null);
				
				mRequestQueue.add(request);
			}
		} catch (Exception e) {
			// Any failure above is only printed, so the caller receives no message.
			e.printStackTrace();
		}

	}

	
	public final void cancelRequests() {
		// With a null tag nothing is cancelled, since requests were never tagged.
		if (tag != null) {
			mRequestQueue.cancelAll(tag);
			XLog.e(TAG, "cancel requst ---- >" + tag);
		}
	}
	
	
	public final Context getAppContext() {
		return appContext;
	}
}
