/*
 * Spinner selection handler that turns the chosen position into a language code and hands it to
 * the activity. It also saves the position in the default shared preferences.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.appyet.activity.TranslateActivity;
import com.future.learn.R;

public class TranslateLanguageListener implements AdapterView.OnItemSelectedListener
{
	public final TranslateActivity translateActivity;
	
	public TranslateLanguageListener(TranslateActivity translate)
	{
		translateActivity = translate;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int i, long id) 
	{
		// Position i indexes this array. The spinner entries must therefore match
		// translation_language_values in order and count, or an ArrayIndexOutOfBoundsException
		// follows.
		String[] languageCodes = translateActivity.getResources().getStringArray(R.array.translation_language_values);
		translateActivity.setLanguage(translateActivity, languageCodes[i]);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(translateActivity.getAppContext(translateActivity).preferences.context);
		SharedPreferences.Editor editor = prefs.edit();
		// Stores the position, not the language code, as a string: picking the third entry saves
		// "2". Reordering the array changes what an already saved value means.
		editor.putString("SETTINGS_TRANSLATE_LANGUAGEV3", String.valueOf(i));
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) 
		{
			editor.apply();
		}
		editor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		// Do nothing
	}

}
