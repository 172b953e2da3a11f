/*
 * Helpers that darken a colour and look up a URL's MIME type in the platform's extension table.
 */
package common.util.helper;

import android.graphics.Color;
import android.webkit.MimeTypeMap;

import java.util.Locale;

public class AppUtils
{
	/** The colour darkened by factor (0.2 keeps 80% of each channel), alpha kept. */
	public static int shade(int color, double factor)
	{
		double keep = 1 - factor;
		// Each channel is multiplied and then truncated: #3F51B5 at factor 0.2 gives 63, 81 and
		// 181 times 0.8, which is 50.4, 64.8 and 144.8, so 50, 64 and 144, or #324090.
		return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
	}

	/** The MIME type of the URL's file extension, or null when it has none. */
	public static String getMimeType(String url)
	{
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension == null || extension.isEmpty())
		{
			return null;
		}
		// Lower-casing lets an upper-case extension match the table.
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
	}
}
