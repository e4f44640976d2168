/*
 * Stores a BaseResponse in DatabaseCacheHelper under the index it builds for a POST request. It
 * then has RequestSender ask for the same URL as a GET with extra per-call fields, and checks that
 * the handler gets the cached reply. Last, it shortens the cache time so the entry expires. The
 * test expects the hit even though the method differs from the one used to build the index.
 */
package com.qualero.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.Request;
import com.qualero.core.BaseResponse;
import com.sybeVo.service.RequestSender;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseCacheHelperTest {

	@Test
	public void storesFindsAndExpiresUnderRequestSendersIndex() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		DatabaseCacheHelper helper = DatabaseCacheHelper.getHelper(app);
		String url = "http://127.0.0.1/unifyHttp.do";
		Map<String, String> params = new HashMap<String, String>();
		params.put("code", "search");
		BaseResponse reply = new BaseResponse();
		reply.setIsOk("0");
		reply.setMsg("cached");
		String index = helper.generateCacheIndex(Request.Method.POST, url, params, null);
		helper.cacheDatas(reply, index);

		// RequestSender drops the per-call fields, so hasCache finds the entry and it answers
		// with getCacheDatas.
		params.put("weblogId", "w1");
		params.put("sign", "s1");
		params.put("netWork", "wifi");
		final Message[] got = new Message[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The looper recycles msg once handleMessage returns, so a copy is kept for the
				// asserts.
				got[0] = Message.obtain(msg);
			}
		};
		new RequestSender(app, null).request(handler, Request.Method.GET, url, params, null,
				BaseResponse.class, true, 1);
		// The handler is on the main looper, so its message is only delivered when the looper is
		// idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(17, got[0].what);
		assertEquals("cached", ((BaseResponse) got[0].obj).getMsg());

		// Found above within its cache time; not once that time has passed.
		helper.setCacheMillis(100);
		Thread.sleep(150);
		assertFalse(helper.hasCache(index));
	}
}
