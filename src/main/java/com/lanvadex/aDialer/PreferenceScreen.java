/*
 * Shows the app's settings. onCreate must call the superclass first, and then
 * addPreferencesFromResource inflates the preference XML, which keeps every change in the default
 * shared preferences.
 */
package com.lanvadex.aDialer;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen opened from the dialer's menu. It shows res/xml/preferences.xml, whose values
 * the activities read from the default shared preferences.
 */
public class PreferenceScreen extends PreferenceActivity {

    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
