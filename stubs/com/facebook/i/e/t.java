// Stand-in for the image library's scale types, under the name the app's code uses; g is centre crop.
package com.facebook.i.e;

import android.widget.ImageView;

public class t
{
	public static final ImageView.ScaleType g = ImageView.ScaleType.CENTER_CROP;
}
