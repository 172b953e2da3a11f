/*
 * Click handler that builds a Google Translate address for the activity's page and chosen
 * language. It stores that address on the application context and closes the activity with result
 * code 1.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.appyet.activity.TranslateActivity;
import com.future.learn.R;

import app.core.log.ErrorLogger;

import java.net.URLEncoder;

public class TranslateClickListener implements View.OnClickListener
{
	public final TranslateActivity translateActivity;
	
	public TranslateClickListener(TranslateActivity translate)
	{
		translateActivity = translate;
	}
	
	@Override
	public void onClick(View v) 
	{
		try
        {
	        String url = "http://translate.google.com/translate?sl=auto&tl="
	        		+ TranslateActivity.getLanguage(translateActivity) + "&u=" + URLEncoder.encode(TranslateActivity.getUrl(translateActivity), "UTF-8");
	        translateActivity.getAppContext(translateActivity).setTranslatedUrl(url);
	        translateActivity.setResult(1);
	        translateActivity.finish();
        } 
		catch (Exception ex)
        {
			// Any failure is logged and shown as a toast. The activity stays open.
			ErrorLogger.log(ex);
	        Toast.makeText(translateActivity.getAppContext(translateActivity), R.string.standard_error_message, Toast.LENGTH_LONG).show();
        }
	}

}
