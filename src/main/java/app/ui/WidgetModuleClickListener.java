/*
 * Item click handler for widget setup. It saves a Widget row linking the widget id being
 * configured to the clicked module, returns RESULT_OK with that id, draws the widget once and
 * closes the screen. Any failure is logged and shown as a toast, and the screen stays open.
 */
package app.ui;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.appyet.activity.WidgetConfigureActivity;
import com.appyet.data.Module;
import com.appyet.data.Widget;
import com.appyet.provider.WidgetProvider;
import com.future.learn.R;

import app.core.log.ErrorLogger;

public class WidgetModuleClickListener implements AdapterView.OnItemClickListener
{
	public final WidgetConfigureActivity widgetConfigActivity;

	public WidgetModuleClickListener(WidgetConfigureActivity widget)
	{
		widgetConfigActivity = widget;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			// The click position indexes the module adapter, so the list must show that adapter's
			// items in the same order.
			Module module = WidgetConfigureActivity.getModuleAdapter(widgetConfigActivity).getItem(position);
			Widget widget = new Widget();
			// The int widget id is widened to long for storage.
			widget.setWidgetId((long) widgetConfigActivity.appWidgetId);
			widget.setModuleId(module.getModuleId());
			// Each new row gets position 0.
			widget.setPosition(0L);
			// The row is written before the result is set and before updateAppWidget runs for the
			// same id.
			WidgetConfigureActivity.getAppContext(widgetConfigActivity).repository.saveWidget(widget);

			// It is the responsibility of the configuration activity to update the app widget
			Intent resultValue = new Intent();
			// The result carries the configured widget id under EXTRA_APPWIDGET_ID, and RESULT_OK
			// tells the host to keep the widget.
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetConfigActivity.appWidgetId);
			widgetConfigActivity.setResult(Activity.RESULT_OK, resultValue);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetConfigureActivity.getAppContext(widgetConfigActivity));
			// The widget is drawn here once, because the host does not update it after a
			// configuration activity returns.
			WidgetProvider.updateAppWidget(WidgetConfigureActivity.getAppContext(widgetConfigActivity), appWidgetManager, widgetConfigActivity.appWidgetId, 0);

			// Finish widget configuration
			widgetConfigActivity.finish();

		}
		catch (Exception ex)
		{
			// If saving fails, setResult with RESULT_OK is never reached.
			ErrorLogger.log(ex);
			Toast.makeText(WidgetConfigureActivity.getAppContext(widgetConfigActivity), R.string.standard_error_message, Toast.LENGTH_LONG).show();
		}

	}
}
