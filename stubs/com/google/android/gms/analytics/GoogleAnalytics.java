package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the Google Analytics entry point: one instance, whose trackers keep their hits in
 * memory (see Tracker) and whose logger only keeps its level.
 */
public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Logger logger = new Logger();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Logger getLogger() {
		return logger;
	}

	/** A tracker for a tracking id. */
	public Tracker newTracker(String trackingId) {
		// The id is ignored. Every tracker here is the same blank Tracker, unlike the real one,
		// which is set up from it.
		return new Tracker();
	}

	/** A tracker for a configuration resource. */
	public Tracker newTracker(int configResId) {
		return new Tracker();
	}

	public static final class Logger {
		int level;

		public void setLogLevel(int newLevel) {
			level = newLevel;
		}
	}
}
