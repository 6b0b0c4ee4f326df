/*
 * Declares the binding contract for a checkable category tile. It exposes one public icon view and
 * stores three bound values for subclasses: the category, its checked state and a selection
 * listener. Subclasses set these through the abstract setters.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableImageBinding extends ViewDataBinding {

    public final ImageView icon;
    protected com.calvaria.model.onboarding.OnboardingCategory value;
    /**
     * Boxed, so it may be null; CheckableImageItemBinding treats null as unchecked.
     */
    protected Boolean checked;
    protected com.calvaria.feat_onboarding.categories.adapter.OnOptionSelectedListener listener;

    protected CheckableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setListener(com.calvaria.feat_onboarding.categories.adapter.OnOptionSelectedListener listener);
    public abstract void setChecked(Boolean checked);

    public abstract void setValue(com.calvaria.model.onboarding.OnboardingCategory value);
}
