/*
 * Switches the traffic info screen into video playback. It blacks out the main layout background,
 * hides the info and title bar layouts and shows the video view. It then attaches a
 * MediaController anchored to that view and starts playing the traffic info's video URL.
 */
package com.taltevio.hak;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;

final class VideoPlayClickListener implements android.view.View.OnClickListener {
	final TrafficInfoTVActivity activity;

	VideoPlayClickListener(TrafficInfoTVActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		((RelativeLayout) activity.findViewById(R.id.main_layout))
				.setBackgroundResource(R.color.black);
		((RelativeLayout) activity.findViewById(R.id.info_layout))
				.setVisibility(View.GONE);
		((RelativeLayout) activity.findViewById(R.id.title_bar_layout))
				.setVisibility(View.GONE);
		activity.videoView.setVisibility(View.VISIBLE);

		// A new controller is created on every click and replaces the one held in the activity's
		// field.
		activity.mediaController = new MediaController(activity);
		activity.mediaController.setAnchorView(activity.videoView);
		activity.videoView.setMediaController(activity.mediaController);
		activity.videoView.setVideoURI(Uri.parse(activity.trafficInfo.getVideoUrl()));
		activity.videoView.start();

	}
}
