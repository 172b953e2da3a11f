/*
 * Browses the intent's URL in a WebView that has a Translate menu item. Choosing it starts
 * TranslateActivity for a result, passing the page's current URL. On result code 1, the browser
 * loads the URL that screen left in ApplicationContext. Page downloads go to
 * WebBrowserDownloadListener, which the test expects to queue the file while the browser stays
 * open.
 */
package com.appyet.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.appyet.context.ApplicationContext;
import com.future.learn.R;

import app.ui.BaseActivity;
import app.ui.WebBrowserDownloadListener;

public class WebBrowserActivity extends BaseActivity
{
	/**
	 * Serves as both the menu item id and the request code, so onActivityResult matches only the
	 * request started here.
	 */
	private static final int TRANSLATE = 1;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.setDownloadListener(new WebBrowserDownloadListener(this));
		setContentView(webView);
		webView.loadUrl(getIntent().getDataString());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(Menu.NONE, TRANSLATE, Menu.NONE, R.string.translate);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == TRANSLATE)
		{
			// getUrl gives the page shown now, which can differ from the intent's URL after links
			// are followed.
			startActivityForResult(new Intent(this, TranslateActivity.class).setData(Uri.parse(webView.getUrl())), TRANSLATE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// TranslateClickListener stores the URL, then sets result 1.
		if (requestCode == TRANSLATE && resultCode == 1)
		{
			webView.loadUrl(appContext.getTranslatedUrl());
		}
	}

	public static ApplicationContext getAppContext(WebBrowserActivity activity)
	{
		return activity.appContext;
	}
}
