/*
 * run boots online, or offline under -Doffline=true, and shows the start screen as step 0. It then
 * splits -Dkeys on whitespace or commas and presses each key in turn, showing the screen after
 * every press. show gathers the activity, toast, dialog, focus and texts into one block, writes
 * the screenshot, then prints the block.
 */
package com.dalbelix.tv;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): boots the app as a TV user runs it, against the shop server in
 * stubs/ (with no network under -Doffline=true), then plays the key script given as
 * -Dkeys="DPAD_DOWN DPAD_CENTER ...". For each step it
 * prints the screen's activity, its visible texts in order, any toast and any open dialog, and
 * writes a screenshot into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvStart {

	@Test
	public void run() throws Exception {
		TvHost host = new TvHost().boot(Boolean.getBoolean("offline") ? -1 : android.net.ConnectivityManager.TYPE_WIFI);
		show(host, 0, "START");
		int step = 0;
		// An empty or unset -Dkeys splits into a single empty string, which isEmpty skips;
		// "DPAD_DOWN, DPAD_CENTER" gives two keys.
		for (String key : System.getProperty("keys", "").trim().split("[\\s,]+")) {
			if (!key.isEmpty()) {
				host.press(key);
				// Steps count only keys that were pressed, starting at 1.
				show(host, ++step, key);
			}
		}
	}

	private static void show(TvHost host, int step, String key) throws Exception {
		StringBuilder out = new StringBuilder();
		out.append(String.format("== step %d: %s -> %s%n", step, key, host.current().getClass().getSimpleName()));
		for (String toast : host.newToasts()) {
			out.append("   toast: ").append(toast).append('\n');
		}
		Dialog dialog = host.dialog();
		if (dialog != null) {
			out.append("   dialog: ").append(dialog.getClass().getSimpleName()).append('\n');
		}
		out.append("   focus: ").append(host.focused()).append('\n');
		out.append("   texts: ").append(String.join(" | ", host.texts())).append('\n');
		// Two-digit step numbers keep the files in order, for example 03-DPAD_CENTER.png.
		File shot = host.screenshot(new File(String.format("target/screens/%02d-%s.png", step, key)));
		out.append("   screenshot: ").append(shot.getPath()).append('\n');
		// Printing the whole block in one call keeps a step's lines together.
		System.out.print(out);
	}
}
