package com.velretia.android.numberslite;

import android.app.Application;

import java.util.HashMap;

/**
 * Application class that creates and caches one tracker per TrackerType.
 */
public class NumbersLite extends Application {

	  HashMap<TrackerType, com.google.android.gms.analytics.m> trackers = new HashMap<TrackerType, com.google.android.gms.analytics.m>();
	public static int activeCount = 0;
	
	  /**
	   * synchronized so that two first calls for the same type cannot create and store two
	   * separate trackers.
	   */
	  final synchronized com.google.android.gms.analytics.m getTracker(TrackerType trackerId) {
		 if (!trackers.containsKey(trackerId)) {
			 
			 com.google.android.gms.analytics.c analytics = com.google.android.gms.analytics.c.a(this);
			 analytics.e().a(0);
			 
			 com.google.android.gms.analytics.m tracker;
			 if (trackerId == TrackerType.APP_TRACKER) {
				 tracker = analytics.a("UA-00000000-0");
			 }
			 else if (trackerId == TrackerType.GLOBAL_TRACKER) {
				 tracker = analytics.a(R.xml.global_tracker);
			 }
			 else {
			      tracker = analytics.a(R.xml.ecommerce_tracker);
			 }

		     tracker.a(true);

		     trackers.put(trackerId, tracker);
		 }
		 return trackers.get(trackerId);
	 }

}
