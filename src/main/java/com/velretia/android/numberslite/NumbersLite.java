/*
 * Keeps one lazily created analytics tracker per TrackerType for the whole application, handed to
 * activities through getTracker.
 */
package com.velretia.android.numberslite;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class NumbersLite extends Application {

	  HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
	public static int activeCount = 0;
	
	  /**
	   * Synchronized so that concurrent first calls build a type's tracker only once. APP_TRACKER
	   * uses a tracking ID string, GLOBAL_TRACKER uses global_tracker, and any other type uses
	   * ecommerce_tracker.
	   */
	  final synchronized Tracker getTracker(TrackerType trackerId) {
		 if (!trackers.containsKey(trackerId)) {
			 
			 GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			 analytics.getLogger().setLogLevel(0);
			 
			 Tracker tracker;
			 if (trackerId == TrackerType.APP_TRACKER) {
				 tracker = analytics.newTracker("UA-00000000-0");
			 }
			 else if (trackerId == TrackerType.GLOBAL_TRACKER) {
				 tracker = analytics.newTracker(R.xml.global_tracker);
			 }
			 else {
			      tracker = analytics.newTracker(R.xml.ecommerce_tracker);
			 }

		     tracker.enableAdvertisingIdCollection(true);

		     trackers.put(trackerId, tracker);
		 }
		 return trackers.get(trackerId);
	 }

}
