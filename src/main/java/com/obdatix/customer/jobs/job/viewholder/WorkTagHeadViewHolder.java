/*
 * Job list header holder that extends the common job row with a background image supplied by a
 * WorkTagCallback and a layout chosen from the global work tag style. The image is loaded before
 * the base bind runs, and the bottom margin is forced to zero after it.
 */
package com.obdatix.customer.jobs.job.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdatix.common.entity.WorkEntity;
import com.obdatix.customer.jobs.R;

import modules.app.common.AppConstants;
import modules.app.common.util.StringUtil;
import modules.app.jobs.feature.list.worktag.WorkTagCallback;
import modules.tools.image.ImageLoaderUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorkTagHeadViewHolder extends CommonJobVH {

    public ImageView backImageView;
    public WorkTagCallback callback;
    public WorkTagHeadViewHolder(@NotNull Context context, @Nullable ViewGroup viewGroup) {
        super(context, viewGroup, getLayoutRes());
        backImageView = itemView.findViewById(R.id.ivWorkTagBack);
    }

    /**
     * Static because its result is passed to the super constructor, before any instance exists.
     * Styles "4" and "6" share the type4 layout, while "1" and any unknown style fall back to the
     * default head.
     */
    public static int getLayoutRes() {
        int type = -1;
        switch (AppConstants.workTagStyle) {
            case "1":
                type = 0;
                break;
            case "3":
                type = 1;
                break;
            case "4":
                type = 2;
                break;
            case "5":
                type = 4;
                break;
            case "6":
                type = 3;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                return R.layout.job_item_work_tag_head;
            case 1:
                return R.layout.job_item_work_tag_head_type3;
            case 2:
            case 3:
                return R.layout.job_item_work_tag_head_type4;
            case 4:
                return R.layout.job_item_work_tag_head_type5;
            default:
                return R.layout.job_item_work_tag_head;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull WorkEntity item, int position) {
        // A callback of another type leaves the one from an earlier bind in place, and an empty
        // image URL leaves the back image unchanged.
        if (getHolderCallback() instanceof WorkTagCallback) {
            callback = (WorkTagCallback) getHolderCallback();
        }
        if (callback != null && !StringUtil.isEmpty(callback.getImage())) {
            ImageLoaderUtil.getLoader().displayImage(backImageView, callback.getImage());
        }
        super.onBindViewHolder(item, position);
        // Set after the base bind so that this zero is the last value written; the cast expects
        // LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)itemView.getLayoutParams();
        layoutParams.bottomMargin = 0;
    }
}
