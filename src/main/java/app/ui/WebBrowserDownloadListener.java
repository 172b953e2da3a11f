/*
 * WebView download handler that queues each file a page starts downloading with the system
 * DownloadManager, saving it in the app's download folder. It takes the URL and MIME type from the
 * WebView callback and does not close the browser. If the d_2.a check with the storage permission
 * returns false, nothing is queued and the other d_2.a overload gets code 123.
 */
package app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.appyet.activity.WebBrowserActivity;
import com.future.learn.R;

public class WebBrowserDownloadListener implements DownloadListener
{
	public final WebBrowserActivity webBrowserActivity;
	
	public WebBrowserDownloadListener(WebBrowserActivity browser)
	{
		webBrowserActivity = browser;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) 
	{
		// request permission at runtime
		String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		if (f.f.c.f.c.d_2.a(webBrowserActivity, permissions))
		{
			WebBrowserActivity.getAppContext(webBrowserActivity).fileManager.ensureDownloadFolder();

			// The DownloadManager service is taken from the application context, not from the
			// activity.
			DownloadManager downloadManager = (DownloadManager) WebBrowserActivity.getAppContext(webBrowserActivity).getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

			// Null is passed in place of the content disposition, so only the URL and MIME type
			// feed the name.
			String filename = WebBrowserActivity.getAppContext(webBrowserActivity).fileManager.guessFileName(null, url, mimetype);
			request.setDestinationUri(WebBrowserActivity.getAppContext(webBrowserActivity).fileManager.getDownloadUri(filename));
			// show notification
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			}
			else
			{
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			}
			// wifi only
			if(WebBrowserActivity.getAppContext(webBrowserActivity).preferences.isDownloadOverWifiOnly()) {
				// Wifi only when the preference is set. Otherwise wifi or mobile data may be used.
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
			}
			else {
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
			}
			// Roaming is refused in both network cases.
			request.setAllowedOverRoaming(false);
			request.setTitle(filename);
			request.setDescription(url);
			// The MIME type reported by the WebView is passed on with the request.
			request.setMimeType(mimetype);
			downloadManager.enqueue(request);
			// The browser stays open, so later downloads on the same page go through this method
			// again.
			Toast.makeText(WebBrowserActivity.getAppContext(webBrowserActivity), webBrowserActivity.getString(R.string.downloading) + ": "
					+ filename, Toast.LENGTH_LONG).show();
		}
		else
		{
			// Code 123 is the same value the other two download listeners pass.
			f.f.c.f.c.d_2.a(webBrowserActivity, null, 123, permissions);
		}
	}

}
