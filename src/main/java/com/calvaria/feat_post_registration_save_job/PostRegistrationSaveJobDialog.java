/*
 * Shows a dialog that saves one job as soon as its view is created and reflects the save's
 * progress. newInstance stores the job id in the arguments and the listener in a field.
 * onCreateView injects dependencies, inflates the binding, and wires a dismiss handler and the
 * span-decorated text. It then observes the view model's save state into the binding's loadState
 * and calls saveJob with two callbacks: SuccessCallback forwards to the listener, and
 * DismissCallback closes the dialog. The view model is created lazily through the injected
 * factory, so injection must come first.
 */
package com.calvaria.feat_post_registration_save_job;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_post_registration_save_job.databinding.SaveJobBinding;
import com.calvaria.feat_post_registration_save_job.di.JobComponentImpl;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.SpannableUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostRegistrationSaveJobDialog extends DialogFragment {

    /**
     * Written by ViewModelFactoryInjector. It must be set before the first getViewModel call,
     * because ViewModelInitializer reads it there.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public static final Companion companion = new Companion();

    /**
     * Set only by newInstance and kept outside the arguments Bundle; when it is null, a successful
     * save notifies nobody.
     */
    private OnJobSavedListener listener;

    /**
     * Passes each state emitted by saveState into the binding's loadState variable.
     */
    private static final void bindSaveState(SaveJobBinding binding, ViewVisibility state) {
        binding.setLoadState(state);
    }

    /**
     * Built on the first getValue through ViewModelProviders, so the fragment's ViewModelStore
     * supplies the instance.
     */
    private final Lazy<SaveJobViewModel> viewModelLazy = LazyKt.lazy(new ViewModelInitializer());

    private final SaveJobViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before getViewModel at the observe call, because the lazy view model
        // reads viewModelFactory.
        JobComponentImpl.builder()
                .setContext(requireContext())
                .setCoreModule(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build().inject(this);
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // A transparent window, so only the inflated layout draws its own background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        Dialog cancelableDialog  = getDialog();

        if (cancelableDialog != null) {
            // Taps outside the dialog are ignored; it closes only through the handler or the
            // callbacks.
            cancelableDialog.setCanceledOnTouchOutside(false);
        }

        SaveJobBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.postRegistrationSaveJobLayout, container, false);
        binding.setHandler(new DismissListener() {
            @Override
            public void onDismiss() {
                PostRegistrationSaveJobDialog.this.dismiss();
            }
        });

        // Wrapped in a SpannableString so applyDrawableSpan can attach a drawable span for the
        // green_dot key.
        SpannableString string = new SpannableString(getString(StringIds.dialogText));
        Context context = requireContext();
        // Kotlin default-argument bridge: mask 8 leaves that parameter at its default value
        SpannableUtils.applyDrawableSpan$default(string, context, "green_dot", DrawableIds.greenDotDrawable, false, 8, null);
        binding.setText(string);
        getViewModel().getSaveState().observe(this, state -> bindSaveState(binding, state));
        Bundle arguments = getArguments();

        // Without arguments, no save starts; getLong returns 0 if job_id is absent. Each
        // onCreateView call with arguments starts a new save.
        if (arguments != null) {
            getViewModel().saveJob(arguments.getLong("job_id"), new SuccessCallback(), new DismissCallback());
        }

        return binding.getRoot();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Entry point: the job id is kept in the arguments, while the listener lives only in the
         * field.
         */
        public final PostRegistrationSaveJobDialog newInstance(long jobId, OnJobSavedListener listener) {
            PostRegistrationSaveJobDialog postRegistrationSaveJobDialog = new PostRegistrationSaveJobDialog();
            Bundle args = new Bundle();
            args.putLong("job_id", jobId);
            postRegistrationSaveJobDialog.setArguments(args);
            postRegistrationSaveJobDialog.listener = listener;
            return postRegistrationSaveJobDialog;
        }

    }

    /**
     * Initializer for viewModelLazy; it runs once, on the first getViewModel call.
     */
    final class ViewModelInitializer extends Lambda<SaveJobViewModel> implements Function0<SaveJobViewModel> {

        @Override
        public final SaveJobViewModel invoke() {
            ViewModel viewModel = ViewModelProviders.of(PostRegistrationSaveJobDialog.this, PostRegistrationSaveJobDialog.this.getViewModelFactory()).get(SaveJobViewModel.class);
            return (SaveJobViewModel) viewModel;
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    public interface OnJobSavedListener {

        void onJobSaved();
    }

    /**
     * Success callback handed to saveJob. It only notifies the listener and does not dismiss the
     * dialog itself.
     */
    final class SuccessCallback extends Lambda<Unit> implements Function0<Unit> {
        public final void run() {
            PostRegistrationSaveJobDialog.OnJobSavedListener onJobSavedListener = PostRegistrationSaveJobDialog.this.listener;

            if (onJobSavedListener != null) {
                onJobSavedListener.onJobSaved();
            }
        }

        SuccessCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            com.calvaria.feat_post_registration_save_job.PostRegistrationSaveJobDialog.SuccessCallback.this.run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Error callback handed to saveJob; it closes the dialog after a failed save.
     */
    final class DismissCallback extends Lambda<Unit> implements Function0<Unit> {
        public final void run() {
            PostRegistrationSaveJobDialog.this.dismiss();
        }

        DismissCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            com.calvaria.feat_post_registration_save_job.PostRegistrationSaveJobDialog.DismissCallback.this.run();
            return Unit.INSTANCE;
        }
    }
}
