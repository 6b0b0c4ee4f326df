/*
 * Declares the shared shape of a location card binding: six views that the subclass constructor
 * passes in, and three bindable variables. The variables are a Place item, a ViewVisibility state
 * and a LocationPickerListener callback. Subclasses such as ProfileDetailsBinding implement the
 * three setters, which store the value and schedule a rebind; only the item has a getter here.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.location.LocationPickerListener;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.ViewVisibility;

public abstract class FragmentEditLocationBinding extends ViewDataBinding {
    @Bindable
    protected Place item;
    @Bindable
    protected ViewVisibility stateModel;
    @Bindable
    protected LocationPickerListener callback;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView avatarIcon;

    /**
     * The views arrive in a fixed order: title, icon, edit icon, delete icon, subtitle, avatar
     * icon. Several share the ImageView type, so swapped arguments still compile and bind the
     * wrong view.
     */
    protected FragmentEditLocationBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , ImageView iconView
            , ImageView editIcon
            , ImageView deleteIcon
            , TextView subtitleView
            , ImageView avatarIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.subtitleView = subtitleView;
        this.avatarIcon = avatarIcon;
    }

    public Place getItem() {
        return item;
    }

    public abstract void setCallback(@Nullable LocationPickerListener Callback);

    public abstract void setItem(@Nullable Place Item);

    public abstract void setStateModel(@Nullable ViewVisibility StateModel);
}
