/*
 * Application class that builds the file, preferences and database helpers once at start-up. It
 * also carries the translated URL from the translate screen back to the browser. Activities reach
 * it through appContext, and WidgetProvider reaches it by casting getApplicationContext.
 */
package com.appyet.context;

import android.app.Application;

import com.appyet.data.Repository;
import com.appyet.manager.FileManager;
import com.appyet.manager.PreferencesManager;

public class ApplicationContext extends Application
{
	public FileManager fileManager;
	public PreferencesManager preferences;
	public Repository repository;
	// Set by the translate screen, read by the browser that asked for it.
	private String translatedUrl;

	@Override
	public void onCreate()
	{
		super.onCreate();
		fileManager = new FileManager();
		preferences = new PreferencesManager(this);
		repository = new Repository(this);
	}

	public String getTranslatedUrl()
	{
		return translatedUrl;
	}

	public void setTranslatedUrl(String url)
	{
		translatedUrl = url;
	}
}
