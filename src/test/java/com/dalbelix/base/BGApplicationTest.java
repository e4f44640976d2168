/*
 * Checks how BGApplication copies its raw config into the dalbelix.local.config preferences and
 * into ApiUrls and Config. On first launch the copy is made; a later onCreate with the same
 * version name keeps edited values; a different stored version name makes it copy the defaults
 * again.
 */
package com.dalbelix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.metersbonwe.bg.signature.ApiUrls;
import com.qualero.core.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BGApplicationTest {

	@Test
	public void rawConfigIsCopiedOnFirstLaunchAndOnAVersionChangeOnly() {
		BGApplication app = (BGApplication) RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("dalbelix.local.config", Context.MODE_PRIVATE);
		// Robolectric already ran onCreate once, and that first-launch copy stored version name
		// 1.0.
		assertEquals("1.0", prefs.getString("dalbelix.local.version.name", null));
		assertTrue(ApiUrls.apiBaseUrl.startsWith("http://127.0.0.1:"));
		assertEquals(prefs.getString("BG.SERVER.URL", null), ApiUrls.apiBaseUrl);
		assertEquals("dalbelix_cache.db", Config.DB_NAME);

		// commit, not apply, so the values are written before onCreate reads them.
		prefs.edit().putString("DB.NAME", "kept.db").putString("DB.VERSION", "3").commit();
		app.onCreate();
		assertEquals("kept.db", Config.DB_NAME);
		assertEquals(3, Config.DB_VERSION);

		// The stored name 0.9 differs from 1.0, so onCreate copies the defaults over kept.db and
		// version 3 and stores 1.0 again.
		prefs.edit().putString("dalbelix.local.version.name", "0.9").commit();
		app.onCreate();
		assertEquals("dalbelix_cache.db", Config.DB_NAME);
		assertEquals(1, Config.DB_VERSION);
		assertEquals("1.0", prefs.getString("dalbelix.local.version.name", null));
	}
}
