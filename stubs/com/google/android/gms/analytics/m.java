package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for the tracker that Google Analytics hands out under its one-letter name: a Tracker
 * whose screen name, send and on/off setting go by a(...).
 */
public class m extends Tracker {
	boolean enabled;

	public void a(String screenName) {
		setScreenName(screenName);
	}

	public void a(Map<String, String> hit) {
		send(hit);
	}

	public void a(boolean on) {
		enabled = on;
	}
}
