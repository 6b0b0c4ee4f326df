/*
 * Binds one comment row to its data. Each setter records its variable as a bit in sDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views whose bits are set. The comment's owner supplies the avatar image and author
 * name, and the liked flag decides whether the row can be long-clicked. The actions object is
 * never read while binding; it is looked up only when a click or long click arrives.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.R;
import com.calvaria.listener.ClickListener;
import com.calvaria.listener.LongClickListener;
import com.calvaria.model.news.NewsComment;
import com.calvaria.model.profile.Profile;
import com.calvaria.news.comment.CommentActions;
import com.calvaria.ui.binding.BindingAdapters;

public class CommentItemBindingImpl extends AbstractCommentBinding implements LongClickListener.OnItemLongClickListener,
        ClickListener.OnItemClickListener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view with id comment_body to slot 3 of the four-slot bindings array, which is
        // where the constructor reads it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_body, 3);
    }
    
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnLongClickListener longClickListener;
    private final View.OnClickListener clickListener;
    // binding state - presentation
    private long sDirtyFlags = -1L;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.authorName.setTag(null);
        // Tags on the mapped views are cleared once they are bound, and the root is tagged with
        // this binding so the binding can be found from its root view.
        setRootTag(root);
        // listeners
        longClickListener = new LongClickListener(this, 1);
        clickListener = new ClickListener(this, 2);
        // Marks everything dirty, so the first pass sets every view and attaches the author-name
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (sDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but every mask tested in executeBindings includes 0x8, so this one
            // bit refreshes all views.
            sDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setComment(@Nullable NewsComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            sDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable CommentActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            sDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setLiked(@Nullable Boolean Liked) {
        this.mLiked = Liked;
        synchronized(this) {
            sDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    public final boolean onItemLongClick(int position, View view) {
        // Reads mActions at the moment of the press, so the latest setActions takes effect without
        // a rebind. With no actions it returns false and the long press is not consumed.
        final CommentActions actionsGet = mActions;
        // verify that the callback's data exists
        final boolean dataHasValues = actionsGet != null;
        if (dataHasValues) {
            return actionsGet.onLongClick();
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        final CommentActions actionsGet = mActions;
        // verify that the callback's data exists
        final boolean dataHasValues = actionsGet != null;
        if (dataHasValues) {
            actionsGet.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets bits for
            // the next pass instead of losing them.
            dirtyFlags = sDirtyFlags;
            sDirtyFlags = 0;
        }
        final Boolean likedGet = mLiked;
        boolean likedGetJavaLangBooleanLiked = false;
        final NewsComment commentGet = mComment;
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa means liked or full rebind; a null liked unboxes to false.
            likedGetJavaLangBooleanLiked = ViewDataBinding.safeUnbox(likedGet);
        }
        String commentGetOwnerOwnerName = null;
        String commentGetOwnerOwnerAvatar = null;
        if ((dirtyFlags & 0xcL) != 0) {
            // A null comment, or a comment without an owner, leaves both name and avatar null, and
            // those nulls are passed on to the image loader and the text view.
            final Profile commentOwner = commentGet != null ? commentGet.getOwner() : null;
            if (commentOwner != null) {
                commentGetOwnerOwnerName = commentOwner.getName();
                commentGetOwnerOwnerAvatar = commentOwner.getAvatar();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.loadImage(this.avatar, commentGetOwnerOwnerAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, commentGetOwnerOwnerName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The androidx adapter installs the listener and makes the row long-clickable only
            // when liked is true; for example, a null liked gives a row that cannot be
            // long-clicked.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLongClick(this.mboundView0, this.longClickListener, likedGetJavaLangBooleanLiked);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.authorName.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Unknown ids return false; a value of the wrong type for a known id fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (65 == variableId) {
            setComment((NewsComment) variable);
        } else if (202 == variableId) {
            setActions((CommentActions) variable);
        } else if (221 == variableId) {
            setLiked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
