/*
 * Shows a swipeable set of camera images. The list and the title come from the launching intent's
 * extras, and a load task bound to this activity fills the swipe view.
 */
package com.taltevio.hak;

import android.os.Bundle;

import com.taltevio.cti.R;
import com.taltevio.swipeview.SwipeView;

import java.util.ArrayList;

public class CameraImagesActivity extends HakActivity {

    ArrayList cameraImages = new ArrayList();
    SwipeView swipeView;
    private String title;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_images);

        final Bundle extras = getIntent().getExtras();

        // Needs intent extras: when getExtras() returns null this line throws.
        cameraImages = (ArrayList) extras.getSerializable("cameraImages");
        title = extras.getString("title");
        setTitleText(title);
        swipeView = (SwipeView) findViewById(R.id.swipe_view);

        new CameraImagesLoadTask(this, (byte) 0).execute();


	}
}
