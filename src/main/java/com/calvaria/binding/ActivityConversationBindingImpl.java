/*
 * Binds a conversation layout to its variables with the Android data binding pattern: each setter
 * stores a value, sets one bit in mDirtyFlags and requests a rebind, and executeBindings later
 * reads the accumulated bits to update only the views those values feed. Two resource statuses
 * drive most of the screen: the messages result gates bottomPanel and imageView, while the load
 * result gates sendButton, the two avatar images and the title. Three included layouts are nested
 * bindings whose pending state, invalidation and execution are chained to this one. Clicks reach
 * onItemClick and onItemAction through numbered callbacks, and those methods read the current
 * handlers at click time.
 */
package com.calvaria.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.R;
import com.calvaria.inbox.conversation.ConversationCallbacks;
import com.calvaria.listener.ClickListener;
import com.calvaria.listener.IndexedActionListener;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.binding2.StatusBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

import java.util.ArrayList;

public class ActivityConversationBindingImpl extends ConversationFragmentBinding implements ClickListener.OnItemClickListener, IndexedActionListener.OnItemActionListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView1;
    private final StatefulItemBaseBinding mboundView11;
    private final StatefulItemBaseBinding mboundView13;
    private final SimpleDraweeView mboundView2;
    private final SimpleDraweeView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    /**
     * Callbacks are created once in the constructor with ids 1 to 7; the id passed back tells
     * onItemClick or onItemAction which action fired.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final SingleActionListener mCallback6;
    private final SingleActionListener mCallback5;
    private final com.calvaria.ui.image.SingleActionListener mCallback7;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mSearchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filterText
            //         is messageInput.getText().toString()
            String searchInputGetTextToString = TextViewBindingAdapter.getTextString(messageInput);
            ActivityConversationBindingImpl binding = ActivityConversationBindingImpl.this;
            String presenterSearchInput = binding.mFilterText;
            // binding is this enclosing instance, so the check is always true and setFilterText
            // always runs.
            if (binding != null) {
                // setFilterText marks bit 0x20 and rebinds; that pass writes the same text back
                // through TextViewBindingAdapter.setText, which leaves the field alone when the
                // text already matches, so no edit loop forms.
                binding.setFilterText(searchInputGetTextToString);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10000, which
     * every update mask in executeBindings includes. Bits 0x1 to 0x8000 each belong to one setter
     * or to the observed statusView, and bits from 0x20000 up are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // 17 is the number of slots mapBindings fills. The three included layouts hang off slot 1,
        // and their bindings land in slots 12, 13 and 14. Toolbar and avatar_frame are mapped to
        // slots 15 and 16 so their views can be found without expressions.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"loading_more_state", "loading_state", "loading_state"},
                new int[]{12, 13, 14}, new int[]{R.layout.loading_more_state, R.layout.loading_state, R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.avatar_frame, 16);
    }

    public ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the views and nested bindings
        // in slot order for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange handles only id 0, forwarding it to
        // onChangeLoadingState.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[10]
                , (FrameLayout) bindings[16]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[6]
                , (EditText) bindings[9]
                , (StatusBaseBinding) bindings[12]
                , (RecyclerView) bindings[11]
                , (MaterialButton) bindings[8]
                , (Toolbar) bindings[15]
        );
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.listView.setTag(null);
        this.sendButton.setTag(null);
        this.messageInput.setTag(null);
        // Registering each included binding as contained links it to this binding;
        // hasPendingBindings, invalidateAll and executeBindings also reach all three directly.
        this.setContainedBinding(this.statusView);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (StatefulItemBaseBinding) bindings[13];
        this.setContainedBinding(this.mboundView11);
        this.mboundView13 = (StatefulItemBaseBinding) bindings[14];
        this.setContainedBinding(this.mboundView13);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.imageView.setTag(null);
        this.bottomPanel.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback6 = new IndexedActionListener(this, 6);
        mCallback5 = new IndexedActionListener(this, 5);
        mCallback7 = new IndexedActionListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    /**
     * Only field id 0 from the observed statusView sets bit 0x1 and returns true to request a
     * rebind; other field ids are ignored. No update mask checks 0x1, so the pass it causes only
     * runs the nested bindings.
     */
    private boolean onChangeLoadingState(StatusBaseBinding BindingObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Every setter below follows one pattern: store the value, set its own dirty bit under the
     * lock, notify observers with the variable's id (the same id setVariable accepts), then
     * request a rebind. Here bit 0x1000 makes executeBindings reload both avatar images from
     * searchText.
     */
    @Override
    public void setSearchText(String searchText) {
        this.mSearchText = searchText;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 only refreshes the text of mboundView4.
     */
    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is checked by no update mask; mBackClick is read when callback 6 fires, so changing
     * it needs no view work.
     */
    @Override
    public void setBackClick(SingleActionListener backClick) {
        this.mBackClick = backClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Like the other click setters, bit 0x8 feeds no view update; onItemAction reads mSendClick at
     * tap time.
     */
    @Override
    public void setSendClick(SingleActionListener sendClick) {
        this.mSendClick = sendClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Bit 0x400 re-runs the load-result checks: sendButton visibility, mboundView13's state and
     * message, and the visibility of the avatar and title views.
     */
    @Override
    public void setLoadResult(Resource loadResult) {
        this.mLoadResult = loadResult;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 only re-evaluates recyclerView visibility: it is shown when the list is non-null
     * with at least one item, and gone for null or an empty list.
     */
    @Override
    public void setItems(ArrayList items) {
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    /**
     * Bit 0x2 feeds no view update; onItemClick reads mCallbacks when a click arrives, and while
     * it is null clicks do nothing.
     */
    @Override
    public void setCallbacks(ConversationCallbacks callbacks) {
        this.mCallbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setAttachClick(SingleActionListener attachClick) {
        this.mAttachClick = attachClick;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }

    /**
     * Bit 0x200 only forwards the new state to statusView as its model.
     */
    @Override
    public void setListState(ListState listState) {
        this.mListState = listState;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is part of every messages-status mask, so a new result re-evaluates bottomPanel,
     * imageView, and mboundView11's state and message.
     */
    @Override
    public void setMessagesResult(Resource messagesResult) {
        this.messagesResult = messagesResult;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    /**
     * Loading only counts while the load result is SUCCESS; bit 0x4000 re-evaluates the visibility
     * of mboundView3 and mboundView4.
     */
    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.mHint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }

    /**
     * Also called by mSearchTextWatcher on each edit; bit 0x20 re-evaluates bottomPanel's alpha
     * and enabled state and writes the text to messageInput.
     */
    @Override
    public void setFilterText(String filterText) {
        this.mFilterText = filterText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(313);
        super.requestRebind();
    }

    /**
     * Bit 0x40 re-evaluates mboundView2 visibility, which needs both a SUCCESS load result and
     * enabled true; null unboxes to false.
     */
    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(443);
        super.requestRebind();
    }

    /**
     * Pending if any local dirty bit is set or any of the three nested bindings still has work,
     * checked in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusView.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 re-evaluates imageView visibility, which needs a SUCCESS messages result and a
     * non-zero count; null counts as zero.
     */
    @Override
    public void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    /**
     * Replaces the flags with 0x10000 instead of OR-ing them, and also invalidates the nested
     * bindings, so one rebind redraws everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        statusView.invalidateAll();
        mboundView11.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches ClickListener ids to the current ConversationCallbacks: 1 and 2 both call
     * onAttachClicked, 3 calls onBackClicked and 4 calls onSendClicked. The handler is read once
     * into a local, and with no handler the click is dropped.
     */
    @Override
    public final void onItemClick(int cmdId, View callbackArg_0) {
        final ConversationCallbacks handler = this.mCallbacks;
        final boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            if (cmdId != 1) {
                if (cmdId != 2) {
                    if (cmdId != 3) {
                        if (cmdId == 4) {
                            handler.onSendClicked();
                        }
                    } else {
                        handler.onBackClicked();
                    }
                } else {
                    handler.onAttachClicked();
                }
            } else {
                handler.onAttachClicked();
            }
        }
    }

    /**
     * Ids 5, 6 and 7 map to the attach, back and send SingleActionListeners; each is read fresh at
     * tap time and skipped when null, and any other id does nothing.
     */
    @Override
    public final void onItemAction(int cmdId) {
        switch (cmdId) {
            case 5:
                final SingleActionListener handler0 = this.mAttachClick;

                final boolean handlerJavaLangObjectNull0 = (handler0) != (null);
                if (handlerJavaLangObjectNull0) {
                    handler0.onTap();
                }
                break;
            case 6:
                final SingleActionListener handler1 = this.mBackClick;

                final boolean handlerJavaLangObjectNull1 = (handler1) != (null);
                if (handlerJavaLangObjectNull1) {
                    handler1.onTap();
                }
                break;
            case 7:
                final SingleActionListener handler2 = this.mSendClick;

                final boolean handlerJavaLangObjectNull2 = (handler2) != (null);
                if (handlerJavaLangObjectNull2) {
                    handler2.onTap();
                }
                break;
        }
    }

    /**
     * Only local field 0 is observed; any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((StatusBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * First derives booleans and branch bits from the values whose dirty bits are set. Then it
     * writes only the views whose masks intersect the flags, and last it runs the nested bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource listResource = this.messagesResult;
        String inputText = this.mFilterText;
        Boolean active = this.enabled;
        String hint = this.mHint;
        Integer count = this.mCount;
        ListState pagination = this.mListState;
        Resource profileResource = this.mLoadResult;
        String searchText = this.mSearchText;
        ArrayList items = this.mItems;
        Boolean loading = this.mLoading;
        String title = this.mTitle;

        boolean countNonZero = true;
        boolean listResourceStatusSuccess;
        String listResourceMessage;

        // Bits above 0x10000 record which branch of a status check was taken
        if ((dirtyFlags & 0x10124L) != 0) {
            // listResource.status == ResourceStatus.SUCCESS
            listResourceStatusSuccess = (listResource != null ? listResource.getStatus() : null) == ResourceStatus.SUCCESS;

            // Mask 0x10124 covers messagesResult, filterText, count and invalidation. Each
            // consumer group records the outcome: 0x40000 or 0x20000 for the imageView group,
            // 0x400000 or 0x200000 for the bottomPanel group. A null result counts as not SUCCESS.
            if ((dirtyFlags & 0x10104L) != 0) {
                dirtyFlags |= listResourceStatusSuccess ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x10024L) != 0) {
                dirtyFlags |= listResourceStatusSuccess ? 0x400000L : 0x200000L;
            }
            // The message is fetched only when the messages result itself or invalidation is
            // dirty, because only mboundView11 uses it.
            if ((dirtyFlags & 0x10004L) != 0 && listResource != null) {
                listResourceMessage = listResource.getMessage();
            } else {
                listResourceMessage = null;
            }
        } else {
            listResourceStatusSuccess = false;
            listResourceMessage = null;
        }

        boolean profileResourceStatusSuccess;
        String profileResourceMessage;
        // Same scheme for the load result: mask 0x14440 covers loadResult, loading, enabled and
        // invalidation. 0x100000 marks SUCCESS for the loading group, and 0x4000000 marks it for
        // the avatar group.
        if ((dirtyFlags & 0x14440L) != 0) {
            // profileResource != null ? profileResource.status : null
            final ResourceStatus profileResourceStatus = profileResource != null ? profileResource.getStatus() : null;
            profileResourceStatusSuccess = (profileResourceStatus == ResourceStatus.SUCCESS);

            if ((dirtyFlags & 0x14400L) != 0) {
                dirtyFlags |= profileResourceStatusSuccess ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x10440L) != 0) {
                dirtyFlags |= profileResourceStatusSuccess ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x10400L) != 0 && profileResource != null) {
                profileResourceMessage = profileResource.getMessage();
            } else {
                profileResourceMessage = null;
            }
        } else {
            profileResourceStatusSuccess = false;
            profileResourceMessage = null;
        }

        // items != null ? items.size() : 0 > 0
        boolean itemsSize0 = (dirtyFlags & 0x12000L) != 0 && (items != null ? items.size() : 0) > 0;

        boolean inputNotEmpty;
        // Bit 0x400000 is set only when the messages result is SUCCESS in the bottomPanel group,
        // so the text is tested only then; otherwise the input counts as empty.
        if ((dirtyFlags & 0x400000L) != 0) {
            inputNotEmpty = !TextUtils.isEmpty(inputText);
        } else {
            inputNotEmpty = false;
        }
        boolean activeBoolean;
        if ((dirtyFlags & 0x4000000L) != 0) {
            activeBoolean = ViewDataBinding.safeUnbox(active);
        } else {
            activeBoolean = false;
        }
        // countNonZero stays true only if the list is SUCCESS for the count group and count
        // unboxes to non-zero. For example, count 3 with SUCCESS gives true, while a null or 0
        // count gives false.
        if ((dirtyFlags & 0x40000L) == 0 || ViewDataBinding.safeUnbox(count) == 0) {
            countNonZero = false;
        }
        boolean loadingBoolean;
        // loading is unboxed only under the profile-SUCCESS bit. The next check forces it false
        // whenever the load result is not SUCCESS, so mboundView3 and mboundView4 show only for
        // SUCCESS plus loading true.
        if ((dirtyFlags & 0x100000L) != 0) {
            loadingBoolean = ViewDataBinding.safeUnbox(loading);
        } else {
            loadingBoolean = false;
        }
        boolean interimIconVisible;
        if ((dirtyFlags & 0x10104L) != 0) {
            // imageView shows only when the messages result is SUCCESS and the count is non-zero.
            interimIconVisible = !listResourceStatusSuccess ? false : countNonZero;
        } else {
            interimIconVisible = false;
        }
        if ((dirtyFlags & 0x14400L) == 0 || !profileResourceStatusSuccess) {
            loadingBoolean = false;
        }
        long inputDirtyFlags = dirtyFlags & 0x10024L;
        float interimAlpha;
        // Example: a SUCCESS messages result with filter text "hi" gives alpha 1.0 and an enabled
        // bottomPanel. SUCCESS with empty text, or any other status, gives alpha 0.3 and a
        // disabled panel.
        if (inputDirtyFlags != 0) {
            if (!listResourceStatusSuccess) {
                inputNotEmpty = false;
            }
            if (inputDirtyFlags != 0) {
                dirtyFlags |= inputNotEmpty ? 0x1000000L : 0x800000L;
            }
            interimAlpha = inputNotEmpty ? 1.0f : 0.3f;
        } else {
            interimAlpha = 0.0f;
            inputNotEmpty = false;
        }
        long avatarDirtyFlags = dirtyFlags & 0x10440L;
        boolean avatarVisible;
        if (avatarDirtyFlags != 0) {
            // mboundView2 shows only when the load result is SUCCESS and enabled unboxes to true.
            avatarVisible = !profileResourceStatusSuccess ? false : activeBoolean;
        } else {
            avatarVisible = false;
        }

        if ((dirtyFlags & 0x12000L) != 0) {
            BindingAdapters.setVisibleOrGone(this.recyclerView, itemsSize0);
        }
        // Listeners never change, so they are attached only on full invalidation: callback 3 on
        // listView, 4 on bottomPanel, 1 and 2 on the two avatar images, and 5 to 7 as handlers of
        // the nested bindings. The text watcher is installed here once too.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.listView.setOnClickListener(this.mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.mSearchTextWatcher);
            this.statusView.setHandler(this.mCallback5);
            this.mboundView11.setCallback(this.mCallback6);
            this.mboundView13.setCallback(this.mCallback7);
            this.mboundView2.setOnClickListener(this.mCallback1);
            this.mboundView3.setOnClickListener(this.mCallback2);
            this.bottomPanel.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            // sendButton is visible exactly when the load result is SUCCESS; mboundView13 receives
            // the raw load result and its message.
            BindingAdapters.setVisibleOrGone(this.sendButton, profileResourceStatusSuccess);
            this.mboundView13.setMessage(profileResourceMessage);
            this.mboundView13.setState(profileResource);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, inputText);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            this.statusView.setModel(pagination);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            this.mboundView11.setMessage(listResourceMessage);
            this.mboundView11.setState(listResource);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            // Both images load from the same searchText value.
            BindingAdapters.loadImage(this.mboundView2, searchText);
            BindingAdapters.loadImage(this.mboundView3, searchText);
        }
        if (avatarDirtyFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView2, avatarVisible);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            BindingAdapters.setVisibleOrGone(this.mboundView3, loadingBoolean);
            BindingAdapters.setVisibleOrGone(this.mboundView4, loadingBoolean);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, title);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, hint);
        }
        if ((dirtyFlags & 0x10104L) != 0) {
            BindingAdapters.setVisibleOrGone(this.imageView, interimIconVisible);
        }
        if ((dirtyFlags & 0x10024L) != 0) {
            // The guard limits setAlpha to API level 11 and above; the enabled state is set
            // regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.bottomPanel.setAlpha(interimAlpha);
            }
            this.bottomPanel.setEnabled(inputNotEmpty);
        }

        // Nested bindings run after this binding's own writes, so the model, state, message and
        // callbacks just handed to them apply in the same pass.
        ViewDataBinding.executeBindingsOn(this.statusView);
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView13);
    }

    /**
     * Maps a variable id to its typed setter, using the same ids each setter passes to
     * notifyPropertyChanged. An unlisted id returns false, and a value of the wrong type fails
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setSearchText((String) variable);
        } else if (39 == variableId) {
            setTitle((String) variable);
        } else if (44 == variableId) {
            setBackClick((SingleActionListener) variable);
        } else if (45 == variableId) {
            setSendClick((SingleActionListener) variable);
        } else if (86 == variableId) {
            setLoadResult((Resource) variable);
        } else if (159 == variableId) {
            setItems((ArrayList) variable);
        } else if (202 == variableId) {
            setCallbacks((ConversationCallbacks) variable);
        } else if (274 == variableId) {
            setAttachClick((SingleActionListener) variable);
        } else if (275 == variableId) {
            setListState((ListState) variable);
        } else if (299 == variableId) {
            setMessagesResult((Resource) variable);
        } else if (301 == variableId) {
            setLoading((Boolean) variable);
        } else if (305 == variableId) {
            setHint((String) variable);
        } else if (313 == variableId) {
            setFilterText((String) variable);
        } else if (443 == variableId) {
            setEnabled((Boolean) variable);
        } else if (480 == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
