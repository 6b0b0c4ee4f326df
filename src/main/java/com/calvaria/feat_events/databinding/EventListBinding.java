/*
 * Declares the binding contract for an event list screen: the `RecyclerView` the subclass finds,
 * the presenter, load-result and position variables it stores, and the presenter and load-result
 * setters it must implement.
 */
package com.calvaria.feat_events.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_events.feed.EventsHeaderCallback;
import com.calvaria.model.state2.Resource;

public abstract class EventListBinding extends ViewDataBinding {

    protected EventsHeaderCallback mPresenter;
    protected Resource mLoadResult;
    protected Integer mPosition;

    public final RecyclerView list;

    /**
     * `_localFieldCount` tells the superclass how many observable fields the subclass tracks.
     */
    protected EventListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public abstract void setPresenter(@androidx.annotation.Nullable EventsHeaderCallback Presenter);
    public abstract void setLoadResult(@androidx.annotation.Nullable Resource LoadResult);
}
