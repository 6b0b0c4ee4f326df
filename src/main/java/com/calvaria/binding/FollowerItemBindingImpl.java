/*
 * Binds one follower row. setFollower and setFollowersHandler each store their value, set a dirty
 * bit and request a rebind, and executeBindings later applies only the changed parts. The profile
 * fills in the name, title and avatar, and the title is hidden when it is empty. The handler is
 * never applied to a view; it is read only when the clickable container reports a click.
 */
package com.calvaria.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.followers.ProfileClickListener;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

public class FollowerItemBindingImpl extends FollowerItemBinding implements ClickListener.OnItemClickListener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id lookups are used; all five views come from the bindings array by
        // position.
        sViewsWithIds = null;
    }
    
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener clickListener;
    // binding state - presentation
    private long sDirtyFlags = -1L;

    public FollowerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FollowerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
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
            sDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setFollowersHandler(@Nullable ProfileClickListener FollowersHandler) {
        this.mFollowersHandler = FollowersHandler;
        synchronized(this) {
            sDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setFollower(@Nullable Profile Follower) {
        this.mFollower = Follower;
        synchronized(this) {
            sDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Looked up at click time; with no handler the click is ignored.
        final ProfileClickListener followersHandlerGet = mFollowersHandler;
        // verify that the callback's data exists
        final boolean dataHasValues = followersHandlerGet != null;
        if (dataHasValues) {
            followersHandlerGet.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps any change made during this pass
            // for the next one.
            dirtyFlags = sDirtyFlags;
            sDirtyFlags = 0;
        }
        final Profile followerGet = mFollower;
        String followerGetTitle = null;
        String followerGetAvatar = null;
        String followerGetName = null;
        boolean followerGetTitleNotEmpty = false;

        // 0x6 means follower or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null follower leaves name, title and avatar null, so the title view is hidden and
            // null goes to the image loader.
            if (followerGet != null) {
                followerGetTitle = followerGet.getTitle();
                followerGetAvatar = followerGet.getAvatar();
                followerGetName = followerGet.getName();
            }

            // Example: a null or empty title gives false and hides mboundView4; any non-empty
            // title shows it.
            followerGetTitleNotEmpty = !TextUtils.isEmpty(followerGetTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object is final, so it is attached only on a full rebind.
            this.mboundView1.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, followerGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, followerGetTitle);
            BindingAdapters.setVisibleOrGone(this.mboundView4, followerGetTitleNotEmpty);
            BindingAdapters.loadImage(this.avatar, followerGetAvatar);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 202 and 356 match the ids the two setters announce; any other id returns false.
        if (202 == variableId) {
            setFollowersHandler((ProfileClickListener) variable);
        } else if (356 == variableId) {
            setFollower((Profile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
