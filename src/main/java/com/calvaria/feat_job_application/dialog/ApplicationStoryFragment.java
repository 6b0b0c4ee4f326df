/*
 * Dialog that collects a cover-letter text for one job and submits it through
 * ReviewRequestViewModel. Companion.create stores the job id in the arguments; onCreateView
 * injects dependencies, inflates the binding, feeds the view model's state into the button state
 * and wires a StoryListener and a TextWatcher. A submit under 200 characters only sets the
 * binding's checked flag, which any later edit clears; a longer one calls requestReview, and on
 * success DismissAndSucceed dismisses the dialog and runs onSuccess. The entered text and the
 * checked flag survive recreation through the "story" and "error" keys of the saved state.
 */
package com.calvaria.feat_job_application.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_job_application.ColorIds;
import com.calvaria.feat_job_application.JobApplicationViewModelFactory;
import com.calvaria.feat_job_application.LayoutIds;
import com.calvaria.feat_job_application.databinding.JobApplicationBindingBase;
import com.calvaria.feat_job_application.di.JobApplicationComponent;
import com.calvaria.feat_job_application.di.JobApplicationComponentImpl;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.AndroidExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// a fragment that shows story
public final class ApplicationStoryFragment extends DialogFragment {
    /**
     * Shared builder whose create(jobId) puts the job id into the arguments that onSubmit later
     * reads.
     */
    public static final Companion factory = new Companion(null);
    // defining binding
    private JobApplicationBindingBase binding;
    // defining callback for onSuccess call
    private Function0<Unit> onSuccess;
    // job application viewModelFactory
    public JobApplicationViewModelFactory viewModelFactory;
    // lazily created view model
    private final Lazy viewModel$delegate;

    /**
     * onSuccess starts as StoryNoOp so DismissAndSucceed can call it when no caller has set one,
     * and the view model is resolved only on the first getViewModel call.
     */
    public ApplicationStoryFragment() {
        this.onSuccess = StoryNoOp.INSTANCE;
        this.viewModel$delegate = LazyKt.lazy(new Function0<ReviewRequestViewModel>() {
            // resolves the view model through the injected factory
            @Override
            public ReviewRequestViewModel invoke() {
                ApplicationStoryFragment fragment = ApplicationStoryFragment.this;
                // Scoped to this fragment, so repeated calls return the same
                // ReviewRequestViewModel; reading the factory here throws if injection has not run
                // yet.
                ViewModel viewModel = ViewModelProviders.of(fragment, fragment.getViewModelFactory())
                        .get(ReviewRequestViewModel.class);
                return (ReviewRequestViewModel) viewModel;
            }
        });
    }

    /**
     * Copies each observed state into the binding's button state, doing nothing while the binding
     * is null.
     */
    private static final void bindReviewState(ApplicationStoryFragment fragment, ViewVisibility state) {
        JobApplicationBindingBase binding = fragment.getBinding();
        if (binding != null) {
            binding.setButtonState(state);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first: the observe call below reads the lazy view model, whose
        // factory lookup throws until viewModelFactory is set.
        JobApplicationComponent injectAdapter = JobApplicationComponentImpl.builder()
                .context(requireContext())
                .appComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build();
        injectAdapter.injectAdapter(this);

        Context context = getContext();
        if (context == null) {
            return null;
        }

        // Replaces the dialog window's default background with a transparent one so only the
        // inflated layout draws around the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        this.binding = (JobApplicationBindingBase) DataBindingUtil.inflate(inflater, LayoutIds.dialogApplicationStory, container, false);

        // The fragment is the lifecycle owner; the initial hide value and the showEmpty set during
        // a request both reach the button this way.
        getViewModel().getState().observe(this, viewVisibility -> ApplicationStoryFragment.bindReviewState(this, viewVisibility));

        // First creation, or a saved bundle without the key, gives an empty cover letter;
        // otherwise the text saved by onSaveInstanceState comes back.
        String story = savedInstanceState == null ? null : savedInstanceState.getString("story", "");
        this.binding.setCoverLetter(story == null ? "" : story);

        this.binding.setJobInfo(new StoryListener() {
            @Override
            public void onCancel() {
                ApplicationStoryFragment.this.dismiss();
            }

            @Override
            public void onSubmit(String story) {
                // The keyboard is hidden before the length check, so it also closes on rejected
                // submits.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AndroidExtensionsKt.hideKeyboardInActivity(activity, getBinding().messageEdit);
                }
                // a story shorter than 200 characters is flagged as an error
                if (story.length() < 200) {
                    // This is the flag onSaveInstanceState stores as "error"; for example 150
                    // characters sets it and returns without a request, while 200 or more goes on
                    // to requestReview.
                    getBinding().setChecked(true);
                    return;
                }
                Bundle arguments = ApplicationStoryFragment.this.getArguments();
                // The job id comes from create(jobId), or 0 without arguments; DismissAndSucceed
                // runs only from the view model's success path, so a failed request leaves the
                // dialog open.
                ApplicationStoryFragment.this.getViewModel().requestReview(story, arguments == null ? 0L : arguments.getLong("job_id"), new DismissAndSucceed(ApplicationStoryFragment.this));
            }
        });

        this.binding.messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clears the flag on any edit after a rejected submit, writing only when it is
                // currently true so plain typing does not touch the binding.
                JobApplicationBindingBase binding = ApplicationStoryFragment.this.getBinding();
                if (binding == null ? false : Boolean.TRUE.equals(binding.getChecked())) {
                    JobApplicationBindingBase binding2 = ApplicationStoryFragment.this.getBinding();
                    if (binding2 != null) {
                        binding2.setChecked(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        this.binding.setChecked(savedInstanceState == null ? Boolean.FALSE : Boolean.valueOf(savedInstanceState.getBoolean("error", false)));

        // mutate() gives this background its own drawable state, so the tint does not reach other
        // views sharing the same drawable.
        this.binding.messageEdit.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, ColorIds.storyInputTint), PorterDuff.Mode.SRC_ATOP);
        return this.binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the view exists, so restoring then falls back to an empty text
        // and a false flag; a null checked value is saved as false.
        if (this.binding != null) {
            outState.putString("story", this.binding.getCoverLetter());
            Object valueOf = this.binding.getChecked();
            if (valueOf == null) {
                valueOf = Boolean.FALSE;
            }
            outState.putBoolean("error", ((Boolean) valueOf).booleanValue());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only the job id goes into the arguments; onSuccess stays the no-op until setOnSuccess is
         * called.
         */
        public final ApplicationStoryFragment create(long jobId) {
            ApplicationStoryFragment applicationStoryFragment = new ApplicationStoryFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("job_id", jobId);

            applicationStoryFragment.setArguments(bundle);

            return applicationStoryFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final JobApplicationBindingBase getBinding() {
        return this.binding;
    }

    public final Function0<Unit> getOnSuccess() {
        return this.onSuccess;
    }

    public final ReviewRequestViewModel getViewModel() {
        return (ReviewRequestViewModel) this.viewModel$delegate.getValue();
    }

    public final JobApplicationViewModelFactory getViewModelFactory() {
        JobApplicationViewModelFactory jobApplicationViewModelFactory = this.viewModelFactory;
        if (jobApplicationViewModelFactory != null) {
            return jobApplicationViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    /**
     * Held only in a field, so a fragment recreated by the system starts again with the no-op
     * until this is called.
     */
    public final void setOnSuccess(Function0<Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }
}
