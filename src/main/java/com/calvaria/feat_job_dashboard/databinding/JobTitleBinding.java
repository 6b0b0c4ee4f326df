/*
 * Declares a title binding with no public views and three bound variables: a styled title text, a
 * subtitle string and a promo listener. Each is held here but written only through an abstract
 * setter, which the implementation uses to flag which views need refreshing.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.promo.PromoListener;

public abstract class JobTitleBinding extends ViewDataBinding {

    @Bindable
    protected SpannableString titleText;
    @Bindable
    protected String subtitle;
    @Bindable
    protected PromoListener titleAdapter;

    protected JobTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitleText(@Nullable SpannableString titleText);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitleAdapter(@Nullable PromoListener titleAdapter);
}
