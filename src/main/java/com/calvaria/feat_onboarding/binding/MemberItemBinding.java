/*
 * Declares the member item binding contract. It stores the image URL, description and click
 * callback that subclasses receive through the three abstract setters and apply to their views.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MemberItemBinding extends ViewDataBinding {

    protected String imageUrl;
    protected com.calvaria.feat_onboarding.modals.members.MemberClickListener member;

    protected String description;

    protected MemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageUrl(String imageUrl);
    public abstract void setDescription(String description);

    public abstract void setMember(com.calvaria.feat_onboarding.modals.members.MemberClickListener member);
}
