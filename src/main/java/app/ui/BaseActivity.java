/*
 * Base activity that applies the app locale to its context, tints the status bar from a colour and
 * lets subclasses change the action bar colour with a fade. onCreate stores the application
 * context, tints the status bar from the theme's action bar colour, and then sets the action bar
 * to that same colour. setActionBarColor keeps its last drawable in backgroundDrawable, so each
 * later call fades from the previous colour. The height helpers read the action bar size
 * attribute, the content view and the platform status bar dimension.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.appyet.context.ApplicationContext;
import com.future.learn.R;

import app.core.locale.LocaleHelper;
import app.core.log.ErrorLogger;
import common.util.helper.AppUtils;
import config.theme.ThemeConfig;

public class BaseActivity extends AppCompatActivity
{
	/**
	 * Last colour drawable put on the action bar. It is null until the first setActionBarColor
	 * call, so that call sets the colour with no fade.
	 */
	public Drawable backgroundDrawable = null;
	public ApplicationContext appContext;

	public void setActionBarColor(int color)
	{
		ColorDrawable drawable = new ColorDrawable(color);
		if (backgroundDrawable == null)
		{
			getSupportActionBar().setBackgroundDrawable(drawable);
		}
		else
		{
			TransitionDrawable transition = new TransitionDrawable(new Drawable[] { backgroundDrawable, drawable });
			getSupportActionBar().setBackgroundDrawable(transition);
			// Cross-fades from the old colour to the new one over 200 ms.
			transition.startTransition(200);
		}
		// Kept so the next call has a colour to fade from.
		backgroundDrawable = drawable;
	}
	
	@Override
	public void attachBaseContext(Context newBase){
		super.attachBaseContext(LocaleHelper.wrap(newBase));
	}
	
	public int getActionBarHeight()
	{
		final TypedValue value = new TypedValue();
		final int[] attrsActionBarSize = { R.attr.actionBarSize };

		TypedArray array = obtainStyledAttributes(value.data, attrsActionBarSize);
		// Returns -1 when the attribute holds no dimension.
		int height = array.getDimensionPixelSize(0, -1);
		array.recycle();
		return height;
	}

	public int getContentHeight()
	{
		// Stays 0 until the content view has been laid out.
		return findViewById(android.R.id.content).getHeight();
	}

	public int getStatusBarHeight()
	{
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource does not exist, so the result then stays 0.
		if (resourceId > 0)
		{
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public void setStatusBarColorFromString(String color)
	{
		// An unparseable string makes Color.parseColor throw IllegalArgumentException. Only the
		// call inside setStatusBarColor is wrapped in a try, not this parse.
		setStatusBarColor(Color.parseColor(color));
	}

	public void applyStatusBarTheme()
	{
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
		{
			try {
				// The configured colour is passed to AppUtils.shade with factor 0.2. A bad colour
				// string is logged and not thrown.
				getWindow().setStatusBarColor(AppUtils.shade(Color.parseColor(ThemeConfig.ActionBarBgColor), 0.2));
			}
			catch (Exception ex) {
				ErrorLogger.log(ex);
			}
		}

	}

	public void setStatusBarColor(int color)
	{
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
		{
			try
			{
				getWindow().setStatusBarColor(AppUtils.shade(color, 0.2));
			}
			catch (Exception ex)
			{
				ErrorLogger.log(ex);
			}
		}
	}

	public void hideSoftKeyboard(View view) {
		if(view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flags 0 means no extra hide options. A null view does nothing.
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The cast assumes the application object is an ApplicationContext. Any other type throws
		// ClassCastException.
		this.appContext = (ApplicationContext)getApplicationContext();

		// Runs before super.onCreate, and setActionBarColor runs after it.
		this.applyStatusBarTheme();
		super.onCreate(savedInstanceState);
		// The first call sets the theme's colour; later ones fade from it.
		this.setActionBarColor(Color.parseColor(ThemeConfig.ActionBarBgColor));
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}
}
