/*
 * An abstract binding base for a list section. It holds the visibility, enabled and
 * action-callback variables and exposes the RecyclerView, leaving every setter to the subclass.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_registration_funnel.experiences_educations.ActionCallback;
import com.calvaria.model.state2.ViewVisibility;

public abstract class ExperiencesBaseBinding extends ViewDataBinding {

    @Bindable
    protected ViewVisibility visibility;
    /**
     * This is a boxed Boolean and may be null; the subclass unboxes null as false.
     */
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected ActionCallback listener;
    // views
    @NonNull
    public final RecyclerView recyclerView;

    protected ExperiencesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setVisibility(@Nullable ViewVisibility visibility);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setListener(@Nullable ActionCallback listener);
}
