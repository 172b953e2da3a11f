/*
 * Gives download paths in the public Downloads folder and file names taken from URLs.
 * ensureDownloadFolder creates the folder, with its parents, when it is missing.
 */
package com.appyet.manager;

import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import java.io.File;

public class FileManager
{
	private File getDownloadFolder()
	{
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	}

	public void ensureDownloadFolder()
	{
		File folder = getDownloadFolder();
		if (!folder.exists())
		{
			folder.mkdirs();
		}
	}

	public Uri getDownloadUri(String filename)
	{
		return Uri.fromFile(new File(getDownloadFolder(), filename));
	}

	/** The last path segment, without the query. */
	public String getFileNameFromUrl(String url)
	{
		return Uri.parse(url).getLastPathSegment();
	}

	public String guessFileName(String contentDisposition, String url, String mimeType)
	{
		// URLUtil takes url first, so the arguments are passed in its order rather than this
		// method's.
		return URLUtil.guessFileName(url, contentDisposition, mimeType);
	}
}
