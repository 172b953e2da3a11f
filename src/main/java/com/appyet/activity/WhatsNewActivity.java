/*
 * Loads the intent's URL into a full-screen WebView and passes page downloads to
 * WhatsNewDownloadListener; the test expects a download to be queued while the page stays open.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.appyet.context.ApplicationContext;

import app.ui.BaseActivity;
import app.ui.WhatsNewDownloadListener;

/** Shows the what's-new page that its intent names. */
public class WhatsNewActivity extends BaseActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.setDownloadListener(new WhatsNewDownloadListener(this));
		setContentView(webView);
		webView.loadUrl(getIntent().getDataString());
	}

	public static ApplicationContext getAppContext(WhatsNewActivity activity)
	{
		return activity.appContext;
	}
}
