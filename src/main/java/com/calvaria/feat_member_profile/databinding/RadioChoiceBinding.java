package com.calvaria.feat_member_profile.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.my_profile.forms.fields.LocationMismatchListener;
import com.calvaria.model.state2.SaveState;

/**
 * Base binding for a three-option choice with save and cancel actions, driven by a selected index
 * and a save state.
 */
public abstract class RadioChoiceBinding extends ViewDataBinding {

    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioGroup optionGroup;
    public final RadioButton thirdOption;
    public final TextView errorText;

    /**
     * Nullable; the implementation unboxes a null index to 0.
     */
    protected Integer selectedIndex;
    protected String subtitle;
    protected String title;
    protected String hint;
    /**
     * Its status value decides whether the inputs are enabled and whether progress is shown.
     */
    protected SaveState status;
    protected LocationMismatchListener form;

    /**
     * The subclass passes buttons in the order 4, 3, 1, 2, 8 from its bindings array, so
     * constructor positions do not follow array order.
     */
    protected RadioChoiceBinding(Object bindingComponent, View root, int localFieldCount, RadioButton firstOption, RadioButton secondOption, RadioGroup optionGroup, RadioButton thirdOption, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.optionGroup = optionGroup;
        this.thirdOption = thirdOption;
        this.errorText = errorText;
    }

    /**
     * Sets the hint variable of this binding.
     *
     * @param variable the hint to bind
     */
    public abstract void setHint(@Nullable String variable);


    /**
     * Sets the subtitle variable of this binding.
     *
     * @param variable the subtitle to bind
     */
    public abstract void setSubtitle(@Nullable String variable);


    /**
     * Sets the form variable of this binding.
     *
     * @param variable the form to bind
     */
    public abstract void setForm(@Nullable LocationMismatchListener variable);


    /**
     * Sets the selected index variable of this binding.
     *
     * @param variable the index to bind
     */
    public abstract void setSelectedIndex(@Nullable Integer variable);


    /**
     * Sets the title variable of this binding.
     *
     * @param variable the title to bind
     */
    public abstract void setTitle(@Nullable String variable);


    /**
     * Sets the status variable of this binding.
     *
     * @param variable the status to bind
     */
    public abstract void setStatus(@Nullable SaveState variable);

}
