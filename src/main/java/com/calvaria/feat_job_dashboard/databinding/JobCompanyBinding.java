/*
 * Declares the typed view handles and bound variables for a company row: five views (logo, action
 * button, name, location, size) plus a company record, a suggested-members type and a selection
 * listener. The views are fixed at construction and exposed as final fields. The variables are
 * held here but written only through abstract setters, so the implementation can mark the binding
 * for refresh on each write; only the company has a getter.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersListener;
import com.calvaria.feat_job_dashboard.suggested.SuggestedMembersType;
import com.calvaria.model.profile3.Member;

public abstract class JobCompanyBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView companyLogo;

    @NonNull
    public final com.google.android.material.button.MaterialButton companyButton;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView companyLocation;

    @NonNull
    public final TextView companySize;
    @Bindable
    protected Member company;
    @Bindable
    protected SuggestedMembersType companyAdapter;
    @Bindable
    protected SuggestedMembersListener companyActionAdapter;

    /**
     * Takes views the caller has already looked up; none is inflated or checked for null here.
     */
    protected JobCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView companyLogo, com.google.android.material.button.MaterialButton companyButton, TextView companyName, TextView companyLocation, TextView companySize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyLogo = companyLogo;
        this.companyButton = companyButton;
        this.companyName = companyName;
        this.companyLocation = companyLocation;
        this.companySize = companySize;
    }

    public abstract void setCompany(@Nullable Member company);

    public Member getCompany() {
        return company;
    }

    public abstract void setCompanyAdapter(@Nullable SuggestedMembersType companyAdapter);

    public abstract void setCompanyActionAdapter(@Nullable SuggestedMembersListener companyActionAdapter);
}
