/*
 * Declares the header layout's public views, a LinearLayout container and three TextViews, plus
 * one bindable MemberDetails. ProfileHeaderBindingImpl implements setProfile and fills the texts
 * from it.
 */
package com.calvaria.feat_member_profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.profile3.MemberDetails;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView location;
    @Bindable
    protected MemberDetails mProfile;

    /**
     * Views are stored in argument order. ProfileHeaderBindingImpl passes slots 6, 1, 4 and 5 for
     * them.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView name,
                                   TextView subtitle, TextView location) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.name = name;
        this.subtitle = subtitle;
        this.location = location;
    }

    public abstract void setProfile(@Nullable MemberDetails profile);
}
