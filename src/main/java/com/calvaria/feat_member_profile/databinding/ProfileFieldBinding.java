package com.calvaria.feat_member_profile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.my_profile.forms.fields.ProfileCheckListener;

/**
 * Base binding for a profile check row with two texts and a form that receives button actions.
 */
public abstract class ProfileFieldBinding extends ViewDataBinding {

    @Nullable
    protected String secondaryText;
    @Nullable
    protected ProfileCheckListener form;
    @Nullable
    protected String primaryText;


    /**
     * localFieldCount is passed straight to ViewDataBinding; the subclass passes 0.
     */
    protected ProfileFieldBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Sets the secondary text variable of this binding.
     *
     * @param variable the text to bind
     */
    public abstract void setSecondaryText(@Nullable String variable);


    /**
     * Sets the form variable of this binding.
     *
     * @param variable the form to bind
     */
    public abstract void setForm(@Nullable ProfileCheckListener variable);


    /**
     * Sets the primary text variable of this binding.
     *
     * @param variable the text to bind
     */
    public abstract void setPrimaryText(@Nullable String variable);

}
