/*
 * Binds a row with a text view and a badge layout, switching between them by a ViewVisibility
 * status, and forwards text clicks to an Author. The variables live in CommentTextBinding; the
 * setters here store them, set dirty bits and request a rebind. executeBindings then applies only
 * the affected views. A ClickListener with id 1 calls onItemClick, which reads the current author
 * at click time.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.common.actions.Author;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class ItemStatusBinding extends CommentTextBinding implements ClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three slots come from tagged views: container 0, text 1, badge layout 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 author, 0x2 text, 0x4 visibility, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mBadgeLayout;
    @NonNull
    private final LinearLayout mContainer;
    @Nullable
    private final View.OnClickListener mClickHandler;

    public ItemStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mBadgeLayout = (android.widget.LinearLayout) bindings[2];
        this.mBadgeLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    /**
     * The author is read only on a click, so setting it needs no view update. Bit 0x1 is set, but
     * no branch in executeBindings tests it alone.
     */
    @Override
    public void setAuthor(@Nullable Author Author) {
        this.mAuthor = Author;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable ViewVisibility Comment) {
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // --------
        String text = mText;
        ViewVisibility comment = mComment;
        ViewVisibility.ViewVisibilityStatus commentStatus = null;
        // 0xa covers text changes and full rebinds; 0xc covers visibility changes and full
        // rebinds.
        long textChanged = dirtyFlags & 0xaL;
        long commentVisible = dirtyFlags & 0xcL;
        boolean commentIsShown = false;
        boolean commentIsHidden;
        // With a null comment, or a status that is neither SHOW nor HIDE, both flags stay false
        // and both views are gone. Example: SHOW shows the badge and hides the text, and HIDE does
        // the reverse.
        if (commentVisible != 0) {
            if (comment != null) {
                // read comment.status
                commentStatus = comment.getStatus();
            }
            commentIsHidden = commentStatus == ViewVisibility.ViewVisibilityStatus.HIDE;
            if (commentStatus == ViewVisibility.ViewVisibilityStatus.SHOW) {
                commentIsShown = true;
            }
        } else {
            // Needed for definite assignment; the value is only read when commentVisible is
            // nonzero, which this branch excludes.
            commentIsHidden = false;
        }
        if (commentVisible != 0) {
            // the badge is shown for SHOW, the text for HIDE
            BindingAdapters.setVisibleOrGone(this.mBadgeLayout, commentIsShown);
            BindingAdapters.setVisibleOrGone(this.textView, commentIsHidden);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set once per full rebind, since the listener object itself never changes.
            this.textView.setOnClickListener(mClickHandler);
        }
        if (textChanged != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {

        Author Author = mAuthor;
        boolean Authornull = false;

        // Clicks made before an author is set are ignored.
        Authornull = (Author) != (null);
        if (Authornull) {
            Author.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the same ids the setters pass to notifyPropertyChanged; unknown ids return
        // false.
        boolean variableSet = true;
        if (202 == variableId) {
            setAuthor((Author) variable);
        } else if (69 == variableId) {
            setText((String) variable);
        } else if (362 == variableId) {
            setComment((ViewVisibility) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
