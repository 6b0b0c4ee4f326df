/*
 * Abstract data-binding base for a refreshable list layout: it keeps the included loading-more
 * status binding, the RecyclerView and the SwipeRefreshLayout, and declares setters for the count,
 * title, state, resource and the load-more and refresh actions. A subclass such as
 * NotificationListBinding stores these values and turns them into view updates.
 */
package com.calvaria.feat_notification_center.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public abstract class BaseNotificationListBinding extends ViewDataBinding {
    public final StatusBaseBinding loadingMoreState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Number of list items; NotificationListBinding reads it only for a successful resource, where
     * 0 means the list is empty.
     */
    protected Integer mCount;
    protected SingleActionListener mOnLoadMore;
    protected SingleActionListener mOnRefresh;
    protected ListState mState;
    protected String mTitle;
    /**
     * Resource whose status decides, in NotificationListBinding, whether the refresh layout and
     * the empty text are shown.
     */
    protected Resource mViewModel;

    protected BaseNotificationListBinding(Object bindingComponent, View root, int localFieldCount, StatusBaseBinding statusBaseBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingMoreState = statusBaseBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setCount(Integer count);

    public abstract void setOnLoadMore(SingleActionListener onLoadMore);

    public abstract void setOnRefresh(SingleActionListener onRefresh);

    public abstract void setState(ListState state);

    public abstract void setTitle(String title);

    public abstract void setViewModel(Resource viewModel);
}
