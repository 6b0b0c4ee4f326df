/*
 * Binds the comment screen's input bar, reply list, loading view and attach icon to five
 * variables: a comment listener, an enabled flag, a visibility status, a post resource and a
 * submitting flag. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits, derives extra bits for the true or
 * false branch of each boolean, and updates only the views whose inputs changed. Clicks on the
 * send container and the send button go through ClickListener ids 1 and 2 into onItemClick, which
 * calls whatever comment listener is held at click time.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.R;
import com.calvaria.comment.CommentInputListener;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public class CommentFragmentBinding extends CommentFormBinding implements ClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the infos
     * array that mapBindings fills, so the toolbar, bottom bar and imageView2 land at 8, 9 and 10.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
    }

    private final FrameLayout frameLayout;
    private final LinearLayout loadingLayout;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * the full-rebind bit 0x20. Bits 0x1 to 0x10 mark the five variables; 0x40 and above are only
     * ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListenerTwo;

    private final View.OnClickListener clickListenerOne;

    public CommentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 11 view slots: tagged views fill 0 to 7 and the sViewsWithIds entries fill 8 to
        // 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
            sViewsWithIds));
    }

    private CommentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] infos) {
        super(bindingComponent, root,
            0, (RelativeLayout) infos[0],
            (RelativeLayout) infos[9], (MentionsEditText) infos[4],
            (ImageView) infos[10], (RelativeLayout) infos[1],
            (RecyclerView) infos[6], (MaterialButton) infos[2],
            (ImageView) infos[5], (Toolbar) infos[8]);
        // Clearing the tags that mapBindings used to find the views leaves setRootTag to mark only
        // the root.
        this.root.setTag(null);
        this.commentInput.setTag(null);
        this.frameLayout = (FrameLayout) infos[3];
        this.frameLayout.setTag(null);
        this.loadingLayout = (LinearLayout) infos[7];
        this.loadingLayout.setTag(null);
        this.sendContainer.setTag(null);
        this.replies.setTag(null);
        this.sendButton.setTag(null);
        this.attachIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerTwo = new ClickListener(this, 2);
        clickListenerOne = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x20 rather than adding to them; every mask tested in
            // executeBindings includes 0x20, so the next pass reapplies every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The id passed here is the same one setVariable accepts for this variable, so both paths
        // report the same property.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setStatus(ViewVisibility Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setComment(CommentInputListener Comment) {
        this.mComment = Comment;
        synchronized (this) {
            // executeBindings reads no view input from bit 0x1; onItemClick reads mComment when a
            // click arrives, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setPost(Resource Post) {
        this.mPost = Post;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }

    @Override
    public void setSubmitting(Boolean Submitting) {
        this.mSubmitting = Submitting;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(426);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a setter running during this pass marks a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabledValue = this.mEnabled;
        Resource postValue = this.mPost;
        ViewVisibility statusValue = this.mStatus;
        Boolean submittingValue = this.mSubmitting;

        // 0x2a covers enabled, status and full rebind, the inputs of sendEnabled; a null Boolean
        // unboxes to false.
        long enabledFlags = dirtyFlags & 0x2aL;
        boolean isEnabled;
        if (enabledFlags != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(enabledValue);
            if (enabledFlags != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            isEnabled = false;
        }
        ViewVisibility.ViewVisibilityStatus visibilityStatus = null;
        boolean isBusy = true;
        ResourceStatus postStatus;
        boolean isLoading;
        // 0x24 is post or full rebind; a null post, or a post with a null status, counts as not
        // loading.
        if ((dirtyFlags & 0x24L) != 0L) {
            if (postValue != null) {
                postStatus = postValue.getStatus();
            } else {
                postStatus = null;
            }
            isLoading = postStatus == ResourceStatus.LOADING;
        } else {
            postStatus = null;
            isLoading = false;
        }
        // For status or full rebind: HIDE makes isHidden true and alpha 1.0, any other or null
        // status gives 0.3; only SHOW sets isShown, so a null status leaves both false.
        long statusFlags = dirtyFlags & 0x28L;
        boolean isHidden;
        float inputAlpha;
        boolean isShown;
        if (statusFlags != 0L) {
            if (statusValue != null) {
                visibilityStatus = statusValue.getStatus();
            }
            isHidden = visibilityStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
            isShown = visibilityStatus == ViewVisibility.ViewVisibilityStatus.SHOW;
            if (statusFlags != 0L) {
                if (isHidden) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            inputAlpha = isHidden ? 1.0F : 0.3F;
        } else {
            inputAlpha = 0.0F;
            isHidden = false;
            isShown = false;
        }
        // 0x34 includes post as well as submitting because maxLines and reply visibility depend on
        // both; 0x200 and 0x2000 record submitting true, 0x100 and 0x1000 record false.
        long submittingFlags = dirtyFlags & 0x34L;
        boolean isSubmitting;
        if (submittingFlags != 0L) {
            isSubmitting = ViewDataBinding.safeUnbox(submittingValue);
            if (submittingFlags != 0L) {
                if (isSubmitting) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                }
            }
        } else {
            isSubmitting = false;
        }
        boolean showReplies;
        // Entered whenever the submitting block ran, since that block sets either 0x2000 or 0x100.
        // Example: submitting true with post SUCCESS gives showReplies true; submitting false
        // recomputes isLoading from the post status instead.
        if ((dirtyFlags & 0x2100L) != 0L) {
            if (postValue != null) {
                postStatus = postValue.getStatus();
            }
            showReplies = (dirtyFlags & 0x2000L) != 0L && postStatus == ResourceStatus.SUCCESS;
            if ((dirtyFlags & 0x100L) != 0L) {
                isLoading = postStatus == ResourceStatus.LOADING;
            }
        } else {
            showReplies = false;
        }
        // When only enabled changed, the status block was skipped and isHidden is still false, so
        // with enabled true it is read again from mStatus before sendEnabled uses it.
        if ((dirtyFlags & 0x80L) != 0L) {
            isHidden = (statusValue != null ? statusValue.getStatus() : visibilityStatus)
                == ViewVisibility.ViewVisibilityStatus.HIDE;
            if ((dirtyFlags & 0x28L) != 0L) {
                if (isHidden) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // Parses as (dirty && isEnabled) ? isHidden : false, so the send button is enabled only
        // when enabled is true and the status is HIDE.
        boolean sendEnabled = (dirtyFlags & 0x2aL) != 0L && isEnabled ? isHidden : false;
        long maxLinesFlags = dirtyFlags & 0x34L;
        int maxLines;
        // isBusy stays true while submitting; otherwise it follows isLoading. Example: not
        // submitting with post LOADING gives 3 lines, not submitting with post SUCCESS gives 6.
        if (maxLinesFlags != 0L) {
            if (!isSubmitting) {
                isBusy = isLoading;
            }
            if (!isSubmitting) {
                showReplies = false;
            }
            if (maxLinesFlags != 0L) {
                dirtyFlags |= isBusy ? 2048L : 1024L;
            }
            maxLines = isBusy ? 3 : 6;
        } else {
            showReplies = false;
            maxLines = 0;
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // setAlpha is available only from API 11, so older builds skip the fade.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.commentInput.setAlpha(inputAlpha);
                this.sendContainer.setAlpha(inputAlpha);
            }
            this.commentInput.setClickable(isHidden);
            this.commentInput.setEnabled(isHidden);
            BindingAdapters.setVisibleOrGone(this.frameLayout, isShown);
            // The send container's click, routed to hideKeyboard, is attached only while isHidden
            // holds.
            ViewBindingAdapter.setOnClick(this.sendContainer, clickListenerOne, isHidden);
            BindingAdapters.setVisibleOrInvisible(this.sendButton, isHidden);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.commentInput.setMaxLines(maxLines);
            BindingAdapters.setVisibleOrGone(this.replies, showReplies);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingLayout, isLoading);
        }
        if ((0x2aL & dirtyFlags) != 0L) {
            this.sendButton.setEnabled(sendEnabled);
        }
        // Only a full rebind installs the send button's listener; clickListenerTwo is final and
        // does not change after construction.
        if ((0x20L & dirtyFlags) != 0L) {
            this.sendButton.setOnClickListener(clickListenerTwo);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.attachIcon, isSubmitting);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callbacks
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The source ids match the ClickListener instances built in the constructor; a null
        // mComment makes either click do nothing.
        switch (sourceId) {
            case 2: {
                CommentInputListener listener = mComment;
                // comment != null
                boolean hasListener = (listener) != (null);
                if (hasListener) {
                    listener.submitComment();
                }
                break;
            }
            case 1: {
                CommentInputListener listener = mComment;
                // comment != null
                boolean hasListener = (listener) != (null);
                if (hasListener) {
                    listener.hideKeyboard();
                }
                break;
            }
        }
    }
    // flag mapping
    // flag 0 (0x1L): comment
    // flag 1 (0x2L): enabled
    // flag 2 (0x4L): post
    // flag 3 (0x8L): status
    // flag 4 (0x10L): submitting
    // flag 5 (0x20L): null
    // flag mapping end

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the five known ones returns false so the caller can treat the variable
        // as unknown; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (53 == variableId) {
            setEnabled((Boolean) variable);
        } else if (68 == variableId) {
            setStatus((ViewVisibility) variable);
        } else if (202 == variableId) {
            setComment((CommentInputListener) variable);
        } else if (296 == variableId) {
            setPost((Resource) variable);
        } else if (426 == variableId) {
            setSubmitting((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
