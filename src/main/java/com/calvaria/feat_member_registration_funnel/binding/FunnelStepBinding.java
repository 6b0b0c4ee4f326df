/*
 * Declares the bindable parts of a funnel step screen: two images and four text views open to
 * callers. It also holds the last-set values for a loading resource, a place, a title, a visible
 * flag, a view visibility state, a message callback and a navigator. The setters are abstract, so
 * a subclass turns these values into text and visibility. Only the place has a getter here.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FunnelStepBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView actionText;
    /**
     * In the implementation, a resource status of SUCCESS together with visibility HIDE decides
     * whether the first card is shown.
     */
    protected com.calvaria.model.state2.Resource mResource;
    protected com.calvaria.model.location.Place mProfile;
    protected String mTitle;
    protected Boolean mVisible;
    protected com.calvaria.model.state2.ViewVisibility mVisibility;
    protected com.calvaria.ui.image.SingleActionListener mMessageState;
    /**
     * The navigator that receives the back, close and next actions from the step's clickable
     * views.
     */
    protected com.calvaria.feat_member_registration_funnel.injection.FunnelNavigator mListener;

    protected FunnelStepBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView actionIcon, ImageView coverImage, TextView titleText
            , TextView subtitleText, TextView descriptionText, TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    public abstract void setResource(@Nullable com.calvaria.model.state2.Resource Resource);

    /**
     * Returns the last place passed to setProfile, or null if none has been set.
     */
    @Nullable
    public com.calvaria.model.location.Place getProfile() {
        return mProfile;
    }

    public abstract void setProfile(@Nullable com.calvaria.model.location.Place Profile);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setVisible(@Nullable Boolean Visible);

    public abstract void setVisibility(@Nullable com.calvaria.model.state2.ViewVisibility Visibility);

    public abstract void setMessageState(@Nullable com.calvaria.ui.image.SingleActionListener MessageState);

    public abstract void setListener(@Nullable com.calvaria.feat_member_registration_funnel.injection.FunnelNavigator Listener);
}
