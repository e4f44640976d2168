/*
 * Starts RequestErrorActivity and checks that the content root is a LinearLayout whose first child
 * is a TextView showing the failure title.
 */
package com.dalbelix.base.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestErrorActivityTest {

	@Test
	public void opensWithItsErrorLayout() {
		RequestErrorActivity activity = Robolectric.buildActivity(RequestErrorActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first child of android.R.id.content is the root of the layout set as content.
		LinearLayout root = (LinearLayout) content.getChildAt(0);
		assertEquals("请求失败", ((TextView) root.getChildAt(0)).getText().toString());
	}
}
