/*
 * Reads settings from default shared preferences on every call, so a change shows at once;
 * Wi-Fi-only downloads are off until set.
 */
package com.appyet.manager;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferencesManager
{
	public final Context context;

	public PreferencesManager(Context context)
	{
		this.context = context;
	}

	public boolean isDownloadOverWifiOnly()
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SETTINGS_DOWNLOAD_OVER_WIFI_ONLY", false);
	}
}
