/*
 * Shows a dialog for one job after registration that offers to save the job or to go on applying
 * for it. newInstance puts the job in the arguments as a parcelable and keeps the result listener
 * in a plain field. onCreateView injects dependencies first, then binds the job and a
 * RegistrationActionListener. Both actions go through the lazily created view model: a successful
 * save dismisses the dialog. Applying checks eligibility and hands the result to the job
 * application navigator, whose callbacks open more dialogs or activities or report a web
 * application. Visibility state from the view model is pushed into the binding whenever it
 * changes.
 */
package com.calvaria.feat_post_registration_application;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_job_application.dialog.ApplicationSource;
import com.calvaria.feat_job_application.dialog.ApplicationStoryFragment;
import com.calvaria.feat_job_application.dialog.ApplyConfirmDialog;
import com.calvaria.feat_job_application.dialog.ApplyPromptDialog;
import com.calvaria.feat_job_application.dialog.JobApplicationFragment;
import com.calvaria.feat_job_application.dialog.SuggestedJobsDialog;
import com.calvaria.feat_job_application.dialogs.JobApplicationDialog;
import com.calvaria.feat_job_application.dialogs.JobApplicationNavigator;
import com.calvaria.feat_post_registration_application.databinding.PostRegistrationBinding;
import com.calvaria.feat_post_registration_application.di.DaggerPostRegistrationComponent;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple [Fragment] subclass.
 */
public final class PostRegistrationFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        /**
         * Only the job goes into the arguments bundle; the listener is held in a field, so a
         * fragment the system recreates from its arguments has no listener, and every use of it
         * below is null-checked.
         */
        public final PostRegistrationFragment newInstance(final JobDetails job, final Listener listener) {
            Intrinsics.checkNotNullParameter(job, "job");
            Intrinsics.checkNotNullParameter(listener, "listener");
            final PostRegistrationFragment fragment = new PostRegistrationFragment();
            final Bundle bundle = new Bundle();
            bundle.putParcelable("job_details", job);
            fragment.setArguments(bundle);
            fragment.listener = listener;
            return fragment;
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }



    /**
     * Receives the outcome of the dialog: onDismissed after a successful save, onSubmitted with
     * the job's application URL after the web-application callback runs.
     */
    public interface Listener {
        void onDismissed();
        void onSubmitted(final String applyUrl);
    }

    /**
     * The public fields below are filled by PostRegistrationInjector during inject in
     * onCreateView; each has a getter that throws until its field is set, except toaster.
     */
    public ToastFactory toaster;
    public com.calvaria.analytics.AnalyticsLogger analyticsModule;

    public com.calvaria.tracking.adjust.TrackingEvents adjustEventsManager;

    public com.calvaria.feat_job_application.dialogs.JobApplicationNavigator jobApplicationManager;
    public com.calvaria.tracking.utm.UtmParametersProvider utmParamsManager;

    private Listener listener;
    /**
     * Builds the view model on first use from viewModelFactory, so the first getViewModel call
     * must come after injection or getViewModelFactory throws. ViewModelProviders scopes the
     * instance to this fragment, so later calls return the same object.
     */
    private final Lazy viewModelLazy;
    public ViewModelProvider.Factory viewModelFactory;

    public PostRegistrationFragment() {
        this.viewModelLazy = LazyKt.lazy(new Function0<PostRegistrationViewModel>() {

            public final PostRegistrationViewModel invoke() {
                final Fragment fragment = PostRegistrationFragment.this;
                final ViewModel viewModel = ViewModelProviders.of(fragment, PostRegistrationFragment.this.getViewModelFactory()).get(PostRegistrationViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[PostRegistrationViewModel::class.java]");
                return (PostRegistrationViewModel) viewModel;
            }
        });
    }

    /**
     * Same pattern for every getter here: return the injected field, or throw an
     * uninitialized-property exception naming it; the trailing throw null is never reached because
     * the call before it always throws.
     */
    public final TrackingEvents getAdjustEventsManager() {
        final TrackingEvents trackingEvents = this.adjustEventsManager;
        if (trackingEvents != null) {
            return trackingEvents;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adjustEventsManager");
        throw null;
    }

    public final AnalyticsLogger getAnalyticsModule() {
        final AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final JobApplicationNavigator getJobApplicationManager() {
        final JobApplicationNavigator jobApplicationNavigator = this.jobApplicationManager;
        if (jobApplicationNavigator != null) {
            return jobApplicationNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("jobApplicationManager");
        throw null;
    }

    public final UtmParametersProvider getUtmParamsManager() {
        final UtmParametersProvider utmParametersProvider = this.utmParamsManager;
        if (utmParametersProvider != null) {
            return utmParametersProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("utmParamsManager");
        throw null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        final ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    /**
     * Injection must run before anything below, because the getters, the lazy view model and the
     * listeners all read injected fields.
     */
    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DaggerPostRegistrationComponent.builder()
            .setContext(requireContext())
            .setCoreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
            .build()
            .inject(this);
        // getDialog is null when the fragment is not shown as a dialog, so the window setup is
        // skipped in that case.
        final Dialog dialog = getDialog();
        if ((dialog != null) && (dialog.getWindow() != null)) {
            // A transparent window, so only the inflated layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        final Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Tapping outside the dialog does not close it, so it only goes away through the
            // dismiss calls in the action callbacks or through back navigation.
            dialog2.setCanceledOnTouchOutside(false);
        }
        // attachToRoot is false because the DialogFragment places the returned root view itself.
        final PostRegistrationBinding binding = (PostRegistrationBinding) DataBindingUtil.inflate(
            inflater,
            PostRegistrationLayoutIds.layoutMain,
            container,
            false
        );
        final Bundle arguments = getArguments();
        final JobDetails job = (arguments == null) ? null : (JobDetails) arguments.getParcelable("job_details");
        // With no arguments or no job in them, the dialog binds a JobDetails whose fields are all
        // null, zero or false, so the rest of the method always has a non-null item.
        final JobDetails item = (job == null) ? new JobDetails(null, null, null, null, null, 0L, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, false, 268435455, null) : job;
        binding.setItem(item);
        binding.setListener(new RegistrationActionListener() {
            @Override
            public void onPrimaryAction() {
                // The analytics event is logged before the save request, so it is recorded even
                // when the save fails.
                PostRegistrationFragment.this.getAnalyticsModule().logPostLoggedOutSaveJob(
                    item.getId(), item.getApplicationMethod().getCode());

                // The success callback runs only after the repository reports the save; it
                // notifies the listener and then dismisses. On failure the view model hides
                // progress and shows a toast, and the dialog stays open.
                PostRegistrationFragment.this.getViewModel().saveJob(item.getId(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        final PostRegistrationFragment.Listener listener = PostRegistrationFragment.this.listener;
                        if (listener != null) {
                            listener.onDismissed();
                        }
                        PostRegistrationFragment.this.dismiss();
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onSecondaryAction() {
                PostRegistrationFragment.this.getAnalyticsModule().logPostLoggedOutResumeApplication(
                    item.getId(), item.getApplicationMethod().getCode());

                // The callback gets the eligibility result for this job; on an API error the view
                // model hides progress and shows a toast instead, and nothing below runs.
                PostRegistrationFragment.this.getViewModel().checkEligibility(item.getId(), new Function1<JobApplication, Unit>() {
                    @Override
                    public Unit invoke(JobApplication it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Passes three callbacks to the navigator: one that picks a follow-up
                        // dialog by type, one that opens the application activity, and one that
                        // records an application made on the web.
                        PostRegistrationFragment.this.getJobApplicationManager().handleApplyClick(
                            it, item.getApplicationMethod(),new Function1<JobApplicationDialog, Unit>() {
                                @Override
                                public Unit invoke(JobApplicationDialog jobApplicationDialogType) {
                                    Intrinsics.checkNotNullParameter(jobApplicationDialogType, "jobApplicationDialogType");
                                    // Each case shows its dialog on this fragment's manager with
                                    // its own tag; any other type shows nothing. Every path then
                                    // falls through to the dismiss below.
                                    switch (jobApplicationDialogType) {
                                    case RESTRICTED_PROFILE_DIALOG:
                                        // A restricted profile opens the job application fragment
                                        // for this job, with the job page as its source.
                                        final JobApplicationFragment dialog = JobApplicationFragment.factory.newInstance(
                                            item,
                                            ApplicationSource.JOB_PAGE
                                        );
                                        dialog.show(PostRegistrationFragment.this.requireFragmentManager(), "restricted_profile");
                                        break;
                                    case UNSUCCESSFUL_APPLICATION_DIALOG:
                                        // The unsuccessful case logs that the dialog was shown,
                                        // then offers suggested jobs; its callback opens the job
                                        // dashboard activity.
                                        PostRegistrationFragment.this.getAnalyticsModule().logApplicationUnsuccessfulDialogShown(item.getId());
                                        //noinspection SpellCheckingInspection
                                        final SuggestedJobsDialog suggestedJobsDialog = SuggestedJobsDialog.factory.create(item, new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                final PostRegistrationFragment host = PostRegistrationFragment.this;
                                                Intent intent = Navigator.INSTANCE.jobDashboardIntent(
                                                    host.requireContext());
                                                host.startActivity(intent);
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        //noinspection SpellCheckingInspection
                                        suggestedJobsDialog.show(PostRegistrationFragment.this.requireFragmentManager(), "unsuccessful_application_dialog");
                                        break;
                                    case PROFILE_REVIEW_REQUEST_DIALOG:
                                        // The review-request fragment is created for this job id;
                                        // its success callback then shows a confirmation dialog.
                                        final ApplicationStoryFragment fragment = ApplicationStoryFragment.factory.create(item.getId());
                                        fragment.setOnSuccess(new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                // The confirmation uses the story fragment's manager
                                                // because this fragment is dismissed right after the
                                                // switch, and requireFragmentManager throws once a
                                                // fragment no longer has a manager.
                                                final ApplyConfirmDialog dialog = ApplyConfirmDialog.factory.create();
                                                //noinspection SpellCheckingInspection
                                                dialog.show(fragment.requireFragmentManager(), "message_sent_dialog");
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        //noinspection SpellCheckingInspection
                                        fragment.show(PostRegistrationFragment.this.requireFragmentManager(), "request_review");
                                        break;
                                    case PROFILE_UNDER_REVIEW_DIALOG:
                                        // A profile already under review gets a prompt dialog and
                                        // nothing else.
                                        final ApplyPromptDialog promptDialog = ApplyPromptDialog.factory.create();
                                        //noinspection SpellCheckingInspection
                                        promptDialog.show(PostRegistrationFragment.this.requireFragmentManager(), "has_pending_review");
                                        break;
                                    default:
                                        break;
                                    }

                                    // Dismissal happens for every dialog type, including the
                                    // default, so this dialog never stays under a follow-up
                                    // dialog.
                                    PostRegistrationFragment.this.dismiss();

                                    return Unit.INSTANCE;
                                }
                            },
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    final PostRegistrationFragment host = PostRegistrationFragment.this;
                                    // Opens the application screen with the job and its
                                    // eligibility result, then dismisses this dialog.
                                    Intent intent = Navigator.INSTANCE.jobApplicationIntent(
                                        host.requireContext(),
                                        item,
                                        it,
                                        new JobSearchTrackingData(null, null, 3, null)
                                    );
                                    host.startActivity(intent);
                                    PostRegistrationFragment.this.dismiss();
                                    return Unit.INSTANCE;
                                }
                            },
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Logs the web application with the match data from the
                                    // eligibility result and the current UTM parameters, fetched
                                    // with default arguments.
                                    PostRegistrationFragment.this.getAnalyticsModule().logApplyViaWeb(
                                        item.getId(),
                                        null, null, null,
                                        it.getMatches(),
                                        UtmParametersProvider.DefaultImpls.getUtmParameters(PostRegistrationFragment.this.getUtmParamsManager(), false, 1, null)
                                    );
                                    PostRegistrationFragment.this.getAdjustEventsManager().trackFirstEvent();
                                    // Registration is fire-and-forget: its success and failure are
                                    // only logged by the view model.
                                    PostRegistrationFragment.this.getViewModel().registerWebApplication(item.getId());
                                    // Passes the job's application URL to the listener. Unlike the
                                    // other callbacks, this one does not dismiss the dialog; that
                                    // is left to the listener or the user.
                                    final PostRegistrationFragment.Listener listener = PostRegistrationFragment.this.listener;
                                    if (listener != null) {
                                        listener.onSubmitted(item.getApplicationUrl());
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                        );
                        return Unit.INSTANCE;
                    }
                });
            }
        });

        // Every new visibility value, including the initial hidden one, is written to the binding.
        getViewModel().getState().observe(this, state -> applyState(binding, state));
        // The view event is logged each time the view is created, after the listeners are in
        // place.
        getAnalyticsModule().logViewPostLoggedOutJobApplicationDialog(item.getId(), item.getApplicationMethod().getCode());
        return binding.getRoot();
    }

    /**
     * Writes one visibility value into the binding.
     */
    private static void applyState(final PostRegistrationBinding binding, final ViewVisibility visibility) {
        binding.setVisibility(visibility);
    }

    /**
     * Goes through the lazy holder, so the first call creates the view model with the injected
     * factory.
     */
    private final PostRegistrationViewModel getViewModel() {
        return (PostRegistrationViewModel) viewModelLazy.getValue();
    }
}
