/*
 * Gives HorizontalContainer, per item of list, one view, optional params, trace data and a click
 * action, each asked by position together with the item. list is held by reference: the container
 * reads it when setAdapter builds the views and again at every exposure.
 */
package modules.app.common.widget.container;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obdatix.common.dataengine.bean.TraceData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Items of a HorizontalContainer: one chip view each, with its params, trace data and click.
 */
public abstract class LabelTagAdapter<T> {

    public final List<T> list;

    public LabelTagAdapter(List<T> list) {
        this.list = list;
    }

    /**
     * Returning null keeps the row's default params for that child.
     */
    @Nullable
    public abstract LinearLayout.LayoutParams getParams(int position);

    public abstract TraceData getTraceData(int position, T bean);

    public abstract void onItemClick(int position, T bean);

    @NotNull
    public abstract View getView(int position, T bean);
}
