/*
 * Logs an exception and its stack trace at error level; a null message is logged as the text
 * "null".
 */
package app.core.log;

import android.util.Log;

public class ErrorLogger
{
	public static void log(Exception ex)
	{
		Log.e("ErrorLogger", String.valueOf(ex.getMessage()), ex);
	}
}
