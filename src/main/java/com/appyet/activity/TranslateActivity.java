/*
 * Lets the user choose a language for translating the page URL in the intent's data. onCreate
 * fills the spinner and selects the saved position, then attaches TranslateLanguageListener and
 * TranslateClickListener; the static accessors expose url, language and the app context outside
 * the class. The test shows that a click saves the position, leaves the translated URL in
 * ApplicationContext, returns result 1 and finishes.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.appyet.context.ApplicationContext;
import com.future.learn.R;

import app.ui.BaseActivity;
import app.ui.TranslateClickListener;
import app.ui.TranslateLanguageListener;

/** Picks the language to translate the intent's page URL into. */
public class TranslateActivity extends BaseActivity
{
	private String url;
	/**
	 * Changed only through setLanguage, and null until that is called.
	 */
	private String language;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translate);
		url = getIntent().getDataString();
		Spinner spinner = (Spinner) findViewById(R.id.translate_language);
		// The saved position that is selected next is a decimal string; with none saved, "0" picks
		// the first entry, and a non-numeric value makes parseInt throw NumberFormatException.
		spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.translation_language_names, android.R.layout.simple_spinner_item));
		// The listener saves the position, not the code.
		spinner.setSelection(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("SETTINGS_TRANSLATE_LANGUAGEV3", "0")));
		spinner.setOnItemSelectedListener(new TranslateLanguageListener(this));
		findViewById(R.id.translate_button).setOnClickListener(new TranslateClickListener(this));
	}

	public static String getUrl(TranslateActivity activity)
	{
		return activity.url;
	}

	public static String getLanguage(TranslateActivity activity)
	{
		return activity.language;
	}

	public static void setLanguage(TranslateActivity activity, String language)
	{
		activity.language = language;
	}

	public static ApplicationContext getAppContext(TranslateActivity activity)
	{
		return activity.appContext;
	}
}
