/*
 * Binds the post-registration layout's nine views to a visibility state, a job item and an action
 * listener, and routes clicks back to the listener. Each setter stores its value, ORs a bit into
 * mDirtyFlags (1 listener, 2 visibility, 4 item, 8 full rebind) and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Higher bits (0x10 to 0x200) are set during a pass to record which branch of a dependent
 * expression was taken. Clicks reach handleClick through ClickListener instances tagged with a
 * source id, and the listener is read at click time rather than bound to views.
 */
package com.calvaria.feat_post_registration_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_post_registration_application.BindingIds;
import com.calvaria.feat_post_registration_application.PostRegistrationStringIds;
import com.calvaria.feat_post_registration_application.RegistrationActionListener;
import com.calvaria.feat_post_registration_application.generated.callback.ClickListener;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class PostRegistrationBindingImpl extends PostRegistrationBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    private final View.OnClickListener skipListener;
    private final View.OnClickListener primaryListener;
    private final View.OnClickListener secondaryListener;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor narrows it
     * to the full-rebind bit 8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout primaryLayout;
    private final LinearLayout secondaryLayout;

    public PostRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects nine views into the bindings array, and the private constructor
        // casts each slot by index, so the layout must keep that count and order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private PostRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared after the view is captured, removing the marker that mapBindings
        // used to find it.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.showFrame = (FrameLayout) bindings[3];
        this.showFrame.setTag(null);
        this.hideFrame = (FrameLayout) bindings[4];
        this.hideFrame.setTag(null);
        this.primaryLayout = (LinearLayout) bindings[5];
        this.primaryLayout.setTag(null);
        this.secondaryFrame = (FrameLayout) bindings[6];
        this.secondaryFrame.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[7];
        this.secondaryLayout.setTag(null);
        this.actionButton = (MaterialButton) bindings[8];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.skipListener = new ClickListener(this, 3);
        this.primaryListener = new ClickListener(this, 1);
        this.secondaryListener = new ClickListener(this, 2);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because setters may flag changes from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 8 alone is enough, since the 0xa, 0xc and 0xe masks in
            // executeBindings all include it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setListener(RegistrationActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 1 falls under no mask in executeBindings, so a new listener triggers no view
            // update; handleClick reads mListener when a click arrives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.listenerId);
        super.requestRebind();
    }
    @Override
    public void setItem(JobDetails Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 4 refreshes the title, subtitle, hideFrame and secondaryFrame, but not showFrame
            // or actionButton, which are applied under the 0xa mask.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.itemId);
        super.requestRebind();
    }
    @Override
    public void setVisibility(ViewVisibility Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // Bit 2 refreshes showFrame, actionButton, hideFrame and secondaryFrame, but not the
            // texts.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.visibilityId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The binding was created with a local field count of 0, so no observable field is
        // registered and there is no change to report.
        return false;
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        RegistrationActionListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;

        // sourceId matches the id given to each ClickListener in the constructor; with a null
        // listener the click does nothing.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {
                    listener.onSecondaryAction();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onSecondaryAction();
                }
                break;
            }
            case 3: {
                // listener != null
                boolean listenerJavaLangObjectNull2 = (listener) != (null);
                if (listenerJavaLangObjectNull2) {
                    listener.onPrimaryAction();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock so a setter running during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewVisibility visibility = mVisibility;
        JobDetails item = mItem;
        // 0xe covers visibility (2), item (4) and full rebind (8).
        long visibilityOrItemFlags = dirtyFlags & 0xeL;
        // field.getStatus() == SHOW
        boolean showFrameVisible;
        // field.getStatus() == HIDE
        boolean statusHide;
        if (visibilityOrItemFlags != 0) {
            ViewVisibility.ViewVisibilityStatus fieldGetStatus;
            // A null visibility yields a null status, which matches neither SHOW nor HIDE, so
            // showFrame, actionButton, hideFrame and secondaryFrame all end up gone.
            if (visibility != null) {
                fieldGetStatus = visibility.getStatus();
            } else {
                fieldGetStatus = null;
            }
            // The 0xa test means an item-only change leaves this false, which is harmless because
            // showFrame is only applied under the same 0xa mask.
            showFrameVisible = (dirtyFlags & 0xaL) != 0 && fieldGetStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
            statusHide = fieldGetStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
            // mark which dependent expressions still have to be evaluated
            if (statusHide) {
                // 0x80 and 0x200 record the HIDE branch, and 0x40 and 0x100 record the other one;
                // only the HIDE bits enable the hideFrame evaluation below.
                dirtyFlags = dirtyFlags | 0x80L | 0x200L;
            } else {
                dirtyFlags = dirtyFlags | 0x40L | 0x100L;
            }
        } else {
            statusHide = false;
            showFrameVisible = false;
        }
        // 0xc covers item (4) and full rebind (8).
        long itemFlags = dirtyFlags & 0xcL;
        boolean itemIsCalvariaApplicationMethod;
        String titleText;
        String subtitleText;
        if (itemFlags != 0) {
            String itemGetTitle;
            if (item != null) {
                itemGetTitle = item.getTitle();
                itemIsCalvariaApplicationMethod = item.isCalvariaApplicationMethod();
            } else {
                // A null item is treated as a non-Calvaria application method with a null title.
                itemIsCalvariaApplicationMethod = false;
                itemGetTitle = null;
            }
            if (itemIsCalvariaApplicationMethod) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // The item title is passed as a format argument to the string resource, and a null
            // item passes null; the subtitle resource is chosen by isCalvariaApplicationMethod.
            titleText = titleView.getResources().getString(PostRegistrationStringIds.registration_subtitle_anonymous, itemGetTitle);
            subtitleText = subtitleView.getResources().getString(itemIsCalvariaApplicationMethod ? PostRegistrationStringIds.offline_application_instructions : PostRegistrationStringIds.ho_application_instructions);
        } else {
            itemIsCalvariaApplicationMethod = false;
            titleText = null;
            subtitleText = null;
        }
        // !item.isCalvariaApplicationMethod() while the status is HIDE
        boolean hideFrameVisible;
        // Runs only when the HIDE branch was recorded above; the flag is re-read from the item
        // because on a visibility-only change itemFlags was 0 and the value had defaulted to
        // false.
        if ((dirtyFlags & 0x280L) != 0) {
            if (item != null) {
                itemIsCalvariaApplicationMethod = item.isCalvariaApplicationMethod();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (itemIsCalvariaApplicationMethod) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // hideFrame is shown only for HIDE status with a non-Calvaria application method. The
                // forcing below then clears it for any other status.
                hideFrameVisible = !itemIsCalvariaApplicationMethod;
            } else {
                hideFrameVisible = false;
            }
        } else {
            hideFrameVisible = false;
        }
        long frameFlags = dirtyFlags & 0xeL;
        // item.isCalvariaApplicationMethod() while the status is HIDE
        boolean secondaryFrameVisible;
        // Example: with status HIDE and an item that is not a Calvaria application method,
        // hideFrame is visible and secondaryFrame gone; with SHOW both are gone, since hideFrame
        // is forced off and secondaryFrame needs HIDE.
        if (frameFlags != 0) {
            if (!statusHide) {
                hideFrameVisible = false;
            }
            secondaryFrameVisible = statusHide ? itemIsCalvariaApplicationMethod : false;
        } else {
            hideFrameVisible = false;
            secondaryFrameVisible = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // actionButton is visible only for HIDE status and showFrame only for SHOW.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleOrGone(this.showFrame, showFrameVisible);
            BindingAdapters.setVisibleOrGone(this.actionButton, statusHide);
        }
        if (frameFlags != 0) {
            BindingAdapters.setVisibleOrGone(this.hideFrame, hideFrameVisible);
            BindingAdapters.setVisibleOrGone(this.secondaryFrame, secondaryFrameVisible);
        }
        // Listeners are attached only on a full rebind; they need no refresh because each one
        // forwards to handleClick, which reads the current mListener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryLayout.setOnClickListener(primaryListener);
            this.secondaryLayout.setOnClickListener(secondaryListener);
            this.actionButton.setOnClickListener(skipListener);
        }
    }
    private final FrameLayout hideFrame;
    private final FrameLayout secondaryFrame;
    private final FrameLayout showFrame;
    private final TextView subtitleView;
    private final TextView titleView;
    private final MaterialButton actionButton;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.listenerId == variableId) {
            setListener((RegistrationActionListener) variable);
        }
        else if (BindingIds.itemId == variableId) {
            setItem((JobDetails) variable);
        }
        else if (BindingIds.visibilityId == variableId) {
            setVisibility((ViewVisibility) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
