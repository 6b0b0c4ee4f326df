/*
 * Binds one row of a like list to a NewsLike, showing the liker's name, title and avatar, and
 * forwards row clicks to LikeInteractions. setFeedItem sets bit 0x2, and executeBindings redraws
 * the texts and image. setLikeState sets bit 0x1, which no write block tests, so the like state is
 * consulted only when onItemClick fires.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.listener.ClickListener;
import com.calvaria.likes.LikeInteractions;
import com.calvaria.model.news.NewsLike;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

public class ItemLikeBinding extends LikeItemBinding implements ClickListener.OnItemClickListener {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = null;
    private final LinearLayout rootLayout;
    private final RelativeLayout containerLayout;
    private final TextView nameText;
    private final TextView subtitleText;
    private final View.OnClickListener clickCallback;
    /**
     * 0x1 is likeState, 0x2 is item and 0x4 is a full refresh.
     */
    private long dirtyFlags;
    
    public ItemLikeBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ItemLikeBinding.includes, ItemLikeBinding.viewIndexes));
    }
    
    @Override
    public void setLikeState(final LikeInteractions likeState) {
        this.mLikeState = likeState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(202);
        super.requestRebind();
    }
    
    @Override
    public void setFeedItem(final NewsLike item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(269);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both write masks, so the listener is attached and all views are rewritten.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (0 is passed to the superclass), so nothing ever
        // arrives here.
        return false;
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Both values are read at click time. The call is skipped when either is missing, and the
        // profile passed on may itself be null.
        final LikeInteractions likeState = this.mLikeState;
        final NewsLike item = this.mItem;
        final boolean hasLikeState = likeState != null;
        if (hasLikeState & item != null) {
            likeState.onProfileClick(item.getProfile());
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NewsLike item = this.mItem;
        String name = null;
        String avatar = null;
        String title = null;
        // A null item or profile leaves all three strings null, which clears the texts and the
        // image.
        if ((0x6L & dirtyFlags) != 0x0L) {
            Profile profile = null;
            if (item != null) {
                profile = item.getProfile();
            }
            if (profile != null) {
                avatar = profile.getAvatar();
                name = profile.getName();
                title = profile.getTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Runs only on a full refresh, because the listener never changes and looks up the
            // current state when fired.
            this.containerLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            // Example: a profile with a null title sets empty text and passes null to
            // setVisibleIfNotEmpty.
            BindingAdapters.setVisibleIfNotEmpty(this.subtitleText, title);
            BindingAdapters.loadImage(this.image, avatar);
        }
    }
    
    private ItemLikeBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (SimpleDraweeView)array[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        (this.containerLayout = (RelativeLayout)array[1]).setTag(null);
        (this.nameText = (TextView)array[3]).setTag(null);
        (this.subtitleText = (TextView)array[4]).setTag(null);
        this.image.setTag(null);
        this.setRootTag(view);
        // Id 1 reaches onItemClick, which ignores the source id because this row has a single
        // clickable view.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; the two ids are the ones the setters pass to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (202 == variableId) {
            setLikeState((LikeInteractions) variable);
        } else if (269 == variableId) {
            setFeedItem((NewsLike) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
