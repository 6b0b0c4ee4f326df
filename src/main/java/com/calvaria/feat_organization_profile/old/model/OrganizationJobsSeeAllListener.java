/*
 * Handles the "see all" action on the jobs tab. It logs the action and opens a job search that is
 * filtered to the organization bound in the fragment's binding. The binding and the fragment are
 * captured when onCreateView creates the listener.
 */
package com.calvaria.feat_organization_profile.old.model;

import android.content.Context;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_organization_profile.databinding.FragmentOldOrganizationJobBinding;
import com.calvaria.model.organization.Organization;

import kotlin.jvm.internal.Intrinsics;

public final class OrganizationJobsSeeAllListener implements ViewAllListener {
    final FragmentOldOrganizationJobBinding binding;
    final OrganizationJobsFragment fragment;

    OrganizationJobsSeeAllListener(FragmentOldOrganizationJobBinding profileHeaderBinding2, OrganizationJobsFragment organizationJobsFragment) {
        this.binding = profileHeaderBinding2;
        this.fragment = organizationJobsFragment;
    }

    @Override // com.calvaria.feat_organization_profile.old.model.ViewAllListener
    public void onViewAll() {
        Organization organization = this.binding.getOrganization();
        // Nothing happens when the binding has no organization, for example when no argument was
        // supplied.
        if (organization != null) {
            OrganizationJobsFragment organizationJobsFragment = this.fragment;
            // The event is logged before navigation, with the same tab label as the open-job
            // event.
            organizationJobsFragment.getAnalyticsModule().logGoToJobSearch("organization_jobs_tab", organization.getId());
            Navigator navigator = Navigator.INSTANCE;
            Context context = organizationJobsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // requireContext throws if the tap arrives after the fragment has detached.
            organizationJobsFragment.startActivity(navigator.jobSearchResultForOrganizationIntent(context, organization.getId(), organization.getName()));
        }
    }
}
