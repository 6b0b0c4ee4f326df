/*
 * Binds the notification list layout: six setters store a value, set a dirty bit and request a
 * rebind, and executeBindings turns the pending bits into view updates. The resource's status
 * drives the screen: on SUCCESS the SwipeRefreshLayout is visible, otherwise it is gone, and the
 * empty text appears only when a successful result has a count of 0. Two included bindings, the
 * loading-more status and a stateful item binding, receive the state, title and resource and run
 * their own bindings at the end of each pass. Their actions return through onPositionSelected,
 * with id 1 for load more and id 2 for refresh.
 */
package com.calvaria.feat_notification_center.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvaria.feat_notification_center.BR;
import com.calvaria.feat_notification_center.ViewIds;
import com.calvaria.feat_notification_center.listeners.PositionAction;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Flag bits: 1 loadingState, 2 count, 4 title, 8 state, 16 onLoadMore, 32 onRefresh, 64 viewModel,
 * 128 full rebind; 256 and 512 only record whether the result was a success during executeBindings().
 */
public class NotificationListBinding extends BaseNotificationListBinding implements PositionAction.Callback {
    /**
     * Six binding slots; the root at slot 0 includes two layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEW_IDS;
    /**
     * Refresh callback with id 2, handed to the stateful item binding.
     */
    private final SingleActionListener mCallback2;
    /**
     * Load-more callback with id 1, handed to the loading-more status binding.
     */
    private final SingleActionListener mCallback3;
    private long mDirtyFlags;
    /**
     * TextView shown only for a successful, empty result.
     */
    private final TextView mboundView2;
    /**
     * Binding of the included loading_state layout at slot 4; hasPendingBindings, invalidateAll
     * and executeBindings are chained to it.
     */
    private final StatefulItemBaseBinding mboundView20;
    /**
     * Root RelativeLayout at slot 0; only its tag is touched.
     */
    private final RelativeLayout mboundView21;

    static {
        // Only index 0, the root, has includes; the names pair in order with slots 3 and 4 and
        // with the two layout ids.
        INCLUDES.setIncludes(0, new String[]{"loading_more_state", "loading_state"}, new int[]{3, 4}, new int[]{LayoutIds.loadingMoreState, LayoutIds.loadingState});
        VIEW_IDS = new SparseIntArray();
        // The RecyclerView is the only view located by id, into slot 5.
        VIEW_IDS.put(ViewIds.recyclerView, 5);
    }

    public NotificationListBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 SwipeRefreshLayout, 2 empty TextView, 3 and 4 the included bindings, 5
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    /**
     * Only a whole-object change (BR._all) counts; it sets bit 1, and returning true lets
     * ViewDataBinding request a rebind.
     */
    private boolean onChangeLoadingState(StatusBaseBinding statusBaseBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setOnRefresh(SingleActionListener onRefresh) {
        // Like each setter here, it stores the value, sets its bit under the lock, notifies
        // observers and schedules a rebind; the listener itself is read only when
        // onPositionSelected fires.
        this.mOnRefresh = onRefresh;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.onRefresh);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Bit 4: passed to the stateful item binding as its message.
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setOnLoadMore(SingleActionListener onLoadMore) {
        // Bit 16 is set, but the load-more listener is read at call time in onPositionSelected, so
        // executeBindings has nothing to bind for it.
        this.mOnLoadMore = onLoadMore;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.onLoadMore);
        super.requestRebind();
    }

    @Override
    public void setState(ListState state) {
        // Bit 8: forwarded as the loading-more binding's model.
        this.mState = state;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(Resource viewModel) {
        // Bit 64: its status decides the success branch, the refresh layout's visibility and the
        // empty text.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        // Bit 2: the count matters only when the resource is a success.
        this.mCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the two included bindings are asked, so a pending change in
        // either one also counts.
        if (this.loadingMoreState.hasPendingBindings() || this.mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone is enough, since every mask in executeBindings contains 128; both included
            // bindings are invalidated as well.
            this.mDirtyFlags = 128;
        }
        this.loadingMoreState.invalidateAll();
        this.mboundView20.invalidateAll();
        requestRebind();
    }

    @Override // com.calvaria.feat_notification_center.listeners.PositionAction.Callback
    public final void onPositionSelected(int callbackId) {
        // Id 1 comes from the loading-more handler and runs onLoadMore, id 2 comes from the
        // stateful item callback and runs onRefresh; any other id, or a null listener, does
        // nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                SingleActionListener singleActionListener = this.mOnRefresh;
                if (singleActionListener != null) {
                    singleActionListener.onTap();
                }
            }
        } else {
            SingleActionListener singleActionListener = this.mOnLoadMore;
            if (singleActionListener != null) {
                singleActionListener.onTap();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, matching the count of 1 given by the constructor; it
        // holds a StatusBaseBinding.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoadingState((StatusBaseBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean isSuccess;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer count = this.mCount;
        String title = this.mTitle;
        ListState state = this.mState;
        Resource viewModel = this.mViewModel;
        // 194 is 128, 64 and 2: a full pass, a new resource or a new count re-evaluates success.
        if ((dirtyFlags & 194) != 0) {
            // A null resource or any status other than SUCCESS gives false.
            isSuccess = (viewModel != null ? viewModel.getStatus() : null) == ResourceStatus.SUCCESS;
            if ((dirtyFlags & 194) != 0) {
                if (isSuccess) {
                    // 512 and 256 live only in this local copy of the flags and never reach
                    // mDirtyFlags.
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        } else {
            isSuccess = false;
        }
        // Bit 512 is set only on a success, so count is checked only then; a null count goes to safeUnbox
        // as it stands, and a count of 0 means the list is empty.
        boolean isEmpty = (dirtyFlags & 512) != 0 && ViewDataBinding.safeUnbox(count) == 0;
        // Example: setViewModel with SUCCESS and count 0 gives flags 64, then 576 with bit 512;
        // isEmpty is true and emptyFlags is 64, so the empty text is shown and the refresh layout
        // stays visible too.
        long emptyFlags = 194 & dirtyFlags;
        // The empty text is shown only for a successful result with no items.
        boolean showEmpty = emptyFlags != 0 && isSuccess && isEmpty;
        // Callbacks are wired only on a full pass, since they are fixed at construction.
        if ((dirtyFlags & 128) != 0) {
            this.loadingMoreState.setHandler(this.mCallback3);
            this.mboundView20.setCallback(this.mCallback2);
        }
        if ((136 & dirtyFlags) != 0) {
            // Runs on bit 8 or a full pass.
            this.loadingMoreState.setModel(state);
        }
        // A title-only change (flags 4) skips the success check and leaves the refresh layout and
        // empty text as they were.
        if ((132 & dirtyFlags) != 0) {
            this.mboundView20.setMessage(title);
        }
        // Runs on bit 64 or a full pass; the refresh layout is gone for any status other than
        // SUCCESS or for a null resource.
        if ((192 & dirtyFlags) != 0) {
            this.mboundView20.setState(viewModel);
            BindingAdapters.setVisibleOrGone(this.refreshLayout, isSuccess);
        }
        if (emptyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView2, showEmpty);
        }
        // The included bindings apply the values set above in this same pass.
        ViewDataBinding.executeBindingsOn(this.loadingMoreState);
        ViewDataBinding.executeBindingsOn(this.mboundView20);
    }

    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slot 3 is the loading-more binding, 5 the RecyclerView and 1 the SwipeRefreshLayout; one
        // local field is observed.
        super(bindingComponent, root, 1, (StatusBaseBinding) objs[3], (RecyclerView) objs[5], (SwipeRefreshLayout) objs[1]);
        this.mDirtyFlags = -1;
        // setContainedBinding links the included binding to this one, as is done for the stateful
        // item binding below.
        setContainedBinding(this.loadingMoreState);
        RelativeLayout relativeLayout = (RelativeLayout) objs[0];
        this.mboundView21 = relativeLayout;
        relativeLayout.setTag(null);
        StatefulItemBaseBinding statefulViewDataBinding = (StatefulItemBaseBinding) objs[4];
        this.mboundView20 = statefulViewDataBinding;
        setContainedBinding(statefulViewDataBinding);
        TextView textView = (TextView) objs[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Ids match onPositionSelected: 2 for refresh, 1 for load more.
        this.mCallback2 = new PositionAction(this, 2);
        this.mCallback3 = new PositionAction(this, 1);
        // Replaces the -1 with 128, invalidates both included bindings and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an undeclared variable id; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.onRefresh == variableId) {
            setOnRefresh((SingleActionListener) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.onLoadMore == variableId) {
            setOnLoadMore((SingleActionListener) variable);
        } else if (BR.state == variableId) {
            setState((ListState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((Resource) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
