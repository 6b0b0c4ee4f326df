/*
 * Declares the base binding for a list screen. It exposes a container, a RecyclerView and a
 * toolbar, and holds six protected variables: an adapter item, a count, a connections callback, an
 * enabled flag, a load result and a title. Their setters are abstract, so a concrete binding
 * decides how each value reaches the views.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.connections.ActionCallback;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ListFragmentBinding extends ViewDataBinding {

    protected SingleActionListener mAdapterItem;
    protected Integer mCount;
    protected ActionCallback mConnections;
    protected Boolean mEnabled;
    protected Resource mLoadResult;
    protected String mTitle;

    public final LinearLayout container;
    public final RecyclerView list;
    public final Toolbar toolbar;

    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observable slots the
     * concrete binding may register.
     */
    protected ListFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container, RecyclerView list, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setAdapterItem(SingleActionListener adapterItem);

    public abstract void setCount(Integer count);

    public abstract void setConnections(ActionCallback connections);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setLoadResult(Resource loadResult);

    public abstract void setTitle(String title);

}
