/*
 * Screen that plays a traffic-info video feed, with a body text, a preview image and a play
 * button. onCreate finds the views, gives the button a VideoPlayClickListener that holds this
 * activity, and starts TrafficInfoLoadTask in the background. The fields are package-visible, so
 * those helper classes can reach them. The preview image is hidden in landscape and shown
 * otherwise, both at start and on each configuration change.
 */
package com.taltevio.hak;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.taltevio.cti.R;

public class TrafficInfoTVActivity extends HakActivity {

	VideoView videoView;
	TextView bodyText;
	String videoUrl;
	MediaController mediaController;
	Button seeTheShowButton;
	ImageView videoImage;
	com.taltevio.hak.model.VideoFeed trafficInfo;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Setting the controller to null and then reattaching it attaches the controller again to
		// the video view as laid out after the change.
		videoView.setMediaController(null);
		videoView.setMediaController(mediaController);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			videoImage.setVisibility(View.GONE);
		} else {
			videoImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_info_tv);

		setTitle(R.string.traffic_info_tv_title);

		videoView = (VideoView) findViewById(R.id.traffic_info_tv_video);

		bodyText = (TextView) findViewById(R.id.video_body);

		videoImage = (ImageView) findViewById(R.id.video_image);

		seeTheShowButton = (Button) findViewById(R.id.see_the_show);

		seeTheShowButton.setOnClickListener(new VideoPlayClickListener(this));

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		// The display rotation decides the image at start: only ROTATION_90 hides it, and 0, 180
		// and 270 all leave it visible.
		int orientation = wm.getDefaultDisplay().getOrientation();

		if (orientation == Surface.ROTATION_90) {
			videoImage.setVisibility(View.GONE);
		} else {
			videoImage.setVisibility(View.VISIBLE);
		}

		// execute gets an empty Integer array, so the task receives no parameters.
		new TrafficInfoLoadTask(this, (byte) 0).execute(new Integer[0]);
	}

}
