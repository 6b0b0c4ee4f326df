/*
 * Declares the variable slots for a personal-info item layout. The userModel and personalInfoModel
 * fields are protected so that the concrete subclass implementing setUser and setPersonalInfo can
 * keep the values there.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.personal_information.OnDeleteListener;
import com.calvaria.model.eligibility.SelectableItem;

/**
 * Abstract binding contract for a personal-info item: a selectable item plus its delete listener.
 */
public abstract class PersonalInfoBinding extends ViewDataBinding {

    protected SelectableItem userModel;

    protected OnDeleteListener personalInfoModel;

    protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUser(SelectableItem user);

    public abstract void setPersonalInfo(OnDeleteListener personalInfo);

}
