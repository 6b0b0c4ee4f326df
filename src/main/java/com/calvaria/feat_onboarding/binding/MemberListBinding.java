/*
 * Declares a binding for a member list layout. It exposes the layout's RecyclerView and stores a
 * members dialog listener, which subclasses receive through setMembers.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MemberListBinding extends ViewDataBinding {

    public final RecyclerView recycler;
    protected com.calvaria.feat_onboarding.modals.members.MembersDialogListener members;

    protected MemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    public abstract void setMembers(com.calvaria.feat_onboarding.modals.members.MembersDialogListener members);
}
