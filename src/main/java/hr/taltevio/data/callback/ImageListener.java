package hr.taltevio.data.callback;

import android.graphics.Bitmap;

/**
 * Callback for image loading operation.
 *
 */
public interface ImageListener 
{
    /** Called when loading started. */
    public void onStart();
    
    /** Called when the image is loaded. */
	public void onImageLoaded(Bitmap image);
}
