package com.dalbelix.activity.home;

import static org.junit.Assert.assertTrue;

import com.dalbelix.tv.TvHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeScreenStarts() throws Exception {
		TvHost host = new TvHost().boot();
		System.out.println(host.current() + " " + host.texts());
		assertTrue(host.current() instanceof MainActivity);
	}
}
