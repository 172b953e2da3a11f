/*
 * Robolectric tests that run each screen from its intent and check the outcome of its job: locale
 * and theme colours, profile cover, page translation, video errors, downloads and widget setup.
 * Helpers start and set up activities, pick out the single content view and check the one queued
 * download. Each test seeds preferences, documents or rows first and then starts the screen.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.appyet.activity.ProfileActivity;
import com.appyet.activity.TranslateActivity;
import com.appyet.activity.VideoPlayerActivity;
import com.appyet.activity.WebActionActivity;
import com.appyet.activity.WebBrowserActivity;
import com.appyet.activity.WhatsNewActivity;
import com.appyet.activity.WidgetConfigureActivity;
import com.appyet.context.ApplicationContext;
import com.appyet.provider.WidgetProvider;
import com.future.learn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;

import f.f.c.f.DocumentStore;

/** Each job started from its screen's intent, as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
	/**
	 * One URL serves every download test; its last path segment, guide.pdf, is the title and file
	 * name that queued() expects.
	 */
	private static final String FILE = "http://example.com/files/guide.pdf";
	/**
	 * The cast requires Robolectric's application to be ApplicationContext.
	 */
	private final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();

	private static <T extends Activity> T start(Class<T> type, Intent intent)
	{
		// setup() runs create, start, postCreate, resume and visible, so listeners attached in
		// onCreate are in place when the activity comes back.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static <T extends Activity> T start(Class<T> type, String url)
	{
		return start(type, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	private static View content(Activity activity)
	{
		// Screens built in code pass a single view to setContentView, and that view becomes the
		// first child of android.R.id.content.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void screenTakesSavedLanguageAndThemeColours()
	{
		// commit writes synchronously, so the language is saved before the screen is created.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SETTINGS_UI_LANGUAGE", "fr").commit();
		final WebActionActivity activity = start(WebActionActivity.class, FILE);

		assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
		// #3F51B5 with each channel at 80%
		assertEquals(0xFF324090, activity.getWindow().getStatusBarColor());
		activity.setActionBarColor(Color.RED);
		View bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
		// After the colour change, the bar container's mBackground field, read by reflection, must
		// hold a TransitionDrawable.
		assertTrue(ReflectionHelpers.getField(bar, "mBackground") instanceof TransitionDrawable);
		// A colour string that can't be parsed must throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> activity.setStatusBarColorFromString("not a colour"));
	}

	private static ImageView cover(String userId)
	{
		// DocumentStore.get calls its listener at once, so the cover is set by the time start
		// returns.
		Intent intent = new Intent().putExtra(ProfileActivity.EXTRA_USER_ID, userId);
		return ProfileActivity.getCoverImageView(start(ProfileActivity.class, intent));
	}

	@Test
	public void profileShowsCoverCentreCroppedOrPlaceholder()
	{
		// A URI that ImageView, under the stand-in view, can open here.
		String uri = "android.resource://com.future.learn/" + R.drawable.ic_photo_camera_white_24dp;
		DocumentStore.put("users/ann", Collections.<String, Object>singletonMap("coverUri", uri));
		ImageView view = cover("ann");
		// ImageView keeps the last URI or resource it was given in mUri and mResource, and setting
		// one clears the other; the null check below relies on that.
		assertEquals(uri, String.valueOf((Object) ReflectionHelpers.getField(view, "mUri")));
		// ImageView's default is FIT_CENTER, so CENTER_CROP shows the scale was set when the cover
		// was applied.
		assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());

		DocumentStore.put("users/bob", Collections.<String, Object>emptyMap());
		// bob's document lacks coverUri and nobody has no document at all; both must show the
		// camera placeholder.
		for (String userId : new String[] { "bob", "nobody" })
		{
			view = cover(userId);
			assertEquals(R.drawable.ic_photo_camera_white_24dp, (int) ReflectionHelpers.getField(view, "mResource"));
			assertNull(ReflectionHelpers.getField(view, "mUri"));
		}
	}

	@Test
	public void browserPageIsTranslatedIntoPickedLanguage()
	{
		// The query's ?, & and = must come through percent-encoded in the translated URL.
		WebBrowserActivity browser = start(WebBrowserActivity.class, "http://example.com/news?id=5&lang=en");
		// Item id 1 is the browser's Translate item.
		assertTrue(shadowOf(browser).clickMenuItem(1));
		Intent request = shadowOf(browser).getNextStartedActivityForResult().intent;

		TranslateActivity translate = start(TranslateActivity.class, request);
		((Spinner) translate.findViewById(R.id.translate_language)).setSelection(2);
		// Spinner reports a new selection through a posted callback, so the looper runs it before
		// the click reads the language.
		ShadowLooper.idleMainLooper();
		translate.findViewById(R.id.translate_button).performClick();

		assertEquals("2", PreferenceManager.getDefaultSharedPreferences(app).getString("SETTINGS_TRANSLATE_LANGUAGEV3", null));
		String url = app.getTranslatedUrl();
		// Position 2 yields tl=de. The page URL goes in u, encoded with : as %3A, / as %2F, ? as
		// %3F, = as %3D and & as %26.
		assertEquals("http://translate.google.com/translate?sl=auto&tl=de&u=http%3A%2F%2Fexample.com%2Fnews%3Fid%3D5%26lang%3Den", url);
		assertEquals(1, shadowOf(translate).getResultCode());
		assertTrue(translate.isFinishing());

		// Delivers the translate screen's result code to the browser as the system would, with no
		// data intent.
		shadowOf(browser).receiveResult(request, 1, null);
		// The browser must load the URL left in ApplicationContext, because the result carries no
		// intent.
		assertEquals(url, shadowOf((WebView) content(browser)).getLastLoadedUrl());
	}

	@Test
	public void videoErrorBeforePlaybackHandsVideoToAnotherApp()
	{
		// The platform's table knows mp4; Robolectric's starts empty.
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
		VideoPlayerActivity player = start(VideoPlayerActivity.class, "http://example.com/intro.mp4");
		// Calling the error listener before onPrepared acts as a failure to open. Returning true
		// tells VideoView the error is handled, so it shows no dialog of its own.
		assertTrue(shadowOf((VideoView) content(player)).getOnErrorListener().onError(null, 1, 0));

		assertEquals(player.getString(R.string.error_media_open), ShadowToast.getTextOfLatestToast());
		Intent intent = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://example.com/intro.mp4", intent.getDataString());
		// The type comes from the .mp4 extension through the mapping added above.
		assertEquals("video/mp4", intent.getType());
		assertTrue(player.isFinishing());
	}

	@Test
	public void videoErrorDuringPlaybackOnlyToasts()
	{
		VideoPlayerActivity player = start(VideoPlayerActivity.class, "http://example.com/intro.mp4");
		// onPrepared sets playbackStarted, so the error that follows counts as one during
		// playback.
		shadowOf((VideoView) content(player)).getOnPreparedListener().onPrepared(null);
		// Returning false leaves VideoView's own error handling to run as well.
		assertFalse(shadowOf((VideoView) content(player)).getOnErrorListener().onError(null, 1, 0));

		assertEquals(player.getString(R.string.error_media_playback), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(player).getNextStartedActivity());
		assertFalse(player.isFinishing());
	}

	private ShadowDownloadManager downloads()
	{
		return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
	}

	/** Checks the one queued request and gives its allowed network types. */
	private int queued()
	{
		// Exactly one request must be queued; none, or a repeat, fails here.
		assertEquals(1, downloads().getRequestCount());
		ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
		assertEquals(FILE, request.getUri().toString());
		assertEquals("guide.pdf", request.getTitle().toString());
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// The file is named from the URL, not from the x.bin in the content disposition that
		// pageDownload passes.
		assertEquals(Uri.fromFile(new File(folder, "guide.pdf")), request.getDestination());
		assertTrue(folder.isDirectory());
		return request.getAllowedNetworkTypes();
	}

	private <T extends Activity> T pageDownload(Class<T> type)
	{
		// The permission is granted first, because without it a download asks for the permission
		// instead of queuing.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		T activity = start(type, FILE);
		// Calls the page's download listener as the WebView would, for a 10-byte PDF.
		shadowOf((WebView) content(activity)).getDownloadListener().onDownloadStart(FILE, "agent", "attachment; filename=x.bin", "application/pdf", 10);
		return activity;
	}

	@Test
	public void webActionDownloadsOverWifiOnlyWhenSetAndCloses()
	{
		// With Wi-Fi only set, the request must allow NETWORK_WIFI alone.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SETTINGS_DOWNLOAD_OVER_WIFI_ONLY", true).commit();
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		WebActionActivity activity = start(WebActionActivity.class, FILE);
		content(activity).performClick();
		assertEquals(DownloadManager.Request.NETWORK_WIFI, queued());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void webActionWithoutPermissionAsksAndQueuesNothing()
	{
		WebActionActivity activity = start(WebActionActivity.class, FILE);
		content(activity).performClick();
		assertEquals(0, downloads().getRequestCount());
		// Without the permission nothing is queued, and the permission request uses code 123.
		assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void browserPageDownloadStaysOpen()
	{
		Activity activity = pageDownload(WebBrowserActivity.class);
		// With Wi-Fi only unset, both networks are allowed: NETWORK_WIFI | NETWORK_MOBILE.
		assertEquals(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE, queued());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void whatsNewPageDownloadStaysOpen()
	{
		Activity activity = pageDownload(WhatsNewActivity.class);
		queued();
		assertFalse(activity.isFinishing());
	}

	private WidgetConfigureActivity configureWidget7()
	{
		// getWritableDatabase creates the tables on first open. getModules orders by id, so News
		// (11) is at list position 0 and Events (12) at position 1.
		app.repository.getWritableDatabase().execSQL("INSERT INTO Module (ModuleId, Name) VALUES (11, 'News'), (12, 'Events')");
		// Binding id 7 to WidgetProvider lets the shadow AppWidgetManager keep the views drawn for
		// it, which getViewFor reads back.
		shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(7, new ComponentName(app, WidgetProvider.class));
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
		return start(WidgetConfigureActivity.class, intent);
	}

	@Test
	public void widgetPickSavesAndDrawsWidget()
	{
		WidgetConfigureActivity activity = configureWidget7();
		((ListView) content(activity)).performItemClick(null, 1, 0);

		// Position 1 was Events, so the expected row is widget 7, module 12, position 0. The
		// leading 1 proves exactly one row was saved.
		Cursor cursor = app.repository.getReadableDatabase().rawQuery("SELECT WidgetId, ModuleId, Position FROM Widget", null);
		assertTrue(cursor.moveToFirst());
		assertEquals("1: 7 12 0", cursor.getCount() + ": " + cursor.getLong(0) + " " + cursor.getLong(1) + " " + cursor.getLong(2));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The launcher needs the widget id back in a RESULT_OK intent before it adds the widget.
		assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		assertTrue(activity.isFinishing());
		View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(7);
		assertEquals("Events", ((TextView) widget.findViewById(R.id.widget_module_name)).getText().toString());
	}

	@Test
	public void widgetPickWithNoModuleShowsErrorAndStaysOpen()
	{
		WidgetConfigureActivity activity = configureWidget7();
		((ListView) content(activity)).performItemClick(null, 2, 0);
		// Position 2 is past both modules, so there is nothing to save; the result stays the
		// RESULT_CANCELED set first in onCreate.
		assertEquals(activity.getString(R.string.standard_error_message), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertFalse(activity.isFinishing());
	}
}
