/*
 * A single shared instance from getLoader wraps Glide: the two-argument displayImage loads a URL
 * straight into an ImageView, the callback overload decodes a Bitmap and reports the outcome, and
 * clear cancels. Glide.with(imageView) ties each request to the view, so a new load or clear on
 * that view replaces its earlier request.
 */
package modules.tools.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import lib.image.ImageLoadCallback;

/**
 * Loads images into views on Glide.
 */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil loader = new ImageLoaderUtil();

    public static ImageLoaderUtil getLoader() {
        return loader;
    }

    public void displayImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Cancels the view's pending load and empties it.
     */
    public void clear(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
    }

    /**
     * Also tells the callback how the load ended; the view shows the bitmap either way.
     */
    public void displayImage(ImageView imageView, String url, final ImageLoadCallback callback) {
        Glide.with(imageView).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                callback.onLoadFailed(e);
                // Returning false leaves the failure to Glide, so the target still gets its usual
                // error handling after the callback.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                callback.onResourceReady(resource);
                // Returning false lets Glide go on and put the bitmap into the view once the
                // callback has run.
                return false;
            }
        }).into(imageView);
    }
}
