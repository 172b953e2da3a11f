// Stand-in for the runtime permission helper, under the name the app's code uses.
package f.f.c.f.c;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks that every listed permission is granted and requests them, ignoring the rationale.
 */
public class d_2
{
	public static boolean a(Context context, String[] permissions)
	{
		for (String permission : permissions)
		{
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
			{
				return false;
			}
		}
		return true;
	}

	public static void a(Activity activity, String rationale, int requestCode, String[] permissions)
	{
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}
}
