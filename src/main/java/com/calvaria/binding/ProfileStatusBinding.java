/*
 * Abstract binding base holding a MentionSelectListener and a MentionsSearch for subclasses. It
 * holds no views, and both setters are abstract, so storing the values and updating views happen
 * in subclasses.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileStatusBinding extends ViewDataBinding {

    protected com.calvaria.mention.MentionSelectListener profileData;

    protected com.calvaria.model.mention.MentionsSearch statusData;

    protected ProfileStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProfileData(com.calvaria.mention.MentionSelectListener ProfileData);


    public abstract void setStatusData(com.calvaria.model.mention.MentionsSearch StatusData);


}
