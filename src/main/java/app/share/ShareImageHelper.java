/*
 * Builds a task share image. It inflates a layout, fills in the share text, loads the user's
 * avatar (cut to a bordered circle) and a mini-program code image, and renders the whole layout to
 * a screen-sized bitmap for the callback once both loads have finished, whether they succeeded or
 * failed. Two one-element boolean arrays are shared by the two load listeners: each listener sets
 * its own flag, fires only if the other flag is already set, and then resets both. captureView
 * does the offscreen measure, layout and draw, and CircleTransform is the Glide step that makes
 * the round avatar.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdatix.common.R;
import com.obdatix.common.util.SPUtil;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import modules.app.common.util.ScreenUtil;
import lib.image.ImageLoadCallback;
import modules.tools.image.ImageLoaderUtil;

import java.security.MessageDigest;

public class ShareImageHelper {

    /**
     * mContext must be an Activity, because both Glide calls cast it. callback receives one bitmap
     * for each pair of finished loads.
     */
    public static void ShareTaskSalary(final Context mContext, String shareText, String miniCodeUrl, final ShareBitmapCallback callback) {
        //头像和小程序码都加载完成后再生成图片
        final boolean[] isHeadReady = {false};
        // One-element arrays let the anonymous listeners below change these flags, which captured
        // local booleans cannot allow.
        final boolean[] isMiniReady = {false};
        //加载通用的排版样式
        final View v = LayoutInflater.from(mContext).inflate(R.layout.task_share_pager_layout, null);
        // The view isn't attached to a window here, so these params only record the intended size.
        // captureView measures it at screen size explicitly.
        v.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext)));

        final ImageView mShareHead = v.findViewById(R.id.iv_share_head);
        TextView mShareContent = v.findViewById(R.id.tv_share_content);
        final ImageView mShareMiniCode = v.findViewById(R.id.iv_mini_code);
        //视图初始化
        mShareContent.setText(shareText);
        //头像圆角处理
        String headImageUrl = SPUtil.getHeadImage(mContext);

        RequestBuilder<Drawable> builder;
        if (TextUtils.isEmpty(headImageUrl)) {
            builder = Glide.with((Activity) mContext).load(R.drawable.resume_default_head);
        } else {
            builder = Glide.with((Activity) mContext).load(headImageUrl);
        }
        builder.transforms(new CenterCrop()).transform(new CircleTransform())
                .transition(new DrawableTransitionOptions().crossFade())
                .listener(new RequestListener<Drawable>() {
                    // A failed load also counts as done, so a missing avatar never blocks the
                    // share image. When the code image has finished too, the view is captured,
                    // passed to the callback, and both flags are reset.
                    private void checkReady() {
                        isHeadReady[0] = true;
                        if (isMiniReady[0]) {
                            Bitmap bitmap = viewToBitmap(v);
                            callback.createBitmap(bitmap);
                            isHeadReady[0] = false;
                            isMiniReady[0] = false;
                        }
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        checkReady();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // Translucent drawables get ARGB_8888 so their alpha is kept. Opaque ones
                        // use RGB_565, at two bytes per pixel instead of four.
                        Bitmap bitmap = Bitmap.createBitmap(width, height,
                                resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                        : Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        resource.setBounds(0, 0, width, height);
                        resource.draw(canvas);
                        mShareHead.setImageBitmap(bitmap);
                        checkReady();
                        // Returning false lets Glide go on to deliver the resource to the target
                        // as usual, after this listener has already set the bitmap.
                        return false;
                    }
                }).into(mShareHead);

        ImageLoaderUtil.getLoader().displayImage(mShareMiniCode, miniCodeUrl, new ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                mShareMiniCode.setImageBitmap(bitmap);
                checkReady();
            }

            @Override
            public void onLoadFailed(Exception e) {
                super.onLoadFailed(e);
                checkReady();
            }

            // Mirrors the avatar listener's check. It marks the code image as done, whether it
            // loaded or failed, and captures only if the avatar has already finished.
            private void checkReady() {
                isMiniReady[0] = true;
                if (isHeadReady[0]) {
                    Bitmap bitmap = viewToBitmap(v);
                    callback.createBitmap(bitmap);
                    isHeadReady[0] = false;
                    isMiniReady[0] = false;
                }
            }
        });
    }


    public static Bitmap viewToBitmap(View v) {
        return captureView(v);
    }

    /**
     * Measures the view with EXACTLY specs at screen size, lays it out at the origin, and draws it
     * into an RGB_565 bitmap with no alpha. On a 1080 × 2340 screen that bitmap takes 1080 × 2340
     * × 2 = 5,054,400 bytes. A null view returns null.
     */
    public static Bitmap captureView(View view) {
        if (view == null) return null;

        int width = ScreenUtil.getScreenWidth(view.getContext());
        int height = ScreenUtil.getScreenHeight(view.getContext());
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        width = ScreenUtil.getScreenWidth(view.getContext());
        height = ScreenUtil.getScreenHeight(view.getContext());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the canvas by the view's scroll offset so that the scrolled content lands at the
        // bitmap origin.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    public static class CircleTransform extends BitmapTransformation {

        public Paint borderPaint;
        public float borderWidth;

        public CircleTransform() {
            this(2, Color.WHITE);
        }

        public CircleTransform(int width, int color) {
            // The width is given in dp and converted with the system display density, so the
            // default 2 at density 3.0 gives a 6 px border.
            borderWidth = width * Resources.getSystem().getDisplayMetrics().density;
            borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(color);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }

        @Override
        public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

            return cropCircle(pool, toTransform);
        }

        private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // For example, a 200 × 300 source with a 6 px border gives size (int)(200 - 3) = 197,
            // x = (200 - 197) / 2 = 1 and y = (300 - 197) / 2 = 51, which is a centered square.
            // outWidth and outHeight play no part.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // ARGB_8888 keeps the corners outside the circle transparent. A new bitmap is created
            // only when the pool returns none.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (borderPaint != null) {
                // A stroke is centered on its path, so shrinking the radius by half the border
                // width keeps the border inside the bitmap. With r = 98.5 and a 6 px border, the
                // stroke spans radii 92.5 to 98.5.
                canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
            }
            return result;
        }
    }
}
