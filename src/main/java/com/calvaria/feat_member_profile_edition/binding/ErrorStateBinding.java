/*
 * Binds one attachment row: a title, a formatted message, a progress bar and a retry area, driven
 * by an Attachment item, a ViewVisibility state and an AttachmentItemListener. Each setter stores
 * its value, marks a dirty bit under the instance lock and requests a rebind. executeBindings
 * later takes and clears the bits and refreshes only the views tied to the marked inputs. Clicks
 * on the container and on the retry area go through PositionClickListener to onItemClicked, which
 * reads the current listener at click time.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_member_profile_edition.BindingIds;
import com.calvaria.feat_member_profile_edition.StringIds;
import com.calvaria.feat_member_profile_edition.ViewIds;
import com.calvaria.feat_member_profile_edition.edit.AttachmentItemListener;
import com.calvaria.feat_member_profile_edition.list.adapter.PositionClickListener;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class ErrorStateBinding
        extends ItemBindingBase
        implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private final FrameLayout retryContainer;
    private final ProgressBar progressBar;
    private final TextView titleView;
    private final TextView messageView;

    static {
        // The image and placeholder views carry ids but no expressions. They occupy slots 6 and 7
        // only so they can be handed to ItemBindingBase.
        sViewsWithIds.put(ViewIds.attachment_image, 6);
        sViewsWithIds.put(ViewIds.attachment_placeholder, 7);
    }

    /**
     * Dirty bits are 0x1 listener, 0x2 state, 0x4 item and 0x8 full refresh from invalidateAll.
     * They are read and written only inside synchronized blocks, so a setter's bit is not lost
     * while executeBindings takes and clears the set.
     */
    private long mDirtyFlags;
    private final View.OnClickListener rootClickCallback;
    private final View.OnClickListener retryClickCallback;

    public ErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the tagged views into 8 slots, and the slot order must match the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ImageView) bindings[6],
                (FrameLayout) bindings[7]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag(null);
        (this.retryContainer = (FrameLayout) bindings[2]).setTag(null);
        (this.progressBar = (ProgressBar) bindings[3]).setTag(null);
        (this.titleView = (TextView) bindings[4]).setTag(null);
        (this.messageView = (TextView) bindings[5]).setTag(null);
        this.setRootTag(root);
        // The ids 1 and 2 come back as sourceId in onItemClicked, where they select delete or
        // open.
        this.rootClickCallback = new PositionClickListener(this, 1);
        this.retryClickCallback = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setItem(Attachment item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setState(ViewVisibility state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(BindingIds.state);
        super.requestRebind();
    }

    /**
     * Setting 0x1 schedules a pass, but no mask in executeBindings tests it. A new listener still
     * takes effect because onItemClicked reads the field when the click happens.
     */
    @Override
    public void setListener(AttachmentItemListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x8 bit is set. Every mask in executeBindings includes it, so one pass
            // rewrites all views and attaches both click listeners.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Source 1 is the container and calls delete, and source 2 is the retry area and calls
        // open. With a null listener the click does nothing.
        switch (sourceId) {
            case 1: {
                AttachmentItemListener listener = this.listener;
                boolean listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {
                    listener.delete();
                }
                break;
            }
            case 2: {
                final AttachmentItemListener listener = this.listener;
                final boolean listenerJavaLangObjectNull = (listener != null);
                if (listenerJavaLangObjectNull) {
                    listener.open();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The bits are copied and zeroed under the lock, so setters that arrive during this
            // pass schedule another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ViewVisibility state = this.state;
        final Attachment item = this.item;
        String itemTitle = null;
        String itemExtension = null;
        String itemMessage = null;
        boolean statusShow = false;
        boolean statusHide = false;
        // This runs on a state change or a full refresh. A null state gives a null status and
        // leaves both flags false, while status SHOW yields statusShow true and statusHide false.
        if ((dirtyFlags & 0xAL) != 0L) {
            ViewVisibility.ViewVisibilityStatus stateGetStatus = null;
            if (state != null) {
                stateGetStatus = state.getStatus();
            }
            statusShow = stateGetStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
            statusHide = stateGetStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemExtension = item.getExtension();
            }
            // The format argument is the item's extension, which stays null when the item is null.
            itemMessage = this.messageView.getResources().getString(StringIds.attachment_message, itemExtension);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.container.setOnClickListener(this.rootClickCallback);
            this.retryContainer.setOnClickListener(this.retryClickCallback);
        }

        if ((dirtyFlags & 0xAL) != 0L) {
            // retryContainer follows statusHide and progressBar follows statusShow, so a null
            // state passes false to both.
            BindingAdapters.setVisibleOrGone(this.retryContainer, statusHide);
            BindingAdapters.setVisibleOrGone(this.progressBar, statusShow);
        }

        if ((dirtyFlags & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.messageView, itemMessage);
            // The message view's visibility is decided by the raw extension string, not by the
            // formatted message.
            BindingAdapters.setVisibleIfNotEmpty(this.messageView, itemExtension);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // ignored.
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((Attachment) variable);
        } else if (BindingIds.state == variableId) {
            setState((ViewVisibility) variable);
        } else if (BindingIds.listener == variableId) {
            setListener((AttachmentItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
