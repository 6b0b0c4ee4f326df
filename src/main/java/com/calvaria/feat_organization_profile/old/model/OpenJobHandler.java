/*
 * Opens the detail screen for a tapped job from the organization jobs fragment and records an
 * analytics event first. The adapter stores it as its open-job callback, and the generic invoke
 * entry delegates to openJob. It reads the analytics logger lazily through the fragment, so it
 * must not run before the fragment's dependencies are injected.
 */
package com.calvaria.feat_organization_profile.old.model;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.job.JobPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenJobHandler extends Lambda<Unit> implements Function1<JobPreview, Unit> {
    final OrganizationJobsFragment fragment;

    public final void openJob(JobPreview it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The source label "organization_jobs_tab" ties the event to this tab.
        this.fragment.getAnalyticsModule().logOpenJob(it.getJobId(), "organization_jobs_tab");
        Fragment organizationJobsFragment = this.fragment;
        Navigator navigator = Navigator.INSTANCE;
        Context context = organizationJobsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // requireContext throws if the fragment is detached, so the tap must arrive while it is
        // attached.
        organizationJobsFragment.startActivity(Navigator.organizationIntentDefaults$default(navigator, context, it.getJobId(), it.getTitle(), null, 8, null));
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(JobPreview jobPreview) {
        openJob(jobPreview);
        return Unit.INSTANCE;
    }

    OpenJobHandler(OrganizationJobsFragment organizationJobsFragment) {
        // Kotlin's Lambda base takes the function arity, which is 1 because there is one
        // JobPreview argument.
        super(1);
        this.fragment = organizationJobsFragment;
    }
}
