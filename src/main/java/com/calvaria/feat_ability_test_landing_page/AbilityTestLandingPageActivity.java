/*
 * Landing screen for the ability test. It loads whether the user may start an attempt, shows the
 * last attempt's progress and a countdown, and lets the user start the test or schedule a
 * reminder. The public fields are filled by injectDependencies, and each getter throws an
 * uninitialized property error while its field is null. onCreate inflates the binding, wires the
 * presenter and retry action, observes the view model's two live values, fetches a remote config
 * flag and finally calls loadCanAttempt. onStateLoaded then feeds a successful result to the
 * binding, event tracking, analytics, the progress view and the description.
 */
package com.calvaria.feat_ability_test_landing_page;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_ability_test_landing_page.binding.AbstractLandingPageBinding;
import com.calvaria.feat_ability_test_landing_page.di.DaggerAbilityTestLandingPageComponent;
import com.calvaria.lib_push_scheduler.PushScheduler;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_remote_config.RemoteConfigKey;
import com.calvaria.model.quiz.Attempt;
import com.calvaria.model.quiz.CanAttempt;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.dto.TestEvent;
import com.calvaria.runnel.event.EventType;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.DateHelper;
import com.calvaria.utils.LocaleUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class AbilityTestLandingPageActivity extends BaseActivity {
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Created lazily on the first getViewModel call because building it reads viewModelFactory,
     * which is still unset while the constructor runs.
     */
    private final Lazy viewModel$delegate;

    public AnalyticsLogger analyticsModule;

    public BasePreferencesManager preferencesManager;

    public PushScheduler pushScheduler;

    public RemoteConfigFetcher remoteConfigManager;

    public AbstractLandingPageBinding binding;

    public AbilityTestLandingPageActivity() {
        super();

        final class ViewModelInitializer extends Lambda<AbilityTestLandingPageViewModel> implements Function0<AbilityTestLandingPageViewModel> {
            @Override
            public final AbilityTestLandingPageViewModel invoke() {
                // Uses the activity as owner, so the provider returns the same view model across
                // configuration changes, and the lazy value caches it for this instance.
                return ViewModelProviders.of(AbilityTestLandingPageActivity.this, getViewModelFactory()).get(AbilityTestLandingPageViewModel.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    private final AbilityTestLandingPageViewModel getViewModel() {
        return ((AbilityTestLandingPageViewModel) this.viewModel$delegate.getValue());
    }

    @Override
    public String getScreenName() {
        return "AbilityTestLandingPageActivity";
    }

    @Override
    public void injectDependencies() {
        // Uses the core component held for the application context to build the landing page
        // component, then injects this activity.
        final CoreComponent appComponent = CoreComponentLocator.INSTANCE.locate(getApplicationContext());

        DaggerAbilityTestLandingPageComponent.builder().setContext(this)
                .setAppComponent(appComponent).build().inject(this);
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory viewmodelfactory = viewModelFactory;
        // Throws instead of returning null, so reading a field before injection fails with the
        // field's name.
        if (viewmodelfactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return viewmodelfactory;
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticslogger = analyticsModule;
        if (analyticslogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
            throw null;
        }
        return analyticslogger;
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager basepreferences2 = preferencesManager;
        if (basepreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }
        return basepreferences2;
    }

    public final PushScheduler getPushScheduler() {
        PushScheduler scheduler = pushScheduler;
        if (scheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pushScheduler");
            throw null;
        }
        return scheduler;
    }

    public final RemoteConfigFetcher getRemoteConfigManager() {
        RemoteConfigFetcher configfetcher = remoteConfigManager;
        if (configfetcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfigManager");
            throw null;
        }
        return configfetcher;
    }

    public final AbstractLandingPageBinding getBinding() {
        AbstractLandingPageBinding abstractlandingpagebinding = binding;
        if (abstractlandingpagebinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return abstractlandingpagebinding;
    }

    private final void updateCompletion(final CanAttempt canAttempt) {
        long now = System.currentTimeMillis();
        // Parses the attempt's start time with a pattern that includes a zone offset, giving epoch
        // milliseconds.
        long start = DateHelper.INSTANCE.getTimeMillis(canAttempt.getAttempt().getTimeStarted(), "yyyy-MM-dd'T'HH:mm:ssZZZZ");
        // end is when the next attempt becomes allowed: the seconds to wait, times 1000, added to
        // now.
        long end = now + (canAttempt.getTimeBeforeNextAttempt() * 1000L);
        // Percentage of the wait window already elapsed. For example, start 0 ms, now 6000 ms and
        // 2 s left give end 8000, so completion is 6000 * 100 / 8000 = 75. The float division
        // gives NaN or infinity instead of throwing when end equals start.
        binding.progressView.setCompletion(((now - (float) start) * 100f) / (end - (float) start));
    }

    private final void onNavigateUp(View view) {
        finish();
    }

    private final void onStateLoaded(Resource<CanAttempt> result) {
        // The binding receives every result, including loading and error statuses; only a success
        // goes further.
        getBinding().setResult(result);
        if (result.getStatus() == ResourceStatus.SUCCESS) {
            CanAttempt canAttempt = result.getData();
            // A success without data leaves the rest of the screen as it was.
            if (canAttempt == null) {
                return;
            }
            getBinding().setAbility(canAttempt);
            TestEvent event = new TestEvent(null, 0L, null, null, 15, null);
            event.setId(1L);
            // The tracked event carries id 1 and the seconds left before the next attempt.
            event.setTimeBeforeNextAttempt(canAttempt.getTimeBeforeNextAttempt());
            getEventTracker().dispatchEvent(EventType.AbilityTestLandingPageViewed, event);
            // The third argument is the negation of canAttempt, so it is true when the user may
            // not attempt yet.
            getAnalyticsModule().logViewAbilityTestLandingPage(canAttempt.getAttempt().getCompleted(), canAttempt.getAttempt().getSuccess(), !canAttempt.getCanAttempt(), canAttempt.getTimeBeforeNextAttempt());
            // Posting runs the progress update later on the UI thread, after the current work,
            // instead of during this call.
            getBinding().progressView.post(() -> updateCompletion(canAttempt));

            DateHelper dateHelper = DateHelper.INSTANCE;
            Context context = this;
            // Seconds are rounded to whole minutes: 90 s gives 1.5, which rounds to 2; 89 s gives
            // about 1.48, which rounds to 1.
            int timeInMins = MathKt.roundToInt(canAttempt.getTimeBeforeNextAttempt() / 60f);
            getBinding().setDescription(dateHelper.formatDurationShort(context, timeInMins));
        }
    }

    private final void onLoaderChanged(ViewVisibility loader) {
        getBinding().setLoader(loader);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding it =
                DataBindingUtil.setContentView(this, R.layout.activity_ability_test_landing_page);
        Intrinsics.checkNotNullExpressionValue(it, "setContentView(\n            this,\n            R.layout.activity_ability_test_landing_page\n        )");
        setBinding((AbstractLandingPageBinding) it);
        // Counts the visit each time onCreate runs, including after a configuration change.
        getPreferencesManager().getMiscPreferences().recordAbilityTestLpView();
        setSupportActionBar(getBinding().toolbar);
        getBinding().toolbar.setNavigationOnClickListener(view -> onNavigateUp(view));

        getBinding().setPresenter(new AbilityTestLandingPageView() {
            @Override
            public void onStartTest() {
                class StartAbilityTestCallback extends Lambda<Unit> implements Function1<Attempt, Unit> {
                    @Override
                    public final Unit invoke(Attempt it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        com.calvaria.runnel.dto.Attempt event = new com.calvaria.runnel.dto.Attempt(null, 0L, 0L, null, null, null, null, 127, null);
                        event.setId(it.getId());
                        event.setTestId(1L);
                        getEventTracker().dispatchEvent(EventType.AbilityTestStarted, event);
                        startActivity(Navigator.INSTANCE.abilityTestIntent(AbilityTestLandingPageActivity.this, it.getTest(), it.getId()));
                        finish();
                        return Unit.INSTANCE;
                    }

                    StartAbilityTestCallback() {
                        super(1);
                    }
                }
                // If no successful load has set an ability on the binding, a CanAttempt built from
                // false and 0 is passed instead, so the view model never receives null.
                getViewModel().checkCanAttempt(getBinding().getAbility() == null ? new CanAttempt(false, 0, null, 7, null) : getBinding().getAbility(), new StartAbilityTestCallback());
            }

            @Override
            public void showError() {
                startActivity(Navigator.openScreenIntent$default(Navigator.INSTANCE, AbilityTestLandingPageActivity.this, false, 2, null));
            }

            @Override
            public void showCanAttempt(CanAttempt canAttempt) {
                Intrinsics.checkNotNullParameter(canAttempt, "canAttempt");
                // The reminder time is when the next attempt becomes allowed. With 3600 s left, it
                // is one hour after now, in epoch milliseconds.
                long starTimeStamp = System.currentTimeMillis() + canAttempt.getTimeBeforeNextAttempt() * 1000L;

                // The push's target is only the action string of the landing page intent, not the
                // full intent.
                getPushScheduler().schedule(getString(R.string.ability_test_reminder_push_title),
                        getString(R.string.ability_test_reminder_push_message),
                        "reminders",
                        Navigator.INSTANCE.openAbilityTestLandingPageIntent(AbilityTestLandingPageActivity.this).getAction(),
                        starTimeStamp);

                // Stores the same timestamp in misc preferences; onCreate sets the expanded state
                // from isAbilityTestReminderActive on those preferences.
                getPreferencesManager().getMiscPreferences().setAbilityTestReminderExpiryDate(starTimeStamp);
                getBinding().setExpanded(Boolean.TRUE);
                getAnalyticsModule().logSetReminderAbilityTest(canAttempt.getTimeBeforeNextAttempt());
            }
        });
        getBinding().setActions(new SingleActionListener() {
            @Override
            public void onTap() {
                // Asks the view model to load again; results arrive through the same observers set
                // up below.
                getViewModel().retryLoad();
            }
        });

        // attemptState drives the content and canAttemptState drives only the loader. Both
        // observers are bound to this activity's lifecycle.
        getViewModel().getAttemptState().observe(this, result ->
                onStateLoaded(result));
        getViewModel().getCanAttemptState().observe(this, loader ->
                onLoaderChanged(loader));

        // Starts false. Only the remote config callback changes it, setting it to true when the
        // flag is true and the current language is not en.
        getBinding().setLoading(Boolean.FALSE);

        class LanguageWarningListener extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public final Unit invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // Boolean.parseBoolean treats any text other than true, ignoring case, as false,
                // so an unexpected value leaves this off.
                if (Boolean.parseBoolean(it)) {
                    getBinding().setLoading(!Intrinsics.areEqual(LocaleUtils.INSTANCE.getCurrentLanguage(), "en"));
                }
                return Unit.INSTANCE;
            }

            LanguageWarningListener() {
                super(1);
            }
        }

        class RemoteConfigErrorListener extends Lambda<Unit> implements Function1<Exception, Unit> {
            @Override
            public final Unit invoke(Exception it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A failed fetch is only logged, and loading stays false.
                getLogger().e(Intrinsics.stringPlus("can't get remote config: ", it));
                return Unit.INSTANCE;
            }

            RemoteConfigErrorListener() {
                super(1);
            }

        }
        getRemoteConfigManager().fetch(RemoteConfigKey.AbilityTestLanguageWarningDisplayed,
                new LanguageWarningListener(), new RemoteConfigErrorListener());

        // Taken from the stored reminder, so a reminder set on an earlier visit keeps the section
        // open.
        getBinding().setExpanded(getPreferencesManager().getMiscPreferences().isAbilityTestReminderActive());

        // Runs last, after the presenter, actions and observers are in place, so results reach a
        // fully wired binding.
        getViewModel().loadCanAttempt();
    }

    public final void setBinding(AbstractLandingPageBinding abstractlandingpagebinding) {
        Intrinsics.checkNotNullParameter(abstractlandingpagebinding, "<set-?>");
        binding = abstractlandingpagebinding;
    }
}
