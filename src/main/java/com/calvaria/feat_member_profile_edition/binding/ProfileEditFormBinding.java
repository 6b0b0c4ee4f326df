/*
 * Declares the shared shape of a profile edit form binding: six views that the subclass
 * constructor passes in, and six bindable variables. The variables are a MemberDetails profile,
 * stateModel and pendingStateModel of type Resource, callback and pendingCallback of type
 * SingleActionListener, and a text string. Subclasses implement every setter. Only the profile has
 * a getter here, and the views are public so callers reach them directly.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.custom.texts.TextInputInstantAutocompleteTextView;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ProfileEditFormBinding extends ViewDataBinding {
    @Bindable
    protected MemberDetails profile;
    @Bindable
    protected Resource stateModel;
    @Bindable
    protected SingleActionListener callback;
    @Bindable
    protected String text;
    @Bindable
    protected Resource pendingStateModel;
    @Bindable
    protected SingleActionListener pendingCallback;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputInstantAutocompleteTextView firstAutocomplete;
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final TextInputInstantAutocompleteTextView secondAutocomplete;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final SwitchCompat visibilitySwitch;

    /**
     * The argument order differs from the field order: name input, switch, tag list, first
     * autocomplete, second autocomplete, suggestion list. The two RecyclerViews share a type, as
     * do the two autocomplete views, so swapping either pair still compiles and binds the wrong
     * view.
     */
    protected ProfileEditFormBinding(Object bindingComponent, View root, int localFieldCount
            , TextInputEditText nameInput
            , SwitchCompat visibilitySwitch
            , RecyclerView tagList
            , TextInputInstantAutocompleteTextView firstAutocomplete
            , TextInputInstantAutocompleteTextView secondAutocomplete
            , RecyclerView suggestionList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.visibilitySwitch = visibilitySwitch;
        this.tagList = tagList;
        this.firstAutocomplete = firstAutocomplete;
        this.secondAutocomplete = secondAutocomplete;
        this.suggestionList = suggestionList;
    }

    public MemberDetails getProfile() {
        return profile;
    }

    public abstract void setStateModel(@Nullable Resource StateModel);

    public abstract void setCallback(@Nullable SingleActionListener Callback);

    public abstract void setText(@Nullable String Text);

    public abstract void setProfile(@Nullable MemberDetails Profile);

    public abstract void setPendingStateModel(@Nullable Resource PendingStateModel);

    public abstract void setPendingCallback(@Nullable SingleActionListener PendingCallback);
}
