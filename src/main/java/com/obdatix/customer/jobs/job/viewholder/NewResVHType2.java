/*
 * Binds a JumpEntity into a home resource cell through the data-engine holder base.
 * onBindViewHolder fills the title and image, picks the left padding from the position and item
 * count, updates one reused TraceData with the 1-based position and entity, and registers rootView
 * for clicks. onViewClick then opens the entity stored by the latest bind. The item count comes
 * from the holder callback only when that callback implements ItemCountCallback.
 */
package com.obdatix.customer.jobs.job.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdatix.common.commonadapter.dataEngine.DataEngineSimpleHolder;
import com.obdatix.common.dataengine.bean.TraceData;
import com.obdatix.common.route.entity.JumpEntity;
import com.obdatix.customer.jobs.R;

import modules.app.common.util.StringUtil;
import modules.app.common.holder.callback.HolderCallback;
import modules.app.router.api.route.navigation.RouterHelper;
import modules.app.router.api.route.jump.JumpUtil;
import modules.tools.image.ImageLoaderUtil;
import modules.ui.density.DisplayUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewResVHType2 extends DataEngineSimpleHolder <JumpEntity>{
    public View rootView;
    public ImageView imageView;
    public TextView titleView;
    public JumpEntity item;
    public int itemCount;
    public TraceData traceData;
    public int margin16dp;
    public int margin20dp;
    public int margin26dp;

    public NewResVHType2(@NotNull Context context, @Nullable ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_at_home_new_res_type2);
        // Created once per holder with fixed ids and reused on every bind; each bind overwrites
        // its position and jump data.
        if(this.traceData == null){
            this.traceData = new TraceData(1001L, 1009L, 0L);

        }


        rootView = itemView.findViewById(R.id.rootView);
        titleView = itemView.findViewById(R.id.title);
        imageView = itemView.findViewById(R.id.iv);

        margin16dp = DisplayUtil.dp2px(itemView.getContext(), 16);
        margin20dp = DisplayUtil.dp2px(itemView.getContext(), 20);
        margin26dp = DisplayUtil.dp2px(itemView.getContext(), 26);

    }

    @Override
    public void onViewClick(int viewId) {
        super.onViewClick(viewId);
        // rootView is the only id this holder registers with setOnClick.
        if (viewId == R.id.rootView) {
            if(!TextUtils.isEmpty(item.jumpType) && "/subsidy/home".equals(item.jumpType)){
                RouterHelper.newInstance("/subsidy/home").navigation();
            }else {
                JumpUtil.jump(itemView.getContext(), item);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NotNull JumpEntity item, final int position) {
        this.item= item;
        // Without an ItemCountCallback, itemCount keeps its last value, which starts at 0, so such
        // holders take the 26dp padding branch.
        if(getHolderCallback() instanceof ItemCountCallback){
            itemCount = ((ItemCountCallback)getHolderCallback()).getItemCount();
        }
        // Only the first cell is flush. With 5 or fewer items the others get 26dp, otherwise 20dp;
        // for example, 8 items give positions 1 to 7 a 20dp left padding.
        if(position == 0){
            rootView.setPadding(0, 0, 0, 0);
        }else if( itemCount <= 5 ){
            rootView.setPadding(margin26dp, 0, 0, 0);
        }else {
            rootView.setPadding(margin20dp, 0, 0, 0);
        }

        titleView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        titleView.setText(this.item.title);
        if (!StringUtil.isEmpty(this.item.image)) {
            ImageLoaderUtil.getLoader().displayImage(imageView, this.item.image);
        } else {
            ImageLoaderUtil.getLoader().clear(imageView);
        }


        traceData.setPositionThi(position + 1);
        traceData.setJumpTrace(this.item);

        registerHolderView(traceData);

        setOnClick(R.id.rootView);
    }

    /**
     * Lets the adapter's callback report how many items the list holds, which is used above to
     * choose the spacing.
     */
    public interface ItemCountCallback extends HolderCallback {
        int getItemCount();
    }

}
