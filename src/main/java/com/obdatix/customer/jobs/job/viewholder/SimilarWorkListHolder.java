/*
 * Shows a horizontal row of label chips built from a list of LabelInfo. Each bind installs a fresh
 * LabelTagAdapter on the HorizontalContainer, and that adapter gives every chip the same layout
 * params, its own trace data and a jump built from the label's key and param. The row itself
 * registers for exposure under the holder's TraceData, and callbackExposure passes a row exposure
 * on to the container.
 */
package com.obdatix.customer.jobs.job.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.obdatix.common.commonadapter.dataEngine.DataEngineMuliteHolder;
import com.obdatix.common.commonwidget.MuliteTextView;
import com.obdatix.common.commonwidget.scrollcontainer.HorizontalContainer;
import com.obdatix.common.dataengine.bean.TraceData;
import com.obdatix.common.entity.TrackPositionIdEntity;
import com.obdatix.common.route.entity.JumpEntity;
import com.obdatix.customer.jobs.R;
import com.obdatix.customer.jobs.job.entity.LabelInfo;
import com.obdatix.lib.qtsrouterapi.route.entity.BaseJumpEntity;

import modules.app.common.util.ListUtil;
import modules.app.common.util.ScreenUtil;
import modules.app.common.widget.container.LabelTagAdapter;
import modules.app.router.api.route.jump.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SimilarWorkListHolder extends DataEngineMuliteHolder<ArrayList<LabelInfo>> {
    public final HorizontalContainer<LabelInfo> workContainer;
    /**
     * One params object is shared by every chip: wrap-content width, then, set in the constructor,
     * a 32dp height and an 8dp right gap.
     */
    public final LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public int marginRight;
    public final TraceData traceData =  new TraceData();
    /**
     * Id pair used for every chip's trace position; each chip's 1-based index is added per item.
     */
    public final TrackPositionIdEntity trackPositionId = new TrackPositionIdEntity(2111L, 1003L);
    public int iconSize;
    public List<LabelInfo> labelList;

    public SimilarWorkListHolder(@NotNull Context context, @org.jetbrains.annotations.Nullable ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.similar_work_layout);
        marginRight = ScreenUtil.dp2px(getContext(), 8);
        itemLayoutParams.height = ScreenUtil.dp2px(getContext(), 32);
        itemLayoutParams.rightMargin = marginRight; //设置右间距
        iconSize = ScreenUtil.dp2px(context, 24);
        workContainer = (HorizontalContainer<LabelInfo>) getView(R.id.rv_work);
    }

    @Override
    public void onBindViewHolder(@NotNull final ArrayList<LabelInfo> data, int position) {
        // Null or empty data returns before the adapter and labelList change, so the container
        // keeps what the previous bind set.
        if (ListUtil.isEmpty(data)) {
            return;
        }
        this.labelList = data;
        workContainer.setAdapter(new LabelTagAdapter<LabelInfo>(data) {
            @Nullable
            @Override
            public LinearLayout.LayoutParams getParams(int position) {
                return itemLayoutParams;
            }

            @Override
            public TraceData getTraceData(int position, LabelInfo bean) {
                // Each chip gets its own TraceData. For example, the third chip is traced at
                // position 3, with page_args holding a JSON object of its labelId and labelName as
                // strings.
                TraceData traceData = new TraceData();
                traceData.setTracePositon(trackPositionId, position + 1L);
                Map<String, String> map = new HashMap<>();
                map.put("labelId", bean.getLabelId() + "");
                map.put("labelName", bean.getLabelName());
                traceData.page_args = JSON.toJSONString(map);
                return traceData;
            }

            @Override
            public void onItemClick(int position, LabelInfo bean) {
                // Only the key and param are copied into a new JumpEntity; its other jump fields
                // keep their defaults.
                BaseJumpEntity baseJumpEntity = new JumpEntity();
                baseJumpEntity.jumpKey = bean.getJumpKey();
                baseJumpEntity.param = bean.getParam();
                JumpUtil.jump(SimilarWorkListHolder.this.getContext(), baseJumpEntity);
            }

            @NotNull
            @Override
            public View getView(int position, LabelInfo bean) {

                // Inflated without a parent, so a new chip view is built on every call; the icon
                // is drawn at 24dp.
                View childView = LayoutInflater.from(SimilarWorkListHolder.this.getContext()).inflate(R.layout.similar_work_item, null);

                MuliteTextView tvRecommend = childView.findViewById(R.id.tvRecommend);
                tvRecommend.setText(bean.getLabelName());
                tvRecommend.setDraw(bean.getIcon(), iconSize, 0);
                return childView;
            }
        });
        registerPartHolderView(R.id.rv_work, traceData);
    }

    @Override
    public void callbackExposure(int position) {
        super.callbackExposure(position);
        if(null != workContainer) {
            workContainer.onParentShow();
        }
    }
}
