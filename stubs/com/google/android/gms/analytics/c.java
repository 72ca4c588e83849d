package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the Google Analytics entry point, under its one-letter name: one instance, whose
 * trackers keep their hits in memory (see Tracker) and whose logger only keeps its level.
 */
public class c {
	private static c instance;
	private final Logger logger = new Logger();

	public static synchronized c a(Context context) {
		if (instance == null) {
			instance = new c();
		}
		return instance;
	}

	public Logger e() {
		return logger;
	}

	/** A tracker for a tracking id. */
	public m a(String trackingId) {
		return new m();
	}

	/** A tracker for a configuration resource. */
	public m a(int configResId) {
		return new m();
	}

	public static final class Logger {
		int level;

		public void a(int newLevel) {
			level = newLevel;
		}
	}
}
