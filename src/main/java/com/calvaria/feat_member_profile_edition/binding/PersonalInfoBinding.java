package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.personal_information.PersonalInfoDeletionHandler;
import com.calvaria.model.eligibility.SelectableItem;

/**
 * Abstract binding contract for a personal-info item: a selectable item plus a deletion handler.
 */
public abstract class PersonalInfoBinding extends ViewDataBinding {

    /**
     * Set through setUser despite its name; it holds a deletion handler.
     */
    protected PersonalInfoDeletionHandler userModel;

    protected SelectableItem personalInfoModel;

    protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUser(PersonalInfoDeletionHandler user);

    public abstract void setPersonalInfo(SelectableItem personalInfo);

}
