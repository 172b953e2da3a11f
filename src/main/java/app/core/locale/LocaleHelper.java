/*
 * Builds a context whose resources use the language tag saved in default shared preferences, so
 * text follows the language picked in settings; with nothing saved, callers keep their own
 * context.
 */
package app.core.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper
{
	private static final String LANGUAGE_KEY = "SETTINGS_UI_LANGUAGE";

	/** The context with the saved UI language, or as it came when none is saved. */
	public static Context wrap(Context context)
	{
		String language = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, null);
		if (language == null)
		{
			return context;
		}
		// Copying leaves the incoming context's own configuration untouched.
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(Locale.forLanguageTag(language));
		return context.createConfigurationContext(config);
	}
}
