/*
 * Dialog in which the user adds a message and shares a job. onCreateView injects the view-model
 * factory through a new ShareJobComponent and makes the window background transparent. It then
 * inflates the share layout and binds the job argument and a presenter. On share, the presenter
 * reads the typed message and the source argument, then hands the job id, message and source to
 * ShareJobViewModel. The view model is created lazily on first use, so the factory must be
 * injected before the share button is pressed.
 */
package com.calvaria.feat_share_job;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_share_job.binding.ShareJobBinding;
import com.calvaria.feat_share_job.di.ShareJobComponent;
import com.calvaria.feat_share_job.di.ShareJobComponentImpl;
import com.calvaria.model.job.JobPreview;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareJobDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by ShareJobDialogFragmentInjector during injection in onCreateView.
     */
    public ShareJobViewModelFactory viewModelFactory;
    /**
     * Holds ShareJobViewModelInitializer; evaluated only once getViewModel is first called.
     */
    private final Lazy viewModelLazy;

    /**
     * Lazy body that obtains the view model scoped to this fragment through the injected factory.
     */
    public final class ShareJobViewModelInitializer extends Lambda<ShareJobViewModel> implements Function0<ShareJobViewModel> {
        @Override
        public final ShareJobViewModel invoke() {
            ShareJobDialogFragment shareJobDialogFragment = ShareJobDialogFragment.this;
            // ViewModelProviders.of scopes the instance to this fragment, so repeated calls return
            // the same view model while the fragment's store lives.
            ViewModel viewModel = ViewModelProviders.of(shareJobDialogFragment, shareJobDialogFragment.getViewModelFactory()).get(ShareJobViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[ShareJobViewModel::class.java]");
            return (ShareJobViewModel) viewModel;
        }

        ShareJobViewModelInitializer() {
            super(0);
        }
    }

    public ShareJobDialogFragment() {
        super();
        // Only the lazy wrapper is created here; the factory isn't injected yet, so invoking it
        // now would throw.
        this.viewModelLazy = LazyKt.lazy(new ShareJobViewModelInitializer());
    }

    private final ShareJobViewModel getViewModel() {
        return (ShareJobViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Throws an uninitialized-property exception if injection has not run; the trailing throw is
     * never reached.
     */
    public final ShareJobViewModelFactory getViewModelFactory() {
        ShareJobViewModelFactory shareJobViewModelFactory = this.viewModelFactory;
        if (shareJobViewModelFactory != null) {
            return shareJobViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        JobPreview jobPreview;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ShareJobComponent.Builder builder = ShareJobComponentImpl.builder();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ShareJobComponent.Builder configured = builder.setContext(requireContext);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = requireContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
        // Injection comes first so viewModelFactory is set before any share can reach
        // getViewModel.
        configured.setCoreModule(coreComponentLocator.locate(applicationContext)).build().injectView(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent background lets the layout's own shape show instead of the default
                // dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Context context = getContext();
        // Returns no view when not attached to a context, since the tint below needs one.
        if (context == null) {
            return null;
        }
        final ShareJobBinding shareJobBinding = (ShareJobBinding) DataBindingUtil.inflate(layoutInflater, ShareJobLayoutRes.shareJobDialogLayout, viewGroup, false);
        // mutate gives this view its own drawable state, so the color filter does not tint other
        // users of the same drawable resource.
        shareJobBinding.description.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, ShareJobColorRes.shareJobColor), PorterDuff.Mode.SRC_ATOP);
        Bundle arguments = getArguments();
        // jobPreview may stay null here; it is bound as-is, with no fallback as in the bottom
        // sheet.
        if (arguments == null) {
            jobPreview = null;
        } else {
            jobPreview = (JobPreview) arguments.getParcelable("job");
        }
        shareJobBinding.setJob(jobPreview);
        shareJobBinding.setPresenter(new ShareJobListener() {
            @Override
            public void onShare(JobPreview job) {
                Intrinsics.checkNotNullParameter(job, "job");
                ShareJobViewModel viewModel = ShareJobDialogFragment.this.getViewModel();
                long jobId = job.getJobId();
                String message = shareJobBinding.description.getMentionsText().toString();
                Bundle arguments = ShareJobDialogFragment.this.getArguments();
                String source = "";
                if (arguments != null) {
                    String string = arguments.getString("source");
                    if (string != null) {
                        source = string;
                    }
                }
                viewModel.shareJob(jobId, message, source);
                ShareJobDialogFragment.this.dismiss();
            }
        });
        return shareJobBinding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the job under job and the source under source, the keys onCreateView and onShare
         * read; both must be non-null.
         */
        public final ShareJobDialogFragment newInstance(JobPreview jobPreview, String source) {
            Intrinsics.checkNotNullParameter(jobPreview, "job");
            Intrinsics.checkNotNullParameter(source, "source");
            ShareJobDialogFragment shareJobDialogFragment = new ShareJobDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("job", jobPreview);
            bundle.putString("source", source);
            shareJobDialogFragment.setArguments(bundle);
            return shareJobDialogFragment;
        }

        /**
         * Public entry used to build the static Companion; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
