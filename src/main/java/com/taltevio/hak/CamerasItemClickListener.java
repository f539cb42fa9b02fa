/*
 * Opens the camera sub-category screen for a tapped row and passes the location name of the
 * PointOfInterest at that position under the "cameraLocationName" extra.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.taltevio.hak.model.PointOfInterest;

final class CamerasItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    CamerasItemClickListener(CamerasActivity camerasactivity) {
        activity = camerasactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity, CamerasSubCategoryActivity.class);
        // Position i indexes activity.cameras directly, so the list must show the cameras in the
        // same order.
        intent.putExtra("cameraLocationName", ((PointOfInterest)activity.cameras.get(i)).getLocationName());
        activity.startActivity(intent);
    }

    final CamerasActivity activity;
}
