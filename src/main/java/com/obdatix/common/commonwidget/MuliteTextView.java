/*
 * Loads an image URL through Glide into a custom target of size by size pixels, then places the
 * drawable in one of the four compound-drawable slots and leaves the other three empty.
 * Glide.with(this) ties the request to this view, and onLoadCleared empties every slot when Glide
 * releases the image.
 */
package com.obdatix.common.commonwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A TextView that shows a loaded icon beside its text.
 */
public class MuliteTextView extends TextView {

    public MuliteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the icon at url and shows it size x size px on one side: direction 0 left, 1 top,
     * 2 right, 3 bottom.
     */
    public void setDraw(String url, final int size, final int direction) {
        Glide.with(this).load(url).into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // setCompoundDrawables draws each drawable at its own bounds, so without this line
                // the icon would have none and not show.
                resource.setBounds(0, 0, size, size);
                Drawable[] drawables = new Drawable[4];
                // direction indexes a four-slot array, so it must be 0 to 3; other values throw
                // inside the callback.
                drawables[direction] = resource;
                setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                setCompoundDrawables(null, null, null, null);
            }
        });
    }
}
