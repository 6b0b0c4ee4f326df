/*
 * Declares a binding for a title-plus-list layout. It exposes the RecyclerView and title TextView
 * and stores the OnboardingViewModel item that subclasses receive through setItem and use to fill
 * the title.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_onboarding.OnboardingViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public final RecyclerView recycler;
    public final TextView title;
    protected OnboardingViewModel item;

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.title = title;
    }

    public abstract void setItem(com.calvaria.feat_onboarding.OnboardingViewModel item);
}
