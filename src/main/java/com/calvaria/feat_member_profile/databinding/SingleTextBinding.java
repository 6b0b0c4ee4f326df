/*
 * Declares the shared shape for a layout with one label text view and a LocationPromptListener
 * form variable; subclasses implement setForm.
 */
package com.calvaria.feat_member_profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.my_profile.forms.fields.LocationPromptListener;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @Nullable
    protected LocationPromptListener form;


    /**
     * The subclass supplies the label view from its mapped binding array.
     */
    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    /**
     * Sets the form variable of this binding.
     *
     * @param variable the form to bind
     */
    public abstract void setForm(@Nullable LocationPromptListener variable);

}
