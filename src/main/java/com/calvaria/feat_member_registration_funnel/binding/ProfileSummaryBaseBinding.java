/*
 * An abstract binding base for a profile summary screen. It holds six bindable inputs (profile
 * resource, count, hasItems, visibility, stateInfo and navigator) and four public views, one of
 * them a nested FunnelHeaderBinding. Every setter is left to the subclass.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_registration_funnel.languages.NextStepListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ProfileSummaryBaseBinding extends ViewDataBinding {

    @Bindable
    protected Resource profile;
    /**
     * The boxed Integer and Boolean may be null; the subclass unboxes null as 0 and false.
     */
    @Bindable
    protected Integer count;
    @Bindable
    protected Boolean hasItems;
    @Bindable
    protected ViewVisibility visibility;
    /**
     * These are callbacks: the subclass hands stateInfo to a nested status view and calls
     * navigator.next() when the action button is tapped.
     */
    @Bindable
    protected SingleActionListener stateInfo;
    @Bindable
    protected NextStepListener navigator;
    // views
    @NonNull
    public final FunnelHeaderBinding loadingState;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * Only stores the views passed in; the subclass decides which bound view lands in each field.
     */
    protected ProfileSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FunnelHeaderBinding loadingState, ImageView imageView, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingState = loadingState;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setProfile(@Nullable Resource profile);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setHasItems(@Nullable Boolean hasItems);
    public abstract void setStateInfo(@Nullable SingleActionListener stateInfo);
    public abstract void setVisibility(@Nullable ViewVisibility visibility);
    public abstract void setNavigator(@Nullable NextStepListener navigator);
}
