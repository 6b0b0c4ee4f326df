/*
 * Abstract binding for a list-item layout with an icon, a title and a subtitle. It keeps an
 * AddLanguageListener view model that subclasses set through setViewModel.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_registration_funnel.languages.AddLanguageListener;

public abstract class RegistrationItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    protected AddLanguageListener viewModel;

    /**
     * The order is icon, then title, then subtitle. Callers pass the views by position, so
     * swapping the two TextViews would swap the title and subtitle fields.
     */
    protected RegistrationItemBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView,
                                      TextView subtitleView) {
        super(obj, view, localFieldCount);
        this.icon = imageView;
        this.title = textView;
        this.subtitle = subtitleView;
    }

    public abstract void setViewModel(AddLanguageListener addLanguageListener);
}
