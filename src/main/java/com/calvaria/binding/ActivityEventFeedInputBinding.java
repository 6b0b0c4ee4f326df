/*
 * Binds the event feed post composer. Eight setters store values into fields inherited from
 * EventFeedBinding, set one dirty bit each and request a rebind; executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. Clicks on the send, media and
 * remove views go through ClickListener instances to onItemClick, which forwards them to the
 * current EventFeedInputCallbacks. The 0x100 bit, set by invalidateAll from the constructor, is
 * part of every mask, so the first pass binds every view and is the only pass that attaches the
 * click listeners.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.calvaria.input.event_feed.EventFeedInputCallbacks;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.link.Link;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;

/**
 * Binding of the event post composer (activity_event_feed_input). Dirty bits: 0x1 allowComments,
 * 0x2 feedItem, 0x4 author, 0x8 sourceEvent, 0x10 targetEvent, 0x20 eventStatus, 0x40 pinned,
 * 0x80 attachments, 0x100 full rebind.
 */
public class ActivityEventFeedInputBinding extends EventFeedBinding implements ClickListener.OnItemClickListener {

    /**
     * Both null: mapBindings gets no included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Binding variable ids of this layout.
    private static final int BR_allowComments = 8;
    /**
     * setVariable compares incoming ids against these constants; each id maps to one setter, and
     * an id matching none of them makes setVariable return false.
     */
    private static final int BR_feedItem = 140;
    private static final int BR_author = 24;
    private static final int BR_sourceEvent = 420;
    private static final int BR_targetEvent = 445;
    private static final int BR_eventStatus = 126;
    private static final int BR_pinned = 300;
    private static final int BR_attachments = 20;

    /**
     * Created once in the constructor with source ids 1, 2 and 3; onItemClick switches on those
     * same ids, so changing an id here means changing its case there too.
     */
    private final View.OnClickListener submitListener;
    private final View.OnClickListener pictureListener;
    private final View.OnClickListener removeListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100. Guarded
     * by this object's lock, which the setters, invalidateAll, hasPendingBindings and
     * executeBindings all take.
     */
    private long mDirtyFlags = -1L;

    public ActivityEventFeedInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 15 matches the private constructor, which casts indices 0 to 14 of the
        // returned array, so the count and the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityEventFeedInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (CoordinatorLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[7]
                , (FrameLayout) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RecyclerView) bindings[10]
                , (MaterialButton) bindings[11]
                , (MentionsEditText) bindings[12]
                , (ImageView) bindings[13]
                , (Toolbar) bindings[14]
        );
        // Clears the binding tags mapBindings used to find each view; setRootTag then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.overlayLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.removeImage.setTag(null);
        this.commentList.setTag(null);
        this.loadingOverlay.setTag(null);
        this.inputContainer.setTag(null);
        this.mentionList.setTag(null);
        this.sendButton.setTag(null);
        this.messageInput.setTag(null);
        this.mediaButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        submitListener = new ClickListener(this, 1);
        pictureListener = new ClickListener(this, 2);
        removeListener = new ClickListener(this, 3);
        // Must come after the listeners are built, so the forced 0x100 rebind it requests has
        // non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are dropped; nothing is lost because
            // every mask in executeBindings includes 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Common path of all eight setters: the bit is ORed under the same lock executeBindings uses
     * to read and clear, so a bit set during a bind survives for the next pass; notification and
     * the rebind request happen outside the lock.
     */
    private void mark(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public void setAllowComments(Boolean allowComments) {
        this.allowComments = allowComments;
        mark(0x1L, BR_allowComments);
    }

    @Override
    public void setFeedItem(EventFeedInputCallbacks feedItem) {
        this.feedItem = feedItem;
        // Bit 0x2 drives no view; onItemClick reads feedItem when a click happens, so a new
        // handler applies to the next click without rebinding.
        mark(0x2L, BR_feedItem);
    }

    @Override
    public void setAuthor(Link author) {
        this.author = author;
        mark(0x4L, BR_author);
    }

    @Override
    public void setSourceEvent(Resource sourceEvent) {
        this.sourceEvent = sourceEvent;
        mark(0x8L, BR_sourceEvent);
    }

    @Override
    public void setTargetEvent(Resource targetEvent) {
        this.targetEvent = targetEvent;
        mark(0x10L, BR_targetEvent);
    }

    @Override
    public void setEventStatus(ViewVisibility eventStatus) {
        this.eventStatus = eventStatus;
        mark(0x20L, BR_eventStatus);
    }

    @Override
    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
        mark(0x40L, BR_pinned);
    }

    @Override
    public void setAttachments(ArrayList attachments) {
        this.attachments = attachments;
        mark(0x80L, BR_attachments);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Casts without checks: a null passes through to the setter unchanged, while a value of
        // the wrong type for a known id throws ClassCastException.
        if (BR_allowComments == variableId) {
            setAllowComments((Boolean) variable);
        } else if (BR_feedItem == variableId) {
            setFeedItem((EventFeedInputCallbacks) variable);
        } else if (BR_author == variableId) {
            setAuthor((Link) variable);
        } else if (BR_sourceEvent == variableId) {
            setSourceEvent((Resource) variable);
        } else if (BR_targetEvent == variableId) {
            setTargetEvent((Resource) variable);
        } else if (BR_eventStatus == variableId) {
            setEventStatus((ViewVisibility) variable);
        } else if (BR_pinned == variableId) {
            setPinned((Boolean) variable);
        } else if (BR_attachments == variableId) {
            setAttachments((ArrayList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0 in the constructor), so no
        // field change ever requests a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once into a local so the null check and the call use the same handler even if
        // setFeedItem runs in between; with no handler set, clicks are dropped.
        EventFeedInputCallbacks callbacks = feedItem;
        if (callbacks == null) {
            return;
        }
        // Ids come from the constructor: 1 on sendButton calls onSubmit, 2 on mediaButton calls
        // onAddPicture, 3 on removeImage calls onAddLink.
        switch (sourceId) {
            case 1:
                callbacks.onSubmit();
                break;
            case 2:
                callbacks.onAddPicture();
                break;
            case 3:
                callbacks.onAddLink();
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. Example: setAuthor then setAttachments before a
            // frame leaves 0x84; 0x84 & 0x10c is 0x4 and 0x84 & 0x180 is 0x80, so the preview and
            // list branches run while the send button branch (0x84 & 0x101 is 0) is skipped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // A null flag counts as allowed.
            this.sendButton.setEnabled(allowComments == null || allowComments);
        }
        // 0x10c is author 0x4 plus sourceEvent 0x8 plus full rebind; both inputs feed the same
        // pair of views, so a change to either reevaluates both.
        if ((dirtyFlags & 0x10cL) != 0) {
            // The link preview shows once the link is parsed; the link button stays while there is none.
            boolean hasLink = author != null;
            boolean linkLoading = sourceEvent != null && sourceEvent.getStatus() == ResourceStatus.LOADING;
            // The two views get opposite conditions, so exactly one is visible. Example: author
            // null and sourceEvent LOADING gives hasLink false and linkLoading true, so
            // contentLayout shows and removeImage hides.
            BindingAdapters.setVisibleOrGone(this.contentLayout, hasLink || linkLoading);
            BindingAdapters.setVisibleOrGone(this.removeImage, !hasLink && !linkLoading);
        }
        // 0x120 is eventStatus 0x20 plus full rebind; a non-null eventStatus whose message is null
        // still hides the overlay.
        if ((dirtyFlags & 0x120L) != 0) {
            // The overlay covers the composer while a post is being sent.
            BindingAdapters.setVisibleOrGone(this.loadingOverlay, eventStatus != null && eventStatus.getMessage() != null);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // 0x180 is attachments plus full rebind; a null or empty list hides commentList.
            BindingAdapters.setVisibleOrGone(this.commentList, attachments != null && !attachments.isEmpty());
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only on a full rebind; they stay valid afterwards because onItemClick reads
            // feedItem at click time.
            this.sendButton.setOnClickListener(submitListener);
            this.mediaButton.setOnClickListener(pictureListener);
            this.removeImage.setOnClickListener(removeListener);
        }
    }
}
