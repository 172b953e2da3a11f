/*
 * Lists every module in the database for the widget id that the launcher passes in, and
 * WidgetModuleClickListener handles the pick. The tests expect a valid pick to save a Widget row
 * at position 0, return RESULT_OK with the id, draw the widget and finish. A position with no
 * module shows an error and keeps the cancelled result.
 */
package com.appyet.activity;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.appyet.context.ApplicationContext;
import com.appyet.data.Module;

import app.ui.BaseActivity;
import app.ui.WidgetModuleClickListener;

/** The launcher's configure screen for a new widget: the user picks the module it shows. */
public class WidgetConfigureActivity extends BaseActivity
{
	public int appWidgetId;
	private ArrayAdapter<Module> moduleAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Backing out without a pick must not add the widget.
		setResult(RESULT_CANCELED);
		// A missing extra leaves INVALID_APPWIDGET_ID, which is 0.
		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		moduleAdapter = new ArrayAdapter<Module>(this, android.R.layout.simple_list_item_1, appContext.repository.getModules());
		ListView list = new ListView(this);
		list.setAdapter(moduleAdapter);
		list.setOnItemClickListener(new WidgetModuleClickListener(this));
		setContentView(list);
	}

	public static ArrayAdapter<Module> getModuleAdapter(WidgetConfigureActivity activity)
	{
		return activity.moduleAdapter;
	}

	public static ApplicationContext getAppContext(WidgetConfigureActivity activity)
	{
		return activity.appContext;
	}
}
