package com.calvaria.feat_member_profile.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.my_profile.forms.CloseListener;

/**
 * Base binding for a label with spanned text, an enabled flag and a CloseListener section.
 */
public abstract class SpannableTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @Nullable
    protected SpannableString spannedText;
    @Nullable
    protected CloseListener section;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Nullable
    protected Boolean enabled;

    protected SpannableTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    /**
     * Sets the section variable of this binding.
     *
     * @param variable the section to bind
     */
    public abstract void setSection(@Nullable CloseListener variable);

    /**
     * Sets the enabled variable of this binding.
     *
     * @param variable the enabled state to bind
     */
    public abstract void setEnabled(@Nullable Boolean variable);


    /**
     * Sets the spanned text variable of this binding.
     *
     * @param variable the text to bind
     */
    public abstract void setSpannedText(@Nullable SpannableString variable);

}
