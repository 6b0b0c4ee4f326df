/*
 * Holds the three views of an avatar item layout (an image, a content frame and an expandable
 * section) and the last values given for the profile, expanded, visible and item-action variables.
 * Every setter is abstract, so a concrete subclass decides how each value reaches the views. The
 * base only keeps the view references passed to its constructor.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FunnelAvatarBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final LinearLayout expandLayout;
    /**
     * These last-set variables stay null until a subclass setter stores a value, and the Boolean
     * flags start as null rather than false.
     */
    protected com.calvaria.model.profile3.Education mProfile;
    protected Boolean mIsExpanded;
    protected Boolean mIsVisible;
    protected com.calvaria.feat_member_registration_funnel.experiences_educations.ItemActionListener mExperienceState;

    protected FunnelAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView avatarImage, FrameLayout contentLayout
            , LinearLayout expandLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.expandLayout = expandLayout;
    }

    public abstract void setProfile(@Nullable com.calvaria.model.profile3.Education Profile);

    public abstract void setExperienceState(@Nullable com.calvaria.feat_member_registration_funnel.experiences_educations.ItemActionListener ExperienceState);

    public abstract void setIsExpanded(@Nullable Boolean IsExpanded);

    public abstract void setIsVisible(@Nullable Boolean IsVisible);
}
