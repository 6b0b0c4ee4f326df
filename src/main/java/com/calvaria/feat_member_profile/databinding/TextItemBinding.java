package com.calvaria.feat_member_profile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.profile3.Skill;

/**
 * Base binding for a list row that shows one Skill.
 */
public abstract class TextItemBinding extends ViewDataBinding {

    @Nullable
    protected Skill item;

    /**
     * localFieldCount is the number of observable fields tracked; the subclass passes 0.
     */
    protected TextItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Sets the item variable of this binding.
     *
     * @param variable the item to bind
     */
    public abstract void setItem(@Nullable Skill variable);
}
