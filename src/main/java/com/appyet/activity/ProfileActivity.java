/*
 * Shows a user's cover picture in a full-screen image view. onCreate sets up the view first, then
 * asks DocumentStore for "users/" plus the USER_ID extra and hands the result to
 * ProfileCoverListener; the static getter gives code outside the class that view.
 */
package com.appyet.activity;

import android.os.Bundle;

import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.BaseActivity;
import app.ui.ProfileCoverListener;
import f.f.c.f.DocumentStore;

public class ProfileActivity extends BaseActivity
{
	public static final String EXTRA_USER_ID = "USER_ID";
	private SimpleDraweeView coverImageView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		coverImageView = new SimpleDraweeView(this);
		setContentView(coverImageView);
		// A missing extra gives the path "users/null".
		DocumentStore.get("users/" + getIntent().getStringExtra(EXTRA_USER_ID), new ProfileCoverListener(this));
	}

	public static SimpleDraweeView getCoverImageView(ProfileActivity activity)
	{
		return activity.coverImageView;
	}
}
