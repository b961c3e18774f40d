/*
 * Callback interface with one method, createBitmap, which is handed a Bitmap.
 */
package app.share;

import android.graphics.Bitmap;

public interface ShareBitmapCallback {

    void createBitmap(Bitmap bitmap);
}
