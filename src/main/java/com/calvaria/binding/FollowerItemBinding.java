/*
 * Abstract binding base for one follower row. It keeps the row's avatar view and two variables, a
 * click handler and the follower profile, whose setters a subclass implements.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.followers.ProfileClickListener;
import com.calvaria.model.profile.Profile;

public abstract class FollowerItemBinding extends ViewDataBinding {
    @Nullable
    public final SimpleDraweeView avatar;
    @Nullable
    protected ProfileClickListener mFollowersHandler;
    @Nullable
    protected Profile mFollower;

    /**
     * The avatar is fixed at construction in a final field.
     */
    protected FollowerItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , SimpleDraweeView avatar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setFollowersHandler(@Nullable ProfileClickListener FollowersHandler);

    public abstract void setFollower(@Nullable Profile Follower);

}
