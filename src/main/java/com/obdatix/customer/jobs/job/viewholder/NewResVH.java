/*
 * Binds one entry of a horizontal resource strip. render fills the title, image, padding and click
 * handling from a JumpEntity, reset blanks the row, and show sends an exposure event for whatever
 * entity render last stored. The tracking position entity given at construction is used by both
 * the click and the exposure events, and both report the index plus one. Call render before show;
 * after reset, show sends nothing because the stored entity is cleared.
 */
package com.obdatix.customer.jobs.job.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatix.common.entity.TrackPositionIdEntity;
import com.obdatix.common.route.entity.JumpEntity;
import com.obdatix.customer.jobs.R;

import modules.app.common.AppConstants;
import modules.app.common.util.ScreenUtil;
import modules.app.common.util.StringUtil;
import modules.app.common.util.TrackUtil;
import modules.app.router.api.route.navigation.RouterHelper;
import modules.app.router.api.route.jump.JumpUtil;
import modules.tools.tracker.auto.click.hook.ClickInstrument;
import modules.tools.image.ImageLoaderUtil;
import modules.ui.density.DisplayUtil;

public class NewResVH extends RecyclerView.ViewHolder {

    public View rootView;
    public ImageView imageView;
    public TextView titleView;
    public JumpEntity jumpEntity;
    public int position;
    public TrackPositionIdEntity mTrackPositionIdEntity;
    /**
     * Pixel sizes are converted once in the constructor, so render does not repeat the dp
     * conversion on every bind.
     */
    public int margin5dp;

    public int margin8dp;

    public int margin14dp;

    public int itemWidth;

    public int margin12dp;
    public int margin16dp;
    public int margin24dp;
    public int margin26dp;
    public int margin22dp;


    public NewResVH(View itemView, TrackPositionIdEntity mTrackPositionIdEntity) {
        super(itemView);

        rootView = itemView.findViewById(R.id.rootView);
        titleView = itemView.findViewById(R.id.title);
        imageView = itemView.findViewById(R.id.iv);
        this.mTrackPositionIdEntity = mTrackPositionIdEntity;

        margin5dp = DisplayUtil.dp2px(itemView.getContext(), 5);
        margin8dp = DisplayUtil.dp2px(itemView.getContext(), 8);
        margin14dp = DisplayUtil.dp2px(itemView.getContext(), 14);
        margin12dp = DisplayUtil.dp2px(itemView.getContext(), 12);
        margin16dp = DisplayUtil.dp2px(itemView.getContext(), 16);
        margin24dp = DisplayUtil.dp2px(itemView.getContext(), 24);
        margin26dp = DisplayUtil.dp2px(itemView.getContext(), 26);
        margin22dp = DisplayUtil.dp2px(itemView.getContext(), 22);
    }

    /**
     * Padding depends on the global home style and on where index falls in a list of size items.
     * With style "1" the first item gets a wider left edge and the last a wider right edge; when
     * size is 1, the index 0 branch wins.
     */
    public void render(final JumpEntity entity, final int index, int size) {
        if (AppConstants.homeStyle.equals("1")) {
            if (index == 0) {
                rootView.setPadding(margin12dp, 0, margin5dp, 0);
            } else if (index == size - 1) {
                rootView.setPadding(margin5dp, 0, margin24dp, 0);
            } else {
                rootView.setPadding(margin5dp, 0, margin5dp, 0);
            }
            // Five icons share the screen width minus 91dp. For example, a 1080px screen at
            // density 3 loses 273px, which leaves 807 / 5 = 161px per image after integer
            // division.
            itemWidth = (ScreenUtil.getScreenWidth(itemView.getContext()) - ScreenUtil.dp2px(itemView.getContext(), 91)) / 5;
            imageView.getLayoutParams().width = itemWidth;
        } else if (AppConstants.homeStyle.equals("3")) {
            if (index == 0) {
                rootView.setPadding(0, margin8dp, 0, margin12dp);
            } else {
                rootView.setPadding(margin22dp, margin8dp, 0, margin12dp);
            }
        }
        titleView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        this.position = index;
        this.jumpEntity = entity;
        titleView.setText(entity.title);
        // Clearing the image when there is no URL keeps a recycled row from showing the previous
        // entry's picture.
        if (!StringUtil.isEmpty(entity.image)) {
            ImageLoaderUtil.getLoader().displayImage(imageView, entity.image);
        } else {
            ImageLoaderUtil.getLoader().clear(imageView);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickInstrument.onClick(v);
                // The subsidy home route is opened directly through the router; every other jump
                // type goes through JumpUtil with the whole entity.
                if(!TextUtils.isEmpty(entity.jumpType) && "/subsidy/home".equals(entity.jumpType)){
                    RouterHelper.newInstance("/subsidy/home").navigation();
                }else {
                    JumpUtil.jump(v.getContext(), entity);
                }
                /**
                 * 点击埋点
                 */
                TrackUtil.statisticNewEventActionC(mTrackPositionIdEntity, index + 1, entity);
            }
        });
    }

    /**
     * Hides both views and drops the click listener and the entity, so a blank row does nothing on
     * tap and show skips its exposure event.
     */
    public void reset() {
        titleView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.INVISIBLE);
        itemView.setOnClickListener(null);
        jumpEntity = null;
    }

    public void show() {
        if (jumpEntity != null && mTrackPositionIdEntity != null) {
            TrackUtil.statisticNewEventActionP(mTrackPositionIdEntity, position + 1, jumpEntity);
        }
    }
}
