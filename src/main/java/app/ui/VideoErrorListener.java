/*
 * Player error handler. If playback never started, it reports that the media could not be opened,
 * offers the video URL to another app through ACTION_VIEW and closes the player. Once playback has
 * started, it only shows a playback error.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import com.appyet.activity.VideoPlayerActivity;
import com.future.learn.R;

import common.util.helper.AppUtils;

public class VideoErrorListener implements MediaPlayer.OnErrorListener
{
	public final VideoPlayerActivity videoActivity;
	
	public VideoErrorListener(VideoPlayerActivity videoPlayer)
	{
		videoActivity = videoPlayer;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) 
	{
		//error
		if (!VideoPlayerActivity.isPlaybackStarted(videoActivity))
		{
			Toast.makeText(VideoPlayerActivity.getAppContext(videoActivity), R.string.error_media_open, Toast.LENGTH_LONG).show();

			// Both the MIME type and the view intent are built from the same video URL.
			String mime = AppUtils.getMimeType(VideoPlayerActivity.getVideoUrl(videoActivity));
			final Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(VideoPlayerActivity.getVideoUrl(videoActivity)));
			// setType alone would clear the data URI
			videoIntent.setDataAndType(videoIntent.getData(), mime);
			videoActivity.startActivity(videoIntent);
			videoActivity.finish();
			// True marks the error as handled, so MediaPlayer does not go on to call its
			// completion listener.
			return true;
		}
		else 
		{
			Toast.makeText(VideoPlayerActivity.getAppContext(videoActivity), R.string.error_media_playback, Toast.LENGTH_LONG).show();
			// False lets MediaPlayer call its completion listener after this error.
			return false;
		}
	}

}
