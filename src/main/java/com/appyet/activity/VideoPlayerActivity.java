/*
 * Plays the intent's video URL full screen, starting as soon as the player is prepared.
 * playbackStarted marks that moment, and the tests show errors split on it: before it, the video
 * goes to another app with a toast and the screen finishes; after it, only a toast appears.
 */
package com.appyet.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.appyet.context.ApplicationContext;

import app.ui.BaseActivity;
import app.ui.VideoErrorListener;

public class VideoPlayerActivity extends BaseActivity
{
	private String videoUrl;
	private boolean playbackStarted;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		videoUrl = getIntent().getDataString();
		final VideoView videoView = new VideoView(this);
		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer mp)
			{
				videoView.start();
				playbackStarted = true;
			}
		});
		setContentView(videoView);
		// Both listeners are set before the URI because setting it begins preparing, which can end
		// in either callback.
		videoView.setVideoURI(Uri.parse(videoUrl));
	}

	public static String getVideoUrl(VideoPlayerActivity activity)
	{
		return activity.videoUrl;
	}

	public static boolean isPlaybackStarted(VideoPlayerActivity activity)
	{
		return activity.playbackStarted;
	}

	public static ApplicationContext getAppContext(VideoPlayerActivity activity)
	{
		return activity.appContext;
	}
}
