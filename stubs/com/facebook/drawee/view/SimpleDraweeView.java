// Stand-in for the image library's image view: a plain ImageView that applies its hierarchy's scale type.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.i.f.a_2;

public class SimpleDraweeView extends ImageView
{
	private a_2 hierarchy = new a_2();

	public SimpleDraweeView(Context context)
	{
		super(context);
	}

	public a_2 getHierarchy()
	{
		return hierarchy;
	}

	public void setHierarchy(a_2 hierarchy)
	{
		this.hierarchy = hierarchy;
		setScaleType(hierarchy.scaleType);
	}

	public void setImageURI(String uri)
	{
		// Sets the URI on ImageView at once, whereas Fresco loads it asynchronously.
		setImageURI(Uri.parse(uri));
	}

	public void setActualImageResource(int resourceId)
	{
		setImageResource(resourceId);
	}
}
