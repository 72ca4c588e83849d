/*
 * Keeps a preference's summary in step with its new value: a list preference shows the entry label
 * matching the value, any other preference shows the value's text, and the change is accepted.
 */
package com.velretia.android.numberslite;

import android.preference.ListPreference;
import android.preference.Preference;

final class SummaryUpdateListener implements Preference.OnPreferenceChangeListener {
	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		String value = newValue.toString();
		if (preference instanceof ListPreference) {
			// show the entry label of the chosen value, not the raw value
			ListPreference listPreference = (ListPreference) preference;
			int index = listPreference.findIndexOfValue(value);
			// A value with no matching entry gives index -1, which clears the summary instead of
			// indexing past the entries array.
			preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
		} else {
			preference.setSummary(value);
		}
		return true;
	}
}
