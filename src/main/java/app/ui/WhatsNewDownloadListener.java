/*
 * WebView download handler for the what's-new screen. It queues each file the page starts
 * downloading with the system DownloadManager into the app's download folder, and the screen stays
 * open. If the d_2.a check with the storage permission returns false, nothing is queued and the
 * other d_2.a overload gets code 123.
 */
package app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.appyet.activity.WhatsNewActivity;
import com.future.learn.R;

public class WhatsNewDownloadListener implements DownloadListener
{
	public final WhatsNewActivity whatsNewActivity;
	
	public WhatsNewDownloadListener(WhatsNewActivity whatsNew)
	{
		whatsNewActivity = whatsNew;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) 
	{
		// request permission at runtime
		String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		if (f.f.c.f.c.d_2.a(whatsNewActivity, permissions))
		{
			// The folder is made sure to exist before the destination URI below points into it.
			WhatsNewActivity.getAppContext(whatsNewActivity).fileManager.ensureDownloadFolder();

			DownloadManager downloadManager = (DownloadManager) WhatsNewActivity.getAppContext(whatsNewActivity).getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

			// Null is passed in place of the content disposition, so the name comes from the URL
			// and MIME type.
			String filename = WhatsNewActivity.getAppContext(whatsNewActivity).fileManager.guessFileName(null, url, mimetype);
			request.setDestinationUri(WhatsNewActivity.getAppContext(whatsNewActivity).fileManager.getDownloadUri(filename));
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
			if(WhatsNewActivity.getAppContext(whatsNewActivity).preferences.isDownloadOverWifiOnly()) {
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
			Toast.makeText(WhatsNewActivity.getAppContext(whatsNewActivity), whatsNewActivity.getString(R.string.downloading) + ": "
					+ filename, Toast.LENGTH_LONG).show();
		}
		else
		{
			// Code 123 is the same value the other two download listeners pass.
			f.f.c.f.c.d_2.a(whatsNewActivity, null, 123, permissions);
		}
	}

}
