/*
 * Wraps one horizontal LinearLayout in a HorizontalScrollView, which takes a single direct child,
 * and fills that row from a LabelTagAdapter. setAdapter builds the views and keeps the adapter so
 * that onParentShow can later report exposure for the same list. Item views, their params, clicks
 * and trace data all come from the adapter.
 */
package com.obdatix.common.commonwidget.scrollcontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import modules.app.common.util.TrackUtil;
import modules.app.common.widget.container.LabelTagAdapter;

/**
 * A row that scrolls sideways, one child per adapter item.
 */
public class HorizontalContainer<T> extends HorizontalScrollView {

    public final LinearLayout row;
    private LabelTagAdapter<T> adapter;

    public HorizontalContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /**
     * Replaces the children with one view per item; a click on one calls onItemClick.
     */
    public void setAdapter(final LabelTagAdapter<T> adapter) {
        this.adapter = adapter;
        // Old chips go first, so calling setAdapter again rebuilds the row instead of appending to
        // it.
        row.removeAllViews();
        for (int i = 0; i < adapter.list.size(); i++) {
            // Copied per pass so each listener reports its own position and item, not the last
            // ones.
            final int position = i;
            final T item = adapter.list.get(i);
            View child = adapter.getView(position, item);
            LinearLayout.LayoutParams params = adapter.getParams(position);
            // A null from getParams leaves the child with the row's default layout params.
            if (params == null) {
                row.addView(child);
            } else {
                row.addView(child, params);
            }
            child.setOnClickListener(v -> adapter.onItemClick(position, item));
        }
    }

    /**
     * The parent came into view: reports each item's exposure.
     */
    public void onParentShow() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.list.size(); i++) {
            // The list is read afresh here, so items added after setAdapter are reported though
            // not shown; null trace data is skipped by TrackUtil.
            TrackUtil.statisticNewEventActionP(adapter.getTraceData(i, adapter.list.get(i)));
        }
    }
}
