// Stand-in for the image library's view hierarchy, under the name the app's code uses.
package com.facebook.i.f;

import android.widget.ImageView;

public class a_2
{
	public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

	public void a(ImageView.ScaleType scaleType)
	{
		this.scaleType = scaleType;
	}
}
