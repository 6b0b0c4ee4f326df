/*
 * Shows a bottom sheet that asks a yes/no question and an open question, then reports the answers
 * to analytics. Companion.create packs the config, variant, campaign id, initial selection and
 * toast options into the arguments bundle under fixed keys. The constructor sets up one Lazy per
 * key, which reads that bundle on first access and falls back to a default. onCreate builds the
 * Dagger component to fill the analytics and toast fields and sets the theme. onCreateView
 * inflates the binding, seeds it from the lazies and wires a FeedbackActions listener that logs
 * each choice and, on submit, logs the comment and dismisses.
 */
package com.calvaria.feat_feedback_modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_feedback_modal.databinding.FeedbackModalBinding;
import com.calvaria.feat_feedback_modal.injection.DaggerFeedbackModalComponent;
import com.calvaria.feat_feedback_modal.injection.FeedbackModalComponent;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class FeedbackBottomSheet extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);


    /**
     * Both fields are filled when onCreate injects this sheet and stay null before that; the
     * listeners built in onCreateView read them.
     */
    public AnalyticsLogger analyticsModule;
    public ToastFactory toaster;

    /**
     * Each Lazy calls getArguments only on its first getValue, so it sees the bundle that create
     * set before the sheet was shown. Once read, the value stays fixed for this instance.
     */
    private final Lazy configLazy;
    private final Lazy variantLazy;
    private final Lazy campaignIdLazy;
    private final Lazy initialSelectionLazy;
    private final Lazy showToastOnSubmitLazy;
    private final Lazy toastMessageResIdLazy;

    public FeedbackBottomSheet() {
        class ConfigProvider extends Lambda<FeedbackConfig> implements Function0<FeedbackConfig> {

            ConfigProvider() {
                super(0);
            }

            @Override
            public final FeedbackConfig invoke() {
                Bundle arguments = FeedbackBottomSheet.this.getArguments();
                FeedbackConfig feedbackConfig = (arguments == null ? null : (FeedbackConfig) arguments.getParcelable("config"));
                // A missing bundle or a missing config falls back to a FeedbackConfig with mask
                // 31, which sets all five bits and so makes every text empty.
                if (feedbackConfig == null) {
                    feedbackConfig = new FeedbackConfig(null, null, null, null, null, 31, null);
                }
                return feedbackConfig;
            }
        }
        // The key "config" must match the key create writes, or the empty fallback is used.
        this.configLazy = LazyKt.lazy(new ConfigProvider());
        class VariantProvider extends Lambda implements Function0 {

            VariantProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return readVariant();
            }

            public final int readVariant() {
                Bundle arguments = FeedbackBottomSheet.this.getArguments();
                // The getInt result is boxed, so integer is null only when there is no arguments
                // bundle, and only then does the variant become 1.
                Integer integer = arguments == null ? null : arguments.getInt("variant");
                if (integer == null) {
                    return 1;
                }
                return integer.intValue();
            }
        }
        this.variantLazy = LazyKt.lazy(new VariantProvider());
        class CampaignIdProvider extends Lambda implements Function0 {

            CampaignIdProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return readCampaignId();
            }

            public final int readCampaignId() {
                Bundle arguments = FeedbackBottomSheet.this.getArguments();
                Integer integer = arguments == null ? null : arguments.getInt("campaign_id");
                // As with the variant, the fallback of 0 applies only when there is no arguments
                // bundle.
                if (integer == null) {
                    return 0;
                }
                return integer.intValue();
            }
        }

        this.campaignIdLazy = LazyKt.lazy(new CampaignIdProvider());

        class InitialSelectionProvider extends Lambda<InitialSelection> implements Function0<InitialSelection> {

            InitialSelectionProvider() {
                super(0);
            }

            @Override
            public final InitialSelection invoke() {
                Bundle arguments = FeedbackBottomSheet.this.getArguments();
                String name = arguments == null ? null : arguments.getString("initial_selection");
                // valueOf throws IllegalArgumentException for a name that is not one of the
                // constants; only a missing name falls back to none.
                InitialSelection selection = name == null ? null : InitialSelection.valueOf(name);
                if (selection == null) {
                    selection = InitialSelection.none;
                }
                return selection;
            }
        }
        this.initialSelectionLazy = LazyKt.lazy(new InitialSelectionProvider());

        class ShowToastProvider extends Lambda implements Function0 {

            ShowToastProvider() {
                super(0);
            }

            public final boolean readShowToastOnSubmit() {
                Bundle arguments = FeedbackBottomSheet.this.getArguments();
                Boolean bool = arguments == null ? null : arguments.getBoolean("show_toast_on_submit");
                // The fallback of false applies only when there is no bundle; onSubmit then never
                // shows a toast.
                if (bool == null) {
                    return false;
                }
                return bool.booleanValue();
            }

            @Override
            public Object invoke() {
                return readShowToastOnSubmit();
            }
        }
        this.showToastOnSubmitLazy = LazyKt.lazy(new ShowToastProvider());

        class ToastMessageResIdProvider extends Lambda implements Function0 {

            ToastMessageResIdProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return readToastMessageResId();
            }

            public final int readToastMessageResId() {
                Bundle arguments = FeedbackBottomSheet.this.getArguments();
                Integer integer = arguments == null ? null : arguments.getInt("toast_message_res_id");
                // A result of 0 makes onSubmit skip the toast even when the flag is on.
                if (integer == null) {
                    return 0;
                }
                return integer.intValue();
            }
        }
        this.toastMessageResIdLazy = LazyKt.lazy(new ToastMessageResIdProvider());
    }

    private final FeedbackConfig getConfig() {
        return (FeedbackConfig) this.configLazy.getValue();
    }

    /**
     * Lazy stores the boxed result of invoke, so it is unboxed through Number here.
     */
    private final int getVariant() {
        return ((Number)this.variantLazy.getValue()).intValue();
    }

    private final int getCampaignId() {
        return ((Number)this.campaignIdLazy.getValue()).intValue();
    }

    private final InitialSelection getInitialSelection() {
        return (InitialSelection) this.initialSelectionLazy.getValue();
    }

    private final boolean getShowToastOnSubmit() {
        return ((Boolean)this.showToastOnSubmitLazy.getValue()).booleanValue();
    }

    private final int getToastMessageResId() {
        return ((Number)this.toastMessageResIdLazy.getValue()).intValue();
    }

    /**
     * Returns null until onCreate has injected the logger; the listeners call it only after the
     * view exists.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        return this.analyticsModule;
    }

    public final ToastFactory getToaster() {
        return this.toaster;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the per-sheet component from this fragment's context and from the core component
        // located through the application context, then injects analyticsModule and toaster.
        FeedbackModalComponent.Builder builder = DaggerFeedbackModalComponent.builder();
        Context context = requireContext();
        FeedbackModalComponent.Builder contextBuilder = builder.context(context);

        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = requireContext().getApplicationContext();
        contextBuilder.coreComponent(coreComponentLocator.locate(applicationContext)).build().inject(this);
        // Style 0 is DialogFragment's normal style, and the theme constant supplies the look.
        // setStyle runs in onCreate so it takes effect before the dialog is created.
        setStyle(0, FeedbackStyles.FEEDBACK_THEME);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with attachToRoot false; the fragment attaches the returned root itself.
        final FeedbackModalBinding binding = (FeedbackModalBinding) DataBindingUtil.inflate(inflater, FeedbackLayouts.FEEDBACK_BOTTOM_SHEET_LAYOUT, container, false);
        // The config from the arguments drives the bound texts; with no config they are all empty.
        binding.setViewModel(this.getConfig());
        // The negative flag carries the yes answer. An initial selection of up preselects it, down
        // preselects the positive flag, and none leaves both false.
        binding.setNegativeSelected(this.getInitialSelection() == InitialSelection.up);
        binding.setPositiveSelected(this.getInitialSelection() == InitialSelection.down);
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views that share the same background.
        Drawable background = binding.commentField.getBackground().mutate();
        Context context = requireContext();
        AndroidExtensionsKt.tintDrawable(background, context, FeedbackStringIds.FEEDBACK_HINT_STRING);
        binding.setListener(new FeedbackActions() {
            @Override
            public void onYes() {
                // Yes sets the negative flag and clears the other, keeping the two flags
                // exclusive; the log carries the campaign id and variant read from the arguments.
                binding.setPositiveSelected(false);
                binding.setNegativeSelected(true);
                FeedbackBottomSheet.this.getAnalyticsModule().logSelectFeatureFeedbackAnswer("feature_feedback_modal", FeedbackBottomSheet.this.getCampaignId(), "yes", FeedbackBottomSheet.this.getVariant());
            }
            @Override
            public void onNo() {
                // No is the mirror case: it sets the positive flag and logs "no".
                binding.setPositiveSelected(true);
                binding.setNegativeSelected(false);
                FeedbackBottomSheet.this.getAnalyticsModule().logSelectFeatureFeedbackAnswer("feature_feedback_modal", FeedbackBottomSheet.this.getCampaignId(), "no", FeedbackBottomSheet.this.getVariant());
            }
            @Override
            public void onSubmit() {
                // A toast shows only when the flag is on and the message id is nonzero. For
                // example, a flag of true with id 0 shows nothing.
                if (FeedbackBottomSheet.this.getShowToastOnSubmit() && FeedbackBottomSheet.this.getToastMessageResId() !=  0) {
                    FeedbackBottomSheet.this.getToaster().createSuccessToast(FeedbackBottomSheet.this.getToastMessageResId());
                }
                // The answer is "yes" only when the negative flag is exactly TRUE. False or null
                // both log "no", so submitting with nothing picked reports "no". The comment text
                // is read before dismiss.
                FeedbackBottomSheet.this.getAnalyticsModule().logSubmitFeatureFeedback(FeedbackBottomSheet.this.getCampaignId(), Boolean.TRUE.equals(binding.getNegativeSelected()) ? "yes" : "no", binding.commentField.getText().toString(), FeedbackBottomSheet.this.getVariant());
                FeedbackBottomSheet.this.dismiss();
            }
        });
        return binding.getRoot();
    }

    /**
     * create stores these names in the bundle and the provider parses them back with valueOf, so
     * renaming a constant changes which argument strings are accepted.
     */
    public enum InitialSelection {
        none,
        up,
        down
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Default-argument entry point. Mask bit 8 replaces the initial selection with none, bit
         * 16 turns the toast off and bit 32 sets the message id to 0. For example, mask 24 keeps
         * only the given message id. Config, variant and campaign id pass through unchanged.
         */
        public static FeedbackBottomSheet createWithDefaults(Companion companion, FeedbackConfig feedbackConfig, int variant, int campaignId, InitialSelection initialSelection, boolean showToastOnSubmit, int toastMessageResId, int mask, Object marker) {
            boolean showToast;
            InitialSelection selection = (mask & 8) != 0 ? InitialSelection.none : initialSelection;
            if ((mask & 16) != 0) {
                showToast = false;
            } else {
                showToast = showToastOnSubmit;
            }
            int messageResId = (mask & 32) != 0 ? 0 : toastMessageResId;
            if (companion != null) {
                return companion.create(feedbackConfig, variant, campaignId, selection, showToast, messageResId);
            }
            throw null;
        }

        /**
         * Each value goes into the bundle under the same key its Lazy reads, so changing a key on
         * one side silently yields defaults on the other. initialSelection must be non-null
         * because its name() is called.
         */
        public final FeedbackBottomSheet create(FeedbackConfig feedbackConfig, int variant, int campaignId, InitialSelection initialSelection, boolean showToastOnSubmit, int toastMessageResId) {
            FeedbackBottomSheet feedbackBottomSheet = new FeedbackBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("config", feedbackConfig);
            bundle.putInt("variant", variant);
            bundle.putInt("campaign_id", campaignId);
            bundle.putString("initial_selection", initialSelection.name());
            bundle.putBoolean("show_toast_on_submit", showToastOnSubmit);
            bundle.putInt("toast_message_res_id", toastMessageResId);
            feedbackBottomSheet.setArguments(bundle);
            return feedbackBottomSheet;
        }
    }
}
