/*
 * Bottom sheet that lets the user pick a way to share a job. Each onCreateView builds a
 * ShareJobComponent to inject analytics and preferences, then inflates the layout. It reads the
 * job and source from the arguments, falling back to a new JobPreview and an empty string. Every
 * share option logs the chosen target, dismisses the sheet and then opens the target. One option
 * opens ShareJobDialogFragment with the same job and source. Opening the sheet is logged once per
 * view creation.
 */
package com.calvaria.feat_share_job;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_share_job.di.ShareJobComponent;
import com.calvaria.feat_share_job.di.ShareJobComponentImpl;
import com.calvaria.model.job.JobPreview;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.ToggleItemBaseBinding;
import com.calvaria.ui.views.share.GridCallbacks;
import com.calvaria.utils.share.ShareIntents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareJobBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Static companion holding newInstance, the way callers create the fragment with its
     * arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Both fields are set by ShareJobFragmentInjector during injection in onCreateView.
     */
    public AnalyticsLogger analyticsModule;
    public BasePreferencesManager preferencesManager;

    /**
     * Throws an uninitialized-property exception if injection has not run; the trailing throw is
     * never reached.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager basePreferences = this.preferencesManager;
        if (basePreferences != null) {
            return basePreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The component is rebuilt and injected on every view creation, before the getters below
        // are used; moving it later would make them throw.
        ShareJobComponent.Builder builder = ShareJobComponentImpl.builder();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ShareJobComponent.Builder configured = builder.setContext(requireContext);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = requireContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
        configured.setCoreModule(coreComponentLocator.locate(applicationContext)).build().injectFragment(this);
        // The returned binding's three flags are set from LinkedIn app presence and login state.
        ToggleItemBaseBinding binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.shareJobBottomSheetLayout, viewGroup, false);
        ShareIntents shareIntents = ShareIntents.INSTANCE;
        Context context = getContext();
        // Enabled only when the LinkedIn app is installed on the device.
        binding.setEnabled(shareIntents.isAppInstalled(context, "com.linkedin.android"));
        // Both hidden and selected follow the same logged-in flag, so they always hold equal
        // values.
        binding.setHidden(getPreferencesManager().getSessionPreferences().isLoggedIn());
        binding.setSelected(getPreferencesManager().getSessionPreferences().isLoggedIn());
        Bundle arguments = getArguments();
        JobPreview jobPreview = null;
        if (arguments == null) {
            jobPreview = null;
        } else {
            jobPreview = (JobPreview) arguments.getParcelable("job");
        }
        // A missing job argument yields a newly constructed JobPreview, so the callbacks and the
        // open log below never see null.
        if (jobPreview == null) {
            jobPreview = new JobPreview(null, null, null, null, 0L, null, null, null, null, null, false, null, false, false, null, null, null, false, 0, null, null, null, 4194303, null);
        }
        Bundle arguments2 = getArguments();
        // source stays empty when there are no arguments or no source entry.
        String source = "";
        if (arguments2 != null) {
            String string = arguments2.getString("source");
            if (string != null) {
                source = string;
            }
        }
        // Final copies let the anonymous callbacks capture the job and source.
        final JobPreview job = jobPreview;
        final String shareSource = source;
        // Each handler logs the chosen target with the job id, dismisses the sheet, then starts
        // the share.
        binding.setItem(new GridCallbacks() {
            @Override
            public void onFacebookClick() {
                ShareJobBottomSheetFragment.this.getAnalyticsModule().logGoToShareJob(job.getJobId(), "facebook");
                ShareJobBottomSheetFragment.this.dismiss();
                ShareIntents shareIntents = ShareIntents.INSTANCE;
                String url = job.getUrl();
                FragmentActivity requireActivity = ShareJobBottomSheetFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                shareIntents.shareJobOnFacebook(url, requireActivity);
            }

            @Override
            public void onCalvariaClick() {
                ShareJobBottomSheetFragment.this.getAnalyticsModule().logGoToShareJob(job.getJobId(), "calvaria");
                ShareJobBottomSheetFragment.this.dismiss();
                // Hands the same job and source on to the in-app share dialog, shown with tag
                // share_job.
                ShareJobDialogFragment.Companion.newInstance(job, shareSource).show(ShareJobBottomSheetFragment.this.requireFragmentManager(), "share_job");
            }

            @Override
            public void onLinkedinClick() {
                ShareJobBottomSheetFragment.this.getAnalyticsModule().logGoToShareJob(job.getJobId(), "linkedin");
                ShareJobBottomSheetFragment.this.dismiss();
                // The intent is built from the job URL only.
                ShareJobBottomSheetFragment.this.startActivity(ShareIntents.INSTANCE.createLinkedInJobIntent(job.getUrl()));
            }

            @Override
            public void onCalvariaMessageClick() {
                ShareJobBottomSheetFragment.this.getAnalyticsModule().logGoToShareJob(job.getJobId(), "calvaria_message");
                ShareJobBottomSheetFragment.this.dismiss();
                ShareJobBottomSheetFragment shareJobBottomSheetFragment = ShareJobBottomSheetFragment.this;
                Navigator navigator = Navigator.INSTANCE;
                Context requireContext = shareJobBottomSheetFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Opens the message composer with the whole JobPreview rather than only its URL.
                shareJobBottomSheetFragment.startActivity(navigator.newMessageWithJobPreviewIntent(requireContext, job));
            }

            @Override
            public void onMoreClick() {
                ShareJobBottomSheetFragment.this.getAnalyticsModule().logGoToShareJob(job.getJobId(), "more");
                ShareJobBottomSheetFragment.this.dismiss();
                ShareJobBottomSheetFragment.this.startActivity(ShareIntents.INSTANCE.createShareIntent(job.getUrl()));
            }
        });
        // Uses the resolved job and source, so a missing argument logs the fallback job's id and
        // an empty source.
        getAnalyticsModule().logOpenShareJob(jobPreview.getJobId(), source);
        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the job under job and the source under source, the keys onCreateView reads back;
         * both must be non-null.
         */
        public final ShareJobBottomSheetFragment newInstance(JobPreview jobPreview, String source) {
            Intrinsics.checkNotNullParameter(jobPreview, "jobPreview");
            Intrinsics.checkNotNullParameter(source, "source");
            ShareJobBottomSheetFragment shareJobBottomSheetFragment = new ShareJobBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("job", jobPreview);
            bundle.putString("source", source);
            shareJobBottomSheetFragment.setArguments(bundle);
            return shareJobBottomSheetFragment;
        }

        /**
         * Public entry used to build the static Companion; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
