/*
 * Draws home-screen widgets from saved placements. onUpdate redraws every id at position 0.
 * updateAppWidget looks up the module stored for that id and position and pushes a RemoteViews
 * showing its name. It reaches the repository by casting the application context to
 * ApplicationContext.
 */
package com.appyet.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.appyet.context.ApplicationContext;
import com.appyet.data.Module;
import com.future.learn.R;

public class WidgetProvider extends AppWidgetProvider
{
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		for (int appWidgetId : appWidgetIds)
		{
			updateAppWidget(context, appWidgetManager, appWidgetId, 0);
		}
	}

	/** Draws the widget with the name of its module at that position. */
	public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int position)
	{
		Module module = ((ApplicationContext) context.getApplicationContext()).repository.getWidgetModule(appWidgetId, position);
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
		// With no saved row the label is empty, so a widget that has not been configured shows
		// blank text.
		views.setTextViewText(R.id.widget_module_name, module == null ? "" : module.toString());
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}
}
