/*
 * Declares the variables a language row binds: a Language item, a subtitle string, and layout
 * params for a left and a right icon. They are held as protected fields with abstract setters,
 * which the concrete binding implements to record changes and request a rebind.
 */
package com.calvaria.feat_member_profile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calvaria.model.profile3.Language;

public abstract class ProfileItemBaseBinding extends ViewDataBinding {
    protected String mSubtitle;

    protected LinearLayout.LayoutParams mLeftParams;

    protected LinearLayout.LayoutParams mRightParams;

    protected Language mItem;

    protected ProfileItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(Language item);

    public abstract void setLeftParams(LinearLayout.LayoutParams leftParams);

    public abstract void setRightParams(LinearLayout.LayoutParams rightParams);

    public abstract void setSubtitle(String subtitle);

}
