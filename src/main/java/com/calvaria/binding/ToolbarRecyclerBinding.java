/*
 * An abstract data-binding holder for a layout with a RecyclerView and a Toolbar, both stored in
 * public final fields after the superclass constructor runs.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * There are two Resource and SingleActionListener pairs. No setters or getters are declared
     * for them, so only subclasses or same-package code can reach them.
     */
    protected Resource primaryModel;

    protected SingleActionListener primaryState;

    protected Resource secondaryModel;

    protected SingleActionListener secondaryState;

    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

} // ToolbarRecyclerBinding
