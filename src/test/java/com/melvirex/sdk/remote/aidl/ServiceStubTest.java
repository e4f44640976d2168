/*
 * Checks HttpServiceStub and StatServiceStub through asInterface: each test makes an anonymous
 * stub, wraps it and calls the wrapper, so the call and its reply cross the binder.
 */
package com.melvirex.sdk.remote.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceStubTest {

	// The stubs never attach themselves as local interface, so asInterface(binder) wraps the
	// binder in the proxy and every call is marshalled through transact/onTransact.
	@Test
	public void httpStubAnswersThroughAsInterface() throws Exception {
		HttpServiceStub stub = new HttpServiceStub() {
			@Override
			public String request(String s, Map m) {
				// Echoes both arguments, so the reply proves the string and the map value made it
				// across.
				return s + ":" + m.get("k");
			}
			@Override
			public android.os.IBinder asBinder() {
				// asBinder returns the stub itself, so asInterface receives the stub as its
				// binder.
				return this;
			}
		};
		HttpService service = HttpServiceStub.asInterface(stub);
		assertTrue(service instanceof HttpServiceProxy);
		assertEquals("url:v", service.request("url", Collections.singletonMap("k", "v")));
	}

	@Test
	public void statStubReceivesReport() throws Exception {
		final List<String> got = new ArrayList<String>();
		StatServiceStub stub = new StatServiceStub() {
			@Override
			public void report(String s) {
				got.add(s);
			}
			@Override
			public android.os.IBinder asBinder() {
				return this;
			}
		};
		StatServiceStub.asInterface(stub).report("event");
		// A call with no return value must arrive once, with its argument.
		assertEquals(Collections.singletonList("event"), got);
	}
}
