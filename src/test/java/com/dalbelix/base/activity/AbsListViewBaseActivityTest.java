/*
 * Checks that AbsListViewBaseActivity keeps pauseOnScroll and pauseOnFling through recreate, along
 * with the views' own saved state. ListActivity is a minimal subclass: initViews sets a single
 * CheckBox as its content, and the two network callbacks do nothing.
 */
package com.dalbelix.base.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AbsListViewBaseActivityTest {

	public static class ListActivity extends AbsListViewBaseActivity {
		@Override protected int getLayoutId() { return 0; }
		@Override protected void initViews() {
			CheckBox box = new CheckBox(this);
			// A view saves and restores its checked state only when it has an id.
			box.setId(1);
			setContentView(box);
		}
		@Override protected void onNetworkAvailable() { }
		@Override protected void onNetworkUnavailable() { }
	}

	@Test
	public void keepsPauseFlagsAcrossRestore() {
		ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
		// The flags get two different values, so each one is shown to come back on its own.
		controller.get().pauseOnScroll = true;
		controller.get().pauseOnFling = false;
		((CheckBox) controller.get().findViewById(1)).setChecked(true);
		// recreate runs the save, destroy, create and restore cycle of a configuration change.
		ListActivity restored = controller.recreate().get();
		assertTrue("the views' state comes back too", ((CheckBox) restored.findViewById(1)).isChecked());
		assertTrue(restored.pauseOnScroll);
		assertFalse(restored.pauseOnFling);
	}
}
