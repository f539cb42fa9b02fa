/*
 * Builds one swipeable page per camera in the activity's cameraImages list on a background thread.
 * Each page gets its title, info and description text, and its camera image is fetched through
 * ApiRequest. onPreExecute looks up the page control and both progress bars first, because
 * onProgressUpdate and onPostExecute use them. A page whose image loaded is scaled and passed
 * through publishProgress, and onProgressUpdate appends it to the activity's swipe view on the UI
 * thread. A page whose image came back null is dropped and only sets hasMissingImage, and
 * onPostExecute then shows one error dialog and hides both progress bars.
 */
package com.taltevio.hak;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.Camera;
import com.taltevio.swipeview.PageControl;
import com.taltevio.hak.utils.ApiRequest;
import com.taltevio.hak.utils.LanguageUtils;

import java.util.Iterator;

final class CameraImagesLoadTask extends AsyncTask {

    private CameraImagesLoadTask(CameraImagesActivity cameraimagesactivity) {
        activity = cameraimagesactivity;
    }


    CameraImagesLoadTask(CameraImagesActivity cameraimagesactivity,
                         byte byte0)
    {
        this(cameraimagesactivity);
    }

    protected final Object doInBackground(Object params[])
    {
        View aview[];
        for (Iterator<Camera> iterator = activity.cameraImages.iterator(); iterator.hasNext();)
        {
            View view = View.inflate(activity, R.layout.camera_images_single_image, null);
            Camera camImg = iterator.next();
            TextView textView = (TextView)view.findViewById(R.id.title);
            TextView textView1;
            TextView textView2;
            String url;
            ImageView imageView;
            ApiRequest apirequest;
            // A field holding the literal text "null" counts as absent; INVISIBLE rather than GONE
            // keeps the view's space in the page layout.
            if(!camImg.getTitle().equals("null"))
                textView.setText(camImg.getTitle());
            else
                textView.setVisibility(View.INVISIBLE);
            textView1 = (TextView)view.findViewById(R.id.info_text);
            if(!camImg.getInfoText().equals("null"))
                textView1.setText(camImg.getInfoText());
            else
                textView1.setVisibility(View.INVISIBLE);
            textView2 = (TextView)view.findViewById(R.id.description);
            if(!camImg.getDescription().equals("null"))
                textView2.setText(camImg.getDescription());
            else
                textView2.setVisibility(View.INVISIBLE);
            imageView = (ImageView)view.findViewById(R.id.camera_image);
            // The token is appended to the pattern before formatting. The %d then takes the camera
            // id and %s the saved language symbol, which falls back to "en" when the activity is
            // multilingual and "hr" otherwise.
            url = String.format(new StringBuilder().append("https://www.traffic-cams.example/api/rest//2.0/cams/%d/?lang=%s&token=").append(LanguageUtils.getToken(activity.multilingual)).toString(), new Object[] {
                Integer.valueOf(camImg.getCamId()), PreferenceManager.getDefaultSharedPreferences(activity).getString("CHOSEN_LANGUAGE_SYMBOL", activity.multilingual ? "en" : "hr")
            });
            apirequest = new ApiRequest(activity, url, 1);
            apirequest.execute();
            Bitmap bm = apirequest.getBitmap();
            if (bm == null)
            {
                hasMissingImage = true;
            }
            else
            {
                // Scale the image to the screen width minus a margin.
                int width = activity.getWindowManager().getDefaultDisplay().getWidth() - 50;
                Bitmap camera_image = bm;
                int i = camera_image.getWidth();
                int j = camera_image.getHeight();
                // One factor for both axes keeps the aspect ratio. For a 1030 px wide display,
                // width is 980, so a 640 x 480 image gets f = 980 / 640 = 1.53125 and becomes
                // about 980 x 735.
                float f = (float)width / (float)i;
                Matrix matrix = new Matrix();
                matrix.postScale(f, f);
                // createBitmap with the matrix returns the scaled copy; the final true turns on
                // filtering while scaling.
                imageView.setImageBitmap(Bitmap.createBitmap(camera_image, 0, 0, i, j, matrix, true));
                aview = (new View[] {
                    view
                });
                // Each page is handed over as soon as its image is ready, so it can appear before
                // the next camera is fetched.
                publishProgress(aview);
            }
        }

        return null;
    }

    protected final void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        if(hasMissingImage)
            activity.showErrorDialog(true, new String[0]);
        loadingStatusBar.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
        pageControl = (PageControl)activity.findViewById(R.id.page_control);
        loadingBar = (ProgressBar)activity.findViewById(R.id.loading);
        loadingStatusBar = (ProgressBar)activity.findViewById(R.id.loading_status_bar);
    }

    protected final void onProgressUpdate(Object values[])
    {
        View aview[] = (View[]) values;
        super.onProgressUpdate(aview);
        // The page control is set again after every added page. The status bar then becomes
        // visible and the main spinner is hidden once the first page arrives.
        activity.swipeView.addView(aview[0]);
        activity.swipeView.setPageControl(pageControl);
        loadingStatusBar.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    final CameraImagesActivity activity;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs after
     * doInBackground has returned.
     */
    private boolean hasMissingImage;
    private ProgressBar loadingBar;
    private ProgressBar loadingStatusBar;
    private PageControl pageControl;
}
