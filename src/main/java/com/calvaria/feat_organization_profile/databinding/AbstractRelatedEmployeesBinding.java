/*
 * Declares the abstract binding for a related-employees screen. It exposes the screen's
 * RecyclerView and Toolbar, and holds a listener and a Resource that subclasses set and bind.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class AbstractRelatedEmployeesBinding extends ViewDataBinding {

    protected SingleActionListener listener;
    protected Resource resource;

    /**
     * Both references are assigned once in the constructor and are public, so code outside the
     * binding can reach the list and the toolbar directly.
     */
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected AbstractRelatedEmployeesBinding(Object object, View root, int localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(object, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setCallback(SingleActionListener Listener);
    public abstract void setResource(Resource Resource);
}
