/*
 * boot starts the shop server, sets the network and builds the launcher activity; every later step
 * ends in settle. settle alternates running the main looper with follow, which turns each intent
 * the app started into a controller on the activities stack and removes finished screens. Keys go
 * to the window on top, the open dialog's or the screen's, and focus is moved by search only when
 * no view handles the key. A -Dsettle system property overrides the time settle waits.
 */
package com.dalbelix.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a TV run under Robolectric, as the device would do it: boots the app from its
 * manifest (the application, then the launcher activity), starts each activity the app starts and
 * drops each one it finishes, sends D-pad keys (moving focus where no view takes the key), changes
 * the network state, lets requests and handlers finish, and reads the screen. Everything else is
 * done by the app's own classes.
 */
public class TvHost {

	/** Time given to the app's requests, image loads and handlers after each step. */
	private static final long SETTLE_MILLIS = Long.getLong("settle", 1500);

	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A stack of controllers whose last entry is the screen on top; follow never shrinks it below
	 * one, so current() always has a screen.
	 */
	final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	/**
	 * How many toasts newToasts has already reported.
	 */
	private int toastsSeen;
	private Dialog shownDialog;

	/** Starts the shop server if it isn't running, then the launcher activity on a Wi-Fi network. */
	public TvHost boot() {
		return boot(ConnectivityManager.TYPE_WIFI);
	}

	/** The same on a network of that type, or with none for -1. */
	public TvHost boot(int network) {
		// The server has to be up before the launcher's onCreate sends its first requests.
		shopserver.ShopServer.startIfNotRunning();
		setNetwork(network);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		start(launch);
		settle();
		return this;
	}

	private void start(Intent intent) {
		try {
			// Loads the activity class named by the resolved component; a class that is not found
			// becomes an IllegalStateException.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			if (!activities.isEmpty()) {
				// The screen being covered is paused and stopped, as the system does before a new
				// one shows.
				top().pause().stop();
			}
			// setup takes the new activity through create, start, resume and making it visible.
			activities.add(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private ActivityController<? extends Activity> top() {
		return activities.get(activities.size() - 1);
	}

	public Activity current() {
		return top().get();
	}

	/** Follows the activities the app started or finished since the last call. */
	private void follow() {
		Intent next;
		// getNextStartedActivity returns the recorded intents one at a time, in order, and null
		// when none are left.
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				// Intents that name no class are resolved through the package manager before
				// start.
				next.setComponent(next.resolveActivity(app.getPackageManager()));
			}
			start(next);
		}
		boolean topFinished = false;
		// Walking from the top down means removing index i never shifts an entry that is still to
		// be visited.
		for (int i = activities.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> controller = activities.get(i);
			// A finishing root is kept, so the stack always holds one screen.
			if (controller.get().isFinishing() && activities.size() > 1) {
				topFinished |= i == activities.size() - 1;
				// Only the top screen is resumed, so only it needs pause and stop before destroy;
				// the others were stopped when they were covered.
				if (i == activities.size() - 1) {
					controller.pause().stop();
				}
				controller.destroy();
				activities.remove(i);
			}
		}
		if (topFinished) {
			// The screen now exposed restarts and resumes, as it does when a user comes back to
			// it.
			top().restart().resume();
		}
	}

	/** Runs the main looper, its clock moving with real time, while the app's background work comes back to it. */
	public void settle() {
		// Background requests run in real time, so the loop runs against the wall clock. Each
		// round sleeps 20 ms, so the default of 1500 ms allows at most 75 rounds.
		long end = System.currentTimeMillis() + SETTLE_MILLIS;
		while (System.currentTimeMillis() < end) {
			// idleFor also moves the looper clock on by 20 ms, so delayed messages such as clock
			// ticks come due.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			follow();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// A final idle runs whatever came due in the last round.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A key by its KeyEvent name without KEYCODE_ (DPAD_DOWN, DPAD_CENTER, BACK), or NET_OFF, NET_ON, NET_MOBILE. */
	public TvHost press(String key) {
		if (key.equals("NET_OFF")) {
			setNetwork(-1);
		} else if (key.equals("NET_ON")) {
			setNetwork(ConnectivityManager.TYPE_WIFI);
		} else if (key.equals("NET_MOBILE")) {
			setNetwork(ConnectivityManager.TYPE_MOBILE);
		} else {
			// "DPAD_DOWN" becomes KEYCODE_DPAD_DOWN; any name KeyEvent does not know is rejected.
			int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
			if (code == KeyEvent.KEYCODE_UNKNOWN) {
				throw new IllegalArgumentException("unknown key " + key);
			}
			sendKey(code);
		}
		// Every press settles, so the next step sees its effects.
		settle();
		return this;
	}

	private void sendKey(int code) {
		Window window = window();
		// A key press takes the window out of touch mode, so focus search sees every focusable view.
		ReflectionHelpers.callInstanceMethod(window.getDecorView().getViewRootImpl(), "ensureTouchModeLocally",
				ReflectionHelpers.ClassParameter.from(boolean.class, false));
		// When the window's callback does not take the down event, the host moves focus itself in
		// the key's direction, as the framework would.
		if (!window.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code))) {
			int direction = direction(code);
			View focused = window.getDecorView().findFocus();
			if (direction != 0 && focused != null) {
				View next = focused.focusSearch(direction);
				if (next != null) {
					next.requestFocus(direction);
				}
			}
		}
		// The up event is always sent, so views that act on release still get it.
		window.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/**
	 * Returns 0 for keys that are not arrows, which means focus does not move.
	 */
	private static int direction(int code) {
		switch (code) {
			case KeyEvent.KEYCODE_DPAD_UP: return View.FOCUS_UP;
			case KeyEvent.KEYCODE_DPAD_DOWN: return View.FOCUS_DOWN;
			case KeyEvent.KEYCODE_DPAD_LEFT: return View.FOCUS_LEFT;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return View.FOCUS_RIGHT;
			default: return 0;
		}
	}

	/** type -1 takes the network away; otherwise a connected network of that ConnectivityManager type. */
	public void setNetwork(int type) {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// A null active network means disconnected; otherwise a connected NetworkInfo of that
		// type.
		NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				type, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(manager).setActiveNetworkInfo(info);
		// The broadcast lets the app's receivers see the change, as the system's broadcast would.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/** The dialog on top of the screen, or null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may already be dismissed, and only a showing one counts.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The window on top: the open dialog's, or the screen's. */
	private Window window() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow() : current().getWindow();
	}

	/** Toasts shown since the last call. */
	public List<String> newToasts() {
		List<String> toasts = new ArrayList<>();
		// The count is compared, not the text, so a repeated message still counts as new. Only the
		// latest text is returned: if the count goes from 3 to 5, the list holds one entry, the
		// fifth toast.
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			toasts.add(ShadowToast.getTextOfLatestToast());
		}
		return toasts;
	}

	/** The visible texts of the screen (or of the open dialog), in layout order. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		collect(window().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// isShown checks the ancestors as well, so hidden views and whole hidden subtrees are
		// skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/** The resource name of the focused view's id on the screen (or dialog), or null. */
	public String focused() {
		View focus = window().getDecorView().findFocus();
		// Ids whose top byte is 0x7f are the app's own resources; any other id, or none, gets the
		// class name instead.
		if (focus == null || focus.getId() >>> 24 != 0x7f) {
			return focus == null ? null : focus.getClass().getSimpleName();
		}
		try {
			return app.getResources().getResourceEntryName(focus.getId());
		} catch (android.content.res.Resources.NotFoundException e) {
			// An id in the app range that has no entry falls back to the class name and number.
			return focus.getClass().getSimpleName() + "#" + focus.getId();
		}
	}

	/** The first shown view of that id on the screen. */
	public <T extends View> T find(int id) {
		// Searches only the activity's views, not an open dialog's, and returns the first match in
		// tree order.
		return current().findViewById(id);
	}

	/** Writes a PNG of the screen, or of the open dialog. */
	public File screenshot(File file) throws java.io.IOException {
		View root = window().getDecorView();
		// createBitmap rejects a zero size, so an unlaid-out root still gets a 1x1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Creates target/screens on the first write; the result is not checked.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
