/*
 * Shows one in-app feedback survey, described by an InAppFeedbackConfig read lazily from the
 * launching intent. Injection fills the preferences and analytics fields. onCreate inflates the
 * data-bound layout, gives each bound flag its starting value and installs AnswerCallbacks as the
 * action handler. The screen closes itself when the config's template id matches no
 * FeedbackTemplate. The callbacks and SubmitFeedbackAction reach the config through configOf and
 * the services through the public getters, so those getters work only after the fields are set.
 */
package com.calvaria.feat_in_app_feedback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_in_app_feedback.databinding.InAppFeedbackBinding;
import com.calvaria.feat_in_app_feedback.injection.FeedbackComponent;
import com.calvaria.feat_in_app_feedback.injection.InAppFeedbackComponent;
import com.calvaria.model.feedback2.FeedbackTemplate;
import com.calvaria.model.feedback2.InAppFeedbackConfig;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.AndroidExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InAppFeedbackActivity extends BaseActivity {
    public BasePreferencesManager preferencesManager;
    public AnalyticsLogger analyticsModule;
    /**
     * The intent extra is read once, on first access, and the same config object is returned every
     * time afterwards.
     */
    private final Lazy<InAppFeedbackConfig> configLazy = LazyKt.lazy(new ConfigFromIntent());

    // Gives the answer callbacks access to the feedback config.
    public static final InAppFeedbackConfig configOf(InAppFeedbackActivity activity) {
        return activity.getConfig();
    }

    private final InAppFeedbackConfig getConfig() {
        return this.configLazy.getValue();
    }

    private static final void onNavigationClick(InAppFeedbackActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Throws instead of returning null when read before the field has been set; getAnalyticsModule
     * below behaves the same way.
     */
    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager preferencesManager = this.preferencesManager;
        if (preferencesManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }

        return preferencesManager;
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsModule = this.analyticsModule;
        if (analyticsModule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
            throw null;
        }

        return analyticsModule;
    }

    @Override
    public void injectDependencies() {
        // The feedback component gets this activity as its context and the core component located
        // from the application context. inject then fills this activity's injectable fields.
        InAppFeedbackComponent.FeedbackComponentBuilder builder = FeedbackComponent.builder().context(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        builder.appModule(locator.locate(applicationContext)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InAppFeedbackBinding binding = (InAppFeedbackBinding)DataBindingUtil.setContentView(this, LayoutResources.activityInAppFeedbackLayout);
        this.setSupportActionBar(binding.toolbar);
        final InAppFeedbackActivity activity = this;
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InAppFeedbackActivity.onNavigationClick(activity, view);
            }
        });
        binding.setActionHandler(new AnswerCallbacks(binding, activity));
        // mutate gives this view its own drawable state, so tinting it with the accent color
        // leaves other users of the same background resource unchanged.
        Drawable backgroundDrawable = binding.commentInput.getBackground().mutate();
        Intrinsics.checkNotNullExpressionValue(backgroundDrawable, "binding.commentInput.background.mutate()");
        AndroidExtensionsKt.tintDrawable(backgroundDrawable, activity, ColorResources.accentColor);
        NestedScrollView scrollView = binding.scrollView;
        // Starts at 1 and is cleared only when the loop below finds a matching template.
        int templateNotFound = 1;
        scrollView.setNestedScrollingEnabled(true);
        binding.setSurvey(activity.getConfig());
        // Both answer flags start false, visibility starts hidden and active starts false.
        // AnswerCallbacks and SubmitFeedbackAction change these later.
        binding.setRequired(Boolean.valueOf(false));
        binding.setAlternate(Boolean.valueOf(false));
        binding.setVisibility(ViewVisibility.factory.hide());
        binding.setActive(Boolean.valueOf(false));
        FeedbackTemplate[] templates = FeedbackTemplate.values();

        // Example: if the config's template id is 1 and some FeedbackTemplate returns 1 from
        // getId, the flag becomes 0 and the loop stops early. If no value matches, the flag stays
        // 1.
        for (FeedbackTemplate type : templates) {
            if (type.getId() == activity.getConfig().getTemplateId()) {
                templateNotFound = 0;
                break;
            }
        }

        // Close the screen when the config names no known template.
        if (templateNotFound != 0) {
            // finish does not return from onCreate; the bindings set above have already been
            // applied when the screen closes.
            activity.finish();
        }

    }

    @Override
    public String getScreenName() {
        // Fixed name reported to BaseActivity; it is the class's simple name.
        return "InAppFeedbackActivity";
    }

    final class ConfigFromIntent extends Lambda<InAppFeedbackConfig> implements Function0<InAppFeedbackConfig> {
        ConfigFromIntent() {
            super(0);
        }

        @Override
        public final InAppFeedbackConfig invoke() {
            // When the intent carries no parcelable under "in_app_feedback_config", a config built
            // from default arguments is used instead, so getConfig never yields null.
            InAppFeedbackConfig config = (InAppFeedbackConfig)InAppFeedbackActivity.this.getIntent().getParcelableExtra("in_app_feedback_config");
            return config == null ? new InAppFeedbackConfig(false, 0, 0, null, null, null, null, null, 255, null) : config;
        }
    }
}
