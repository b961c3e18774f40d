/*
 * Subclasses must supply onResourceReady; onLoadFailed defaults to a warning log, so overriding it
 * is optional.
 */
package lib.image;

import android.graphics.Bitmap;
import android.util.Log;

public abstract class ImageLoadCallback {

    public abstract void onResourceReady(Bitmap bitmap);

    public void onLoadFailed(Exception e) {
        Log.w("ImageLoadCallback", "image load failed", e);
    }
}
