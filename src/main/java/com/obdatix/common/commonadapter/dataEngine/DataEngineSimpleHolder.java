/*
 * Adds nothing to DataEngineMuliteHolder: its constructor forwards context, parent and layout, and
 * subclasses still supply onBindViewHolder, as CommonJobVH does.
 */
package com.obdatix.common.commonadapter.dataEngine;

import android.content.Context;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DataEngineSimpleHolder<T> extends DataEngineMuliteHolder<T> {

    public DataEngineSimpleHolder(@NotNull Context context, @Nullable ViewGroup viewGroup, int layoutRes) {
        super(context, viewGroup, layoutRes);
    }
}
