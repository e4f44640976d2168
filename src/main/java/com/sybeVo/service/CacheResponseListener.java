/*
 * Takes a successful Volley response and, when caching was requested, stores it in the database
 * cache under the request's cache key. It then passes the response to the caller's Handler with
 * what = 17. RequestSender creates one listener per network request and passes in the same
 * cacheIndex it used for its cache lookup, so writes land on the key that later reads check.
 */
package com.sybeVo.service;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.qualero.core.BaseResponse;
import com.qualero.core.db.DatabaseCacheHelper;
import com.metersbonwe.bg.signature.RequestCounter;
import com.tvmb.core.util.XLog;

import java.lang.reflect.Field;

class CacheResponseListener<T extends BaseResponse> implements Response.Listener<T> {
	final Handler handler ;
	final long cacheMinutes;
	final boolean useCache;
	final String cacheKey;
	final RequestSender service;
	
	CacheResponseListener(RequestSender service ,boolean useCache,  final long cacheMinutes, String cacheKey ,Handler handler){
		this.service = service;
		this.useCache = useCache;
		this.cacheMinutes = cacheMinutes;
		this.cacheKey = cacheKey;
		this.handler = handler;
	}
	
	@Override
	public final void onResponse(T response) {
		// Caching needs all four conditions: caching requested, a positive lifetime, a non-null
		// response, and an isOk of "0".
		if(useCache && cacheMinutes > 0 && response!=null && "0".equals(response.getIsOk()) ){
			try {
				Object result = null ; 
				// Only the response class's own declared fields are searched for "result"; if that
				// field is inherited, result stays null and nothing is cached.
				Field[] fields = response.getClass().getDeclaredFields();
				for (Field field : fields) {
					field.setAccessible(true);
					String fieldName = field.getName();
					XLog.i(RequestSender.TAG, "field:" + fieldName);
					if ("result".equals(fieldName)) {
						result = field.get(response);
						break;
					}
				}
				XLog.i(RequestSender.TAG,"<-------------------> isOk result >>>>> "+ result );
				// A null or empty-string result is not cached.
				if(result!=null && !"".equals(result)){
					// 缓存数据
					DatabaseCacheHelper.getHelper(service.getAppContext()).cacheDatas(response, cacheKey);
					XLog.i(RequestSender.TAG, "<-------------------> cache data >>>>> " + cacheKey);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		RequestCounter.count = 0 ;
		
		// 当handler为null时,不返回相关信息给客户端
		if(handler!=null){
			// 返回数据
			Message msg = handler.obtainMessage();
			// 17 is also the code RequestSender uses for a cache hit, so a handler sees both paths
			// as the same message.
			msg.what = 17;
			msg.obj = response;
			handler.sendMessage(msg);
		}
	}
}
