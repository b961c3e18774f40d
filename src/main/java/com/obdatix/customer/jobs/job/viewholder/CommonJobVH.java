/*
 * Binds a WorkEntity's title into tv_title and sets the item's bottom margin on every bind; click
 * and exposure tracking come from the base holder.
 */
package com.obdatix.customer.jobs.job.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.obdatix.common.commonadapter.dataEngine.DataEngineSimpleHolder;
import com.obdatix.common.entity.WorkEntity;
import com.obdatix.customer.jobs.R;

import modules.app.common.util.ScreenUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One job in a job list, in the layout the subclass gives.
 */
public class CommonJobVH extends DataEngineSimpleHolder<WorkEntity> {

    public CommonJobVH(@NotNull Context context, @Nullable ViewGroup viewGroup, int layoutRes) {
        super(context, viewGroup, layoutRes);
    }

    @Override
    public void onBindViewHolder(@NotNull WorkEntity item, int position) {
        // tv_title must be a TextView in the given layout; a null title leaves the view empty.
        setText(R.id.tv_title, item.title);
        // Jobs in a list stand 8dp apart.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // The cast holds because RecyclerView.LayoutParams extends MarginLayoutParams; at density
        // 3 this gives 8 × 3 + 0.5 truncated, 24px, set again on every bind so recycled views keep
        // the same gap.
        layoutParams.bottomMargin = ScreenUtil.dp2px(getContext(), 8);
    }
}
