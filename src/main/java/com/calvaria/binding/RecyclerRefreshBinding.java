/*
 * Declares a list screen with pull-to-refresh: a recycler list and a SwipeRefreshLayout, plus
 * nullable presenter, resource, title and retry count. Subclasses implement the setters, which
 * assign the protected fields and decide which views change. The getters return those fields, or
 * null before any setter call.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecyclerRefreshBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    // variables
    @Nullable
    protected com.calvaria.ui.image.SingleActionListener mPresenter;
    @Nullable
    protected com.calvaria.model.state2.Resource mResource;
    @Nullable
    protected java.lang.String mTitle;
    /**
     * Boxed, so null is allowed; RecyclerRefreshLoadingBinding unboxes null as 0.
     */
    @Nullable
    protected java.lang.Integer mRetryCount;

    protected RecyclerRefreshBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView list
        , @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        // Both views arrive already cast by the subclass from its mapped bindings array.
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPresenter(@Nullable com.calvaria.ui.image.SingleActionListener presenter);
    public abstract void setResource(@Nullable com.calvaria.model.state2.Resource resource);
    public abstract void setTitle(@Nullable java.lang.String title);
    public abstract void setRetryCount(@Nullable java.lang.Integer retryCount);

    @Nullable
    public com.calvaria.ui.image.SingleActionListener getPresenter() {
        return mPresenter;
    }

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Nullable
    public com.calvaria.model.state2.Resource getResource() {
        return mResource;
    }

    @Nullable
    public java.lang.Integer getRetryCount() {
        return mRetryCount;
    }
}
