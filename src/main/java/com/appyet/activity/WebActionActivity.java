/*
 * Shows one download button for the intent's URL, and WebActionDownloadListener handles the click.
 * The tests expect a click to queue the file with DownloadManager and finish, with Wi-Fi only when
 * that setting is on. Without storage permission, the click requests it with code 123 and the
 * screen stays open.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.widget.Button;

import com.appyet.context.ApplicationContext;
import com.future.learn.R;

import app.ui.BaseActivity;
import app.ui.WebActionDownloadListener;

/** Acts on the URL of its intent's data. */
public class WebActionActivity extends BaseActivity
{
	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		url = getIntent().getDataString();
		Button download = new Button(this);
		download.setText(R.string.download);
		download.setOnClickListener(new WebActionDownloadListener(this));
		setContentView(download);
	}

	public static String getUrl(WebActionActivity activity)
	{
		return activity.url;
	}

	public static ApplicationContext getAppContext(WebActionActivity activity)
	{
		return activity.appContext;
	}
}
