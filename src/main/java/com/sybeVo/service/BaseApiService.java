/*
 * Fills in the common request parameters, signs them, and hands each call to a RequestSender aimed
 * at one unified endpoint. The remote method is picked by looking up the endpoint's name in a raw
 * properties resource. Subclasses build a parameter map, by hand or with toParamMap from an
 * object's fields, and call request. Results reach the caller's Handler through RequestSender and
 * its listeners.
 */
package com.sybeVo.service;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Request;
import com.qualero.core.BaseResponse;
import com.metersbonwe.bg.signature.NetworkHelper;
import com.metersbonwe.bg.signature.RequestCounter;
import com.metersbonwe.bg.signature.RequestSigner;
import com.tvmb.core.application.BaseApplication;
import com.tvmb.core.util.StringUtils;
import com.tvmb.core.util.XLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class BaseApiService {
	/**
	 * Shared sender whose application context is also used here for the network type and for
	 * loading the properties resource.
	 */
	protected RequestSender service;

	public BaseApiService(RequestSender service) {
		this.service = service;
	}


	/**
	 * autoCache is not forwarded; false is always passed on. If url_config has no entry for the
	 * url, nothing is sent and the handler gets no message.
	 */
	protected final <T extends BaseResponse> void request(Handler handler, String url, Map<String, String> map, Class<T> type, final boolean autoCache, final long cacheMinutes){
		// A null map is replaced so the defaults below can still be added.
		if (map == null) {
			map = new HashMap<String, String>();
		}
		// Each default below is filled in only when the key is blank, so values supplied by the
		// caller take precedence.
		if (StringUtils.isBlank(map.get("terNo"))) {
			map.put("terNo", BaseApplication.IMEI);
		}
		if (StringUtils.isBlank(map.get("weblogId"))) {
			map.put("weblogId", RequestSigner.getToken());
		}
		if (StringUtils.isBlank(map.get("ua"))) {
			map.put("ua", "android");
		}
		if (StringUtils.isBlank(map.get("netWork"))) {
			map.put("netWork", NetworkHelper.getNetworkType(service.getAppContext()));
		}
		// The signature is computed from the map as it stands here, after the defaults but before
		// "method" is put in below.
		map.put("sign", RequestSigner.signParams(map));
		//重置接口调用统计计数为0
		RequestCounter.count = 0;
		String methodString = null;
		// The resource is reloaded from disk on every request.
		Properties props = loadProperties(service.getAppContext(),"url_config","raw",null);
		// For example, ".../getSearchProducts.do" gives the key "getSearchProducts.do". With no
		// "/" at all, lastIndexOf returns -1 and the whole string is used.
		String url_code = url.substring(url.lastIndexOf("/")+1);
		methodString = props.getProperty( url_code ,null);
		XLog.v("requst method: ",url_code +" ==== " + methodString);
		XLog.i("requst method: ",url_code +" ==== " + methodString);
		XLog.e("requst method: ",url_code +" ==== " + methodString);
		if(!TextUtils.isEmpty(methodString)){
			map.put("method", methodString);
			// The passed url is not the destination: every call is a POST to unifyHttp.do with no
			// headers. Because false is passed for autoCache, RequestSender skips the cache lookup
			// and CacheResponseListener never writes to the cache.
			service.request(handler, Request.Method.POST, ApiUrls.baseUrl + "unifyHttp.do", map, null, type,false,cacheMinutes);
		}
	}

	/**
	 * Reads the fields declared by the object's own class, not inherited ones, into a
	 * LinkedHashMap in the order reflection returns them. Null fields are skipped and other values
	 * are stored via toString. A null object gives an empty map. An exception ends the loop and
	 * returns the fields collected so far.
	 */
	protected static Map<String, String> toParamMap(Object object) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (object != null) {
			try {
				Field[] fields = object.getClass().getDeclaredFields();
				for (Field field : fields) {
					field.setAccessible(true);
					String fieldName = field.getName();
					Object value = field.get(object);
					if (value != null) {
						String fieldValue = value.toString();
						map.put(fieldName, fieldValue);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * 取配置文件里的属性集合
	 * 
	 * @param context
	 *            上下文
	 * @param propertiesName
	 *            配置文件名称（不带文件后缀）
	 * @param folder
	 *            资源类型（为空时为 raw）
	 * @param packageName
	 *            未使用
	 * @return 属性集合，读取失败时为 null
	 */
	private static Properties loadProperties(Context context, String propertiesName, String folder, String packageName) {
		// A null context yields null.
		if (context != null) {
			if (folder == null || folder.trim().equals("")) {
				folder = "raw";
			}
			Properties properties = new Properties();
			try {
				// getIdentifier returns 0 when the resource is missing, openRawResource then
				// throws, and the catch below makes the method return null.
				int id = context.getResources().getIdentifier(propertiesName, folder, context.getPackageName());
				try (InputStream in = context.getResources().openRawResource(id)) {
					properties.load(in);
				}

				return properties;
			} catch (Exception e) {
				XLog.e("baseservice error: ", "Could not find the properties file.", e);
			}
		}
		return null;
	}

}
