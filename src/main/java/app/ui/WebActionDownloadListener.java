/*
 * Click handler that downloads the activity's URL through the system DownloadManager into the
 * app's download folder, shows a toast with the file name and closes the activity. If the d_2.a
 * check with the storage permission returns false, nothing is queued. The other d_2.a overload is
 * then called with code 123, and the activity stays open.
 */
package app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.appyet.activity.WebActionActivity;
import com.future.learn.R;

public class WebActionDownloadListener implements View.OnClickListener
{
	public final WebActionActivity webActionActivity;

	public WebActionDownloadListener(WebActionActivity webActionActivity)
	{
		this.webActionActivity = webActionActivity;
	}

	@Override
	public void onClick(View v)
	{
		// request permission at runtime
		String[] permissions = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		// The whole download path runs only when this returns true.
		if (f.f.c.f.c.d_2.a(webActionActivity, permissions))
		{
			// The folder is made sure to exist before the destination URI below points into it.
			WebActionActivity.getAppContext(webActionActivity).fileManager.ensureDownloadFolder();

			DownloadManager downloadManager = (DownloadManager) webActionActivity.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(WebActionActivity.getUrl(webActionActivity)));
			// The name taken from the URL is used as the file name, the notification title and the
			// toast text.
			String filename = WebActionActivity.getAppContext(webActionActivity).fileManager.getFileNameFromUrl(WebActionActivity.getUrl(webActionActivity));
			request.setDestinationUri(WebActionActivity.getAppContext(webActionActivity).fileManager.getDownloadUri(filename));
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
			if(WebActionActivity.getAppContext(webActionActivity).preferences.isDownloadOverWifiOnly()) {
				// With the wifi-only preference set, the download waits for wifi. Otherwise it may
				// use wifi or mobile data.
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
			}
			else {
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
			}
			// Roaming is refused in both network cases.
			request.setAllowedOverRoaming(false);
			request.setTitle(filename);
			request.setDescription(WebActionActivity.getUrl(webActionActivity));
			// enqueue returns at once; the system service carries on with the transfer after this
			// activity finishes.
			downloadManager.enqueue(request);
			Toast.makeText(WebActionActivity.getAppContext(webActionActivity), webActionActivity.getString(R.string.downloading) + ": "
					+ filename, Toast.LENGTH_LONG).show();
			// Closing happens only after the request is queued.
			webActionActivity.finish();
		}
		else
		{
			// Code 123 is the same value the other two download listeners pass.
			f.f.c.f.c.d_2.a(webActionActivity, null, 123, permissions);
		}
	}
}
