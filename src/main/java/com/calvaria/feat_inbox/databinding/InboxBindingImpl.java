/*
 * Binds the inbox screen's variables to its views and routes the screen's click and retry actions.
 * Each setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and derives visibility from the resource status, unread count
 * and empty flag. Only the views whose inputs changed are updated, and values are then pushed into
 * the two included bindings. Click and action listeners are created once in the constructor with
 * numeric ids. When one fires, onItemClick or onPositionAction reads the current handler or
 * listener field at that moment.
 */
package com.calvaria.feat_inbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class InboxBindingImpl extends InboxBinding implements com.calvaria.feat_inbox.listeners.PositionActionListener.ActionCallback, com.calvaria.feat_inbox.listeners.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots in total. Slot 4 hosts the loading_more_state include, whose
        // binding lands in slot 11. Slot 10 hosts loading_state_anims, whose binding lands in slot
        // 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            4,
            new String[] {"loading_more_state"},
            new int[] {11},
            new int[] {com.calvaria.ui.LayoutIds.loadingMoreState});
        sIncludes.setIncludes(
            10,
            new String[] {"loading_state_anims"},
            new int[] {12},
            new int[] {com.calvaria.ui.LayoutIds.loadingStateAnims});
        // Slots 13 to 15 are located by view id rather than by tag, which is why these three views
        // are the only mapped views never given setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvaria.feat_inbox.InboxIds.emptyTitle, 13);
        sViewsWithIds.put(com.calvaria.feat_inbox.InboxIds.emptySubtitle, 14);
        sViewsWithIds.put(com.calvaria.feat_inbox.InboxIds.recyclerView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.FrameLayout imageContainer;
    @NonNull
    private final com.calvaria.ui.binding2.StatefulScreenBaseBinding loadingAnimsBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final com.calvaria.ui.binding2.StatusBaseBinding loadingMoreBinding;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final android.widget.TextView subtitleView;
    // listeners
    @Nullable
    private final com.calvaria.ui.image.SingleActionListener retryCallback;
    @Nullable
    private final com.calvaria.ui.image.SingleActionListener loadMoreCallback;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Bits 0x1 to 0x100 mark single variables: handler, conversation, loadMore listener, title,
     * retry listener, unreadCount, query, isEmpty and resource. 0x200 marks a full invalidate, and
     * bits 0x400 to 0x80000 record derived branch results inside executeBindings. The
     * constructor's invalidateAll replaces the initial -1.
     */
    private long dirtyFlags = -1L;
    public InboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills one array slot per tagged view, id-mapped
        // view or include, as described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private InboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes here must match the ones used by mapBindings. Passing 0 local fields is
        // why onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Each view is cleared of the tag it carried in the inflated layout once it has been
        // mapped.
        this.swipeRefreshLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.emptyContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.imageContainer = (android.widget.FrameLayout) bindings[10];
        this.imageContainer.setTag(null);
        this.loadingAnimsBinding = (com.calvaria.ui.binding2.StatefulScreenBaseBinding) bindings[12];
        // Registers the included binding as a child so it shares this binding's lifecycle, while
        // executeBindingsOn drives its rebinds.
        this.setContainedBinding(this.loadingAnimsBinding);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.loadingMoreBinding = (com.calvaria.ui.binding2.StatusBaseBinding) bindings[11];
        this.setContainedBinding(this.loadingMoreBinding);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[9];
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.retryCallback = new com.calvaria.feat_inbox.listeners.PositionActionListener(this, 4);
        this.loadMoreCallback = new com.calvaria.feat_inbox.listeners.PositionActionListener(this, 2);
        this.firstClickListener = new com.calvaria.feat_inbox.listeners.PositionClickListener(this, 3);
        this.secondClickListener = new com.calvaria.feat_inbox.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so a full invalidate
                // rebinds every view and reattaches the listeners. The included bindings are
                // invalidated separately.
                dirtyFlags = 512L;
        }
        loadingMoreBinding.invalidateAll();
        loadingAnimsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or if either included binding still has
            // pending bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingMoreBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingAnimsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setResource(@Nullable com.calvaria.model.state2.Resource Resource) {
        // The field is written before the dirty bit is set under the lock. The rebind that follows
        // therefore reads the new value. Each setter uses its own bit; here the bit is 0x100.
        this.mResource = Resource;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.resource);
        super.requestRebind();
    }
    @Override
    public void setConversation(@Nullable com.calvaria.model.state2.ListState Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.conversation);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable String Query) {
        this.mQuery = Query;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.query);
        super.requestRebind();
    }
    @Override
    public void setOnRetryListener(@Nullable com.calvaria.ui.image.SingleActionListener OnRetryListener) {
        this.mRetryListener = OnRetryListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.onRetryListener);
        super.requestRebind();
    }
    @Override
    public void setOnLoadMoreListener(@Nullable com.calvaria.ui.image.SingleActionListener OnLoadMoreListener) {
        this.mLoadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.onLoadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setUnreadCount(@Nullable Integer UnreadCount) {
        this.mUnreadCount = UnreadCount;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.unreadCount);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.title);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.calvaria.feat_inbox.inbox.InboxActionListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit (0x1), the load-more listener bit (0x4) and the retry listener bit
            // (0x10) are never tested in executeBindings, because these objects are read from
            // their fields only when a click or action fires.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvaria.feat_inbox.InboxBR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A setter that runs during the
            // rebind therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.calvaria.model.state2.ListState conversation = mConversation;
        java.lang.String title = mTitle;
        java.lang.Integer unreadCount = mUnreadCount;
        java.lang.String query = mQuery;
        java.lang.Boolean isEmpty = mIsEmpty;
        com.calvaria.model.state2.Resource resource = mResource;
        // Mask 0x2a0 covers full invalidate, isEmpty and unreadCount, the inputs of the loading
        // container's visibility.
        long unreadCountDirty = dirtyFlags & 0x2a0L;
        boolean successWithoutUnread = true;
        boolean hasUnread;
        if (unreadCountDirty != 0L) {
            // read unreadCount != 0
            hasUnread = ViewDataBinding.safeUnbox(unreadCount) != 0;
            if (unreadCountDirty != 0L) {
                if (hasUnread) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        } else {
            hasUnread = false;
        }
        boolean isEmptyValue;
        boolean isNotEmptyValue;
        if ((dirtyFlags & 0x280L) != 0L) {
            isEmptyValue = ViewDataBinding.safeUnbox(isEmpty);
            // safeUnbox makes a null isEmpty false, so a null flag shows the content views and
            // hides the empty ones.
            isNotEmptyValue = ViewDataBinding.safeUnbox(!isEmptyValue);
        } else {
            isNotEmptyValue = false;
            isEmptyValue = false;
        }
        long statusDirty = dirtyFlags & 0x3a0L;
        boolean isSuccess;
        if (statusDirty != 0L) {
            // read resource.status == SUCCESS
            isSuccess = (resource != null ? resource.getStatus() : null) == com.calvaria.model.state2.ResourceStatus.SUCCESS;
            if (statusDirty != 0L) {
                if (isSuccess) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                }
            }
        } else {
            isSuccess = false;
        }
        // Bits 0x20000 and 0x80000 are set only on the success branch, so the unread count is read
        // again only when the status is SUCCESS.
        if ((dirtyFlags & 0xa0000L) != 0L) {
            int unreadCountValue = ViewDataBinding.safeUnbox(unreadCount);
            if ((dirtyFlags & 0x80000L) != 0L) {
                hasUnread = unreadCountValue != 0;
                if ((dirtyFlags & 0x2a0L) != 0L) {
                    if (hasUnread) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // The net result is successWithoutUnread = success and unread count equal to 0. For
            // example, SUCCESS with 0 unread keeps it true, while SUCCESS with 2 unread clears it.
            if ((dirtyFlags & 0x20000L) == 0L || unreadCountValue != 0) {
                successWithoutUnread = false;
            }
        } else {
            successWithoutUnread = false;
        }
        long resultDirty = dirtyFlags & 0x3a0L;
        boolean successWithUnread;
        if (resultDirty != 0L) {
            if (!isSuccess) {
                successWithoutUnread = false;
            }
            // successWithUnread needs SUCCESS and a non-zero count; a null resource makes both
            // results false.
            successWithUnread = isSuccess && hasUnread;
            if (resultDirty != 0L) {
                dirtyFlags |= successWithoutUnread ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3a0L) != 0L) {
                dirtyFlags |= successWithUnread ? 0x800L : 0x400L;
            }
        } else {
            successWithUnread = false;
            successWithoutUnread = false;
        }
        // the empty flag is needed again by the branches flagged above
        if ((dirtyFlags & 0xa800L) != 0L) {
            // If only resource or unreadCount changed, mask 0x280 was clear and isEmptyValue was
            // left false. Any branch that needs it reads isEmpty again here.
            isEmptyValue = ViewDataBinding.safeUnbox(isEmpty);
        }
        long visibilityDirty = dirtyFlags & 0x3a0L;
        boolean swipeVisible;
        boolean footerVisible;
        if (visibilityDirty != 0L) {
            // Example with isEmpty true: SUCCESS with 3 unread shows the swipe layout and hides
            // the footer, and SUCCESS with 0 unread does the reverse. A non-success status hides
            // both.
            swipeVisible = successWithUnread && isEmptyValue;
            footerVisible = successWithoutUnread && isEmptyValue;
        } else {
            swipeVisible = false;
            footerVisible = false;
        }
        long loadingDirty = dirtyFlags & 0x2a0L;
        // The loading container shows only when at least one item is unread and isEmpty is true,
        // whatever the resource status is.
        boolean loadingVisible = loadingDirty != 0L && hasUnread && isEmptyValue;

        if (visibilityDirty != 0L) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.swipeRefreshLayout, swipeVisible);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.footerLayout, footerVisible);
        }
        if (loadingDirty != 0L) {
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.loadingContainer, loadingVisible);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            // emptyContainer and imageContainer follow isEmpty, while imageView and contentLayout
            // follow its negation, so each pair shows the opposite of the other.
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.emptyContainer, isEmptyValue);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.imageView, isNotEmptyValue);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.imageContainer, isEmptyValue);
            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.contentLayout, isNotEmptyValue);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // The listeners are fixed objects, so they are attached only on a full invalidate.
            // Replacing a listener variable later changes what they call, not what is attached.
            this.loadingAnimsBinding.setCallback(retryCallback);
            this.loadingMoreBinding.setHandler(loadMoreCallback);
            this.subtitleView.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            // query is passed to the included loading animation binding as its message.
            this.loadingAnimsBinding.setMessage(query);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.loadingAnimsBinding.setState(resource);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            // The conversation list state feeds the included load-more status binding.
            this.loadingMoreBinding.setModel(conversation);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The included bindings run after this binding has pushed its values into them, so they
        // render those values in the same pass.
        executeBindingsOn(loadingMoreBinding);
        executeBindingsOn(loadingAnimsBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean handlerNotNull = false;
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                com.calvaria.feat_inbox.inbox.InboxActionListener handler = mHandler;
                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.onAddConversation();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.calvaria.feat_inbox.inbox.InboxActionListener handler = mHandler;
                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.onOpenSearch();
                }
                break;
            }
        }
    }
    @Override
    public final void onPositionAction(int flag) {
        boolean loadMoreListenerNotNull = false;
        boolean retryListenerNotNull = false;
        switch(flag) {
            case 2: {
                // localize variables for thread safety
                com.calvaria.ui.image.SingleActionListener loadMoreListener = mLoadMoreListener;
                loadMoreListenerNotNull = (loadMoreListener) != (null);
                if (loadMoreListenerNotNull) {
                    loadMoreListener.onTap();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.calvaria.ui.image.SingleActionListener retryListener = mRetryListener;
                retryListenerNotNull = (retryListener) != (null);
                if (retryListenerNotNull) {
                    retryListener.onTap();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.calvaria.feat_inbox.InboxBR.resource == variableId) {
            setResource((com.calvaria.model.state2.Resource) variable);
        } else if (com.calvaria.feat_inbox.InboxBR.conversation == variableId) {
            setConversation((com.calvaria.model.state2.ListState) variable);
        } else if (com.calvaria.feat_inbox.InboxBR.query == variableId) {
            setQuery((String) variable);
        } else if (com.calvaria.feat_inbox.InboxBR.onRetryListener == variableId) {
            setOnRetryListener((com.calvaria.ui.image.SingleActionListener) variable);
        } else if (com.calvaria.feat_inbox.InboxBR.onLoadMoreListener == variableId) {
            setOnLoadMoreListener((com.calvaria.ui.image.SingleActionListener) variable);
        } else if (com.calvaria.feat_inbox.InboxBR.unreadCount == variableId) {
            setUnreadCount((Integer) variable);
        } else if (com.calvaria.feat_inbox.InboxBR.title == variableId) {
            setTitle((String) variable);
        } else if (com.calvaria.feat_inbox.InboxBR.isEmpty == variableId) {
            setIsEmpty((Boolean) variable);
        } else if (com.calvaria.feat_inbox.InboxBR.handler == variableId) {
            setHandler((com.calvaria.feat_inbox.inbox.InboxActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
