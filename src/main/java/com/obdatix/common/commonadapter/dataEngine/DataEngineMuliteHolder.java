/*
 * Base RecyclerView holder that inflates the item layout, leaves binding to subclasses through
 * onBindViewHolder, and keeps trace data for tracking. registerHolderView and
 * registerPartHolderView store the TraceData that onViewClick and callbackExposure later pass to
 * TrackUtil. setOnClick routes a view's clicks into onViewClick, so registration should happen
 * before the user can click if the click is to carry the right data. holderCallback is only stored
 * here and handed back by its getter.
 */
package com.obdatix.common.commonadapter.dataEngine;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatix.common.dataengine.bean.TraceData;

import modules.app.common.holder.callback.HolderCallback;
import modules.app.common.util.TrackUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holder driven by the data-engine adapter: it inflates its layout into the parent, binds one
 * item, and reports the trace data it registered when the adapter shows it or a view is clicked.
 */
public abstract class DataEngineMuliteHolder<T> extends RecyclerView.ViewHolder {

    private final Context context;
    private HolderCallback holderCallback;
    private TraceData holderTraceData;
    /**
     * Per-view trace data keyed by view id; registering the same id again replaces its earlier
     * entry.
     */
    private final SparseArray<TraceData> partTraceData = new SparseArray<>();

    public DataEngineMuliteHolder(@NotNull Context context, @Nullable ViewGroup viewGroup, int layoutRes) {
        // attachToRoot false leaves adding the view to the RecyclerView; the parent only lets the
        // inflater build layout params from the XML, and a null parent gives the root none.
        super(LayoutInflater.from(context).inflate(layoutRes, viewGroup, false));
        this.context = context;
    }

    public abstract void onBindViewHolder(@NotNull T data, int position);

    public Context getContext() {
        return context;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * The view with this id must be a TextView, or the cast throws ClassCastException.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * A click on that view calls onViewClick with its id.
     */
    public void setOnClick(final int viewId) {
        // Replaces any listener the view had; viewId must exist in this item layout, since getView
        // returns null otherwise.
        getView(viewId).setOnClickListener(v -> onViewClick(viewId));
    }

    /**
     * Reports the click with the trace data registered for that view, else the holder's.
     */
    public void onViewClick(int viewId) {
        // SparseArray.get falls back to holderTraceData when the view has no entry; if that is
        // null too, TrackUtil reports nothing.
        TrackUtil.statisticNewEventActionC(partTraceData.get(viewId, holderTraceData));
    }

    public HolderCallback getHolderCallback() {
        return holderCallback;
    }

    public void setHolderCallback(HolderCallback holderCallback) {
        this.holderCallback = holderCallback;
    }

    public void registerHolderView(TraceData traceData) {
        holderTraceData = traceData;
    }

    public void registerPartHolderView(int viewId, TraceData traceData) {
        partTraceData.put(viewId, traceData);
    }

    /**
     * The adapter calls this when the item comes into view.
     */
    public void callbackExposure(int position) {
        TrackUtil.statisticNewEventActionP(holderTraceData);
        // SparseArray keeps its keys sorted, so part events go out in ascending view-id order,
        // after the holder's own event.
        for (int i = 0; i < partTraceData.size(); i++) {
            TrackUtil.statisticNewEventActionP(partTraceData.valueAt(i));
        }
    }
}
