/*
 * Binds a single title string into the sign-failed job section header, adding an 8dp bottom margin
 * to the row when the home style is "3".
 */
package com.obdatix.customer.jobs.job.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatix.common.commonadapter.dataEngine.DataEngineSimpleHolder;
import com.obdatix.customer.jobs.R;

import modules.app.common.AppConstants;
import modules.app.common.util.ScreenUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignFailedJobTitleVh  extends DataEngineSimpleHolder<String> {
    public SignFailedJobTitleVh(@NotNull Context context, @Nullable ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.sign_failed_job_title_layout);
    }

    @Override
    public void onBindViewHolder(@NotNull String data, int position) {
        if (AppConstants.homeStyle.equals("3")){
            // The margin is written into the RecyclerView layout params in place; other styles
            // leave whatever margin the params already hold.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtil.dp2px(itemView.getContext(),8);
        }
        setText(R.id.recommend_title,data);

    }
}
