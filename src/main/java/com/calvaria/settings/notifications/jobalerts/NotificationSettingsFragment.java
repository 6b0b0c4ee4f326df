/*
 * Runs the push-notification settings screen. It inflates the settings layout, forwards each
 * toggle through a NotificationSettingsListener to the activity-scoped
 * NotificationSettingsViewModel, and redraws from that view model's settings LiveData. Each
 * emitted NotificationSettings passes through bindSettings, which sets the layout's flags and
 * hands the job alerts to a JobAlertAdapter. A switch flip in the list reaches onAlertsUpdated,
 * which recomputes the messages flag and marks the view model dirty. analyticsModule and
 * viewModelFactory must be injected before the view model or the analytics logger is first used,
 * because their getters throw while unset.
 */
package com.calvaria.settings.notifications.jobalerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.FragmentInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.NotificationSettingsBinding;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobalert.JobAlertType;
import com.calvaria.model.notification.NotificationSettings;
import com.calvaria.model.notification.PushNotificationSettings;
import com.calvaria.settings.notifications.NotificationSettingsViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Iterator;

public final class NotificationSettingsFragment extends FragmentInjectorBase {

    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreateView runs; bindSettings and the toggle handlers assert it is non-null
     * before use.
     */
    private NotificationSettingsBinding binding;

    /**
     * Created once per fragment and reused by every view the fragment inflates.
     */
    private final JobAlertAdapter adapter;

    public AnalyticsLogger analyticsModule;
    /**
     * Assigned after the adapter, but the adapter's listener reads it through getOnAlertsUpdated
     * only when a toggle fires, which is after construction.
     */
    private final kotlin.jvm.functions.Function0<Unit> onAlertsUpdated;


    public ViewModelFactory viewModelFactory;
    /**
     * Resolved on the first getViewModel call and cached from then on.
     */
    private final kotlin.Lazy viewModel;


    public NotificationSettingsFragment() {

        viewModel = kotlin.LazyKt.lazy(new SettingsViewModelInitializer());

        adapter = new JobAlertAdapter(new JobAlertAdapter.OnAlertsChangedListener() {
            @Override
            public void onAlertsChanged() {
                NotificationSettingsFragment.this.getOnAlertsUpdated().invoke();
            }
        });
        onAlertsUpdated = new AlertsUpdatedAction();
    }

    /**
     * Copies one NotificationSettings into the layout's flags and then into the adapter; a null
     * value changes nothing.
     */
    private static final void bindSettings(NotificationSettingsFragment fragment, NotificationSettings notificationSettings) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (notificationSettings != null) {
            PushNotificationSettings push = notificationSettings.getPush();
            NotificationSettingsBinding notificationSettingsBinding = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding);
            notificationSettingsBinding.setFollowsEnabled(push.getJobApplicationUpdate());
            NotificationSettingsBinding notificationSettingsBinding2 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding2);
            notificationSettingsBinding2.setLikesEnabled(push.getMessage());
            NotificationSettingsBinding notificationSettingsBinding3 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding3);
            boolean newsEnabled = false;
            // jobAlertsEnabled is on when any of connectionRequest, newstag or comment is set.
            // Example: with only newstag true, jobAlertsEnabled and marketing are true while email
            // and push are false.
            notificationSettingsBinding3.setJobAlertsEnabled(push.getConnectionRequest() || push.getNewstag() || push.getComment());
            NotificationSettingsBinding notificationSettingsBinding4 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding4);
            notificationSettingsBinding4.setEmailEnabled(push.getConnectionRequest());
            NotificationSettingsBinding notificationSettingsBinding5 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding5);
            notificationSettingsBinding5.setMarketingEnabled(push.getNewstag());
            NotificationSettingsBinding notificationSettingsBinding6 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding6);
            notificationSettingsBinding6.setPushEnabled(push.getComment());
            NotificationSettingsBinding notificationSettingsBinding7 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding7);
            notificationSettingsBinding7.setSmsEnabled(push.getEventInvitation());
            NotificationSettingsBinding notificationSettingsBinding8 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding8);
            // The inApp flag shows whether any saved-search alert exists, whatever its push state.
            boolean hasSavedSearch = false;
            for (JobAlert alert : notificationSettings.getJobAlerts()) {
                if (alert.getType() == JobAlertType.job_saved_search) {
                    hasSavedSearch = true;
                    break;
                }
            }
            notificationSettingsBinding8.setInAppEnabled(hasSavedSearch);
            NotificationSettingsBinding notificationSettingsBinding9 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding9);
            boolean messagesEnabled = false;
            Iterator it = kotlin.sequences.SequencesKt.filter(CollectionsKt.asSequence(notificationSettings.getJobAlerts()), SavedSearchFilter.INSTANCE).iterator();
            while (it.hasNext()) {
                if (((JobAlert) it.next()).hasPushEnabled()) {
                    messagesEnabled = true;
                    break;
                }
            }
            // True when any saved-search alert has push enabled.
            notificationSettingsBinding9.setMessagesEnabled(messagesEnabled);
            NotificationSettingsBinding notificationSettingsBinding10 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding10);
            // Uses only the first status alert; with no status alert the events flag is false.
            JobAlert jobAlert = null;
            Iterator<JobAlert> statusIterator = notificationSettings.getJobAlerts().iterator();
            while (statusIterator.hasNext()) {
                JobAlert next = statusIterator.next();
                if (next.getType() == JobAlertType.status) {
                    jobAlert = next;
                    break;
                }
            }
            notificationSettingsBinding10.setEventsEnabled(jobAlert != null && jobAlert.hasPushEnabled());
            NotificationSettingsBinding notificationSettingsBinding11 = fragment.binding;
            Intrinsics.checkNotNull(notificationSettingsBinding11);
            // The news flag is true only when nothing is on: isAnyEnabled reports no push setting
            // and no alert has push on. One alert with push on is enough to keep it false.
            if (!notificationSettings.getPush().isAnyEnabled()) {
                boolean anyAlertEnabled = false;
                Iterator<JobAlert> pushIterator = notificationSettings.getJobAlerts().iterator();
                while (pushIterator.hasNext()) {
                    if (pushIterator.next().hasPushEnabled()) {
                        anyAlertEnabled = true;
                        break;
                    }
                }
                if (!anyAlertEnabled) {
                    newsEnabled = true;
                }
            }
            notificationSettingsBinding11.setNewsEnabled(newsEnabled);
            // The adapter copies this list but shares its JobAlert objects, so toggles in the list
            // change these same alerts.
            fragment.adapter.setItems(notificationSettings.getJobAlerts());
        }
    }

    /**
     * The first call runs SettingsViewModelInitializer, so it needs the fragment attached and
     * viewModelFactory injected.
     */
    private final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        NotificationSettingsBinding notificationSettingsBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.fragment_push_notification_settings, viewGroup, false);
        this.binding = notificationSettingsBinding;
        Intrinsics.checkNotNull(notificationSettingsBinding);
        // Each handler either forwards a switch value to the view model or sets a flag only on the
        // binding. The expand, collapse and comments callbacks are binding-only and never reach
        // the view model.
        notificationSettingsBinding.setSettingsItem(new NotificationSettingsListener() {
            @Override
            public void onDailyDigestChanged(boolean enabled) {
                getViewModel().setCandidatePushMessages(enabled);
            }

            @Override
            public void onEmailChanged(boolean enabled) {
                getViewModel().setCandidateEmailNewsletter(enabled);
            }

            @Override
            public void onMarketingChanged(boolean enabled) {
                getViewModel().setCandidatePushNewsletter(enabled);
            }

            @Override
            public void onDetailsExpanded() {
                NotificationSettingsBinding current = binding;
                Intrinsics.checkNotNull(current);
                current.setDigestEnabled(Boolean.TRUE);
            }

            @Override
            public void onNewsletterChanged(boolean enabled) {
                getViewModel().setCandidateAllOptions(enabled);
            }

            @Override
            public void onCommentsEnabled() {
                NotificationSettingsBinding current = binding;
                Intrinsics.checkNotNull(current);
                current.setCommentsEnabled(Boolean.TRUE);
            }

            @Override
            public void onReminderChanged(boolean enabled) {
                getViewModel().setJobAlertsPush(enabled);
            }

            @Override
            public void onDetailsCollapsed() {
                NotificationSettingsBinding current = binding;
                Intrinsics.checkNotNull(current);
                current.setDigestEnabled(Boolean.FALSE);
            }

            @Override
            public void onSavedSearchChanged(boolean enabled) {
                getViewModel().setCandidateEmailAlerts(enabled);
            }

            // Turning on checks every alert only when none is enabled; turning off unchecks them only when one is.
            @Override
            public void onJobAlertsChanged(boolean enabled) {
                if (enabled) {
                    boolean noneEnabled = true;
                    for (JobAlert alert : adapter.getItems()) {
                        if (alert.hasPushEnabled()) {
                            noneEnabled = false;
                            break;
                        }
                    }
                    // checkAll sets every alert, not just rows, then the events flag is set to
                    // match and the view model is marked dirty.
                    if (noneEnabled) {
                        adapter.checkAll();
                        NotificationSettingsBinding current = binding;
                        Intrinsics.checkNotNull(current);
                        current.setEventsEnabled(Boolean.TRUE);
                        getViewModel().markDirty();
                        return;
                    }
                }
                if (!enabled) {
                    boolean anyEnabled = false;
                    for (JobAlert alert : adapter.getItems()) {
                        if (alert.hasPushEnabled()) {
                            anyEnabled = true;
                            break;
                        }
                    }
                    if (anyEnabled) {
                        adapter.uncheckAll();
                        NotificationSettingsBinding current = binding;
                        Intrinsics.checkNotNull(current);
                        current.setEventsEnabled(Boolean.FALSE);
                        getViewModel().markDirty();
                    }
                }
            }

            @Override
            public void onCommentsDisabled() {
                NotificationSettingsBinding current = binding;
                Intrinsics.checkNotNull(current);
                current.setCommentsEnabled(Boolean.FALSE);
            }

            @Override
            public void onSmsChanged(boolean enabled) {
                getViewModel().setCandidateEmailMessages(enabled);
            }

            @Override
            public void onWeeklyDigestChanged(boolean enabled) {
                getViewModel().setCandidatePushApplications(enabled);
            }

            @Override
            public void onPushChanged(boolean enabled) {
                // Reads the current LiveData value; if none is loaded the toggle is ignored.
                NotificationSettings settings = getViewModel().getSettingsLiveData().getValue();
                if (settings != null) {
                    // Enabling applies only when something is already on, either a push setting or
                    // an alert; if all are off, switching on does nothing here. Each applied
                    // change is logged before setJobAlertsAll.
                    if (enabled) {
                        if (settings.getPush().isAnyEnabled()) {
                            getAnalyticsModule().logToggleSleepMode(true);
                            getViewModel().setJobAlertsAll(true);
                            return;
                        }
                        boolean anyEnabled = false;
                        for (JobAlert alert : settings.getJobAlerts()) {
                            if (alert.hasPushEnabled()) {
                                anyEnabled = true;
                                break;
                            }
                        }
                        if (anyEnabled) {
                            getAnalyticsModule().logToggleSleepMode(true);
                            getViewModel().setJobAlertsAll(true);
                            return;
                        }
                    }
                    // Disabling applies only when nothing is on; if any push setting or any alert
                    // is on, the call is ignored.
                    if (!enabled && !settings.getPush().isAnyEnabled()) {
                        boolean noneEnabled = true;
                        for (JobAlert alert : settings.getJobAlerts()) {
                            if (alert.hasPushEnabled()) {
                                noneEnabled = false;
                                break;
                            }
                        }
                        if (noneEnabled) {
                            getAnalyticsModule().logToggleSleepMode(false);
                            getViewModel().setJobAlertsAll(false);
                        }
                    }
                }
            }
        });
        // Observed with the view lifecycle as owner, so updates stop once the view is gone;
        // bindSettings checks binding with Intrinsics.checkNotNull and would fail if it were null.
        getViewModel().getSettingsLiveData().observe(getViewLifecycleOwner(), settings -> bindSettings(this, settings));
        NotificationSettingsBinding notificationSettingsBinding2 = this.binding;
        Intrinsics.checkNotNull(notificationSettingsBinding2);
        notificationSettingsBinding2.recyclerView.setAdapter(this.adapter);
        NotificationSettingsBinding notificationSettingsBinding3 = this.binding;
        Intrinsics.checkNotNull(notificationSettingsBinding3);
        // With nested scrolling off, the list scrolls with the surrounding layout instead of on
        // its own.
        notificationSettingsBinding3.recyclerView.setNestedScrollingEnabled(false);
        NotificationSettingsBinding notificationSettingsBinding4 = this.binding;
        Intrinsics.checkNotNull(notificationSettingsBinding4);
        // Starts with comments off; onCommentsEnabled and onCommentsDisabled change the flag
        // later.
        notificationSettingsBinding4.setCommentsEnabled(false);
        ViewDataBinding rootBinding = this.binding;
        Intrinsics.checkNotNull(rootBinding);
        return rootBinding.getRoot();
    }


    /**
     * Throws UninitializedPropertyAccessException until FragmentInjector.injectAnalyticsModule has
     * set the field; the throw null after it is never reached.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnAlertsUpdated() {
        return this.onAlertsUpdated;
    }

    /**
     * Throws UninitializedPropertyAccessException until FragmentInjector.injectViewModelFactory
     * has set the field.
     */
    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    public String getScreenName() {
        return "PushNotificationsSettingsFragment";
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments Bundle; it gets all of its data from the view
         * model.
         */
        public final NotificationSettingsFragment newInstance() {
            return new NotificationSettingsFragment();
        }

    }

    /**
     * Scopes the view model to the host activity through requireActivity, so the instance lives in
     * the activity's ViewModelStore and outlasts this fragment. requireActivity throws if the
     * fragment is not attached.
     */
    private final class SettingsViewModelInitializer extends kotlin.jvm.internal.Lambda<NotificationSettingsViewModel>
            implements kotlin.jvm.functions.Function0<NotificationSettingsViewModel> {
        SettingsViewModelInitializer() {
            super(0);
        }

        @Override
        public final NotificationSettingsViewModel invoke() {
            ViewModel model = ViewModelProviders.of(NotificationSettingsFragment.this.requireActivity(), NotificationSettingsFragment.this.getViewModelFactory()).get(NotificationSettingsViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(requireActivity(), viewModelFactory)[NotificationSettingsViewModel::class.java]");
            return (NotificationSettingsViewModel) model;
        }
    }

    private final class AlertsUpdatedAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        AlertsUpdatedAction() {
            super(0);
        }

        /**
         * binding is null before onCreateView, and in that case only markDirty runs; markDirty
         * runs on every alert toggle.
         */
        public final void update() {
            NotificationSettingsBinding currentBinding = NotificationSettingsFragment.this.binding;
            if (currentBinding != null) {
                boolean anySavedSearchEnabled = false;
                // Only saved-search alerts drive the messages switch here, as in bindSettings.
                Iterator it = kotlin.sequences.SequencesKt.filter(CollectionsKt.asSequence(NotificationSettingsFragment.this.adapter.getItems()), SavedSearchFilter.INSTANCE).iterator();
                while (it.hasNext()) {
                    if (((JobAlert) it.next()).hasPushEnabled()) {
                        anySavedSearchEnabled = true;
                        break;
                    }
                }
                currentBinding.setMessagesEnabled(anySavedSearchEnabled);
            }
            NotificationSettingsFragment.this.getViewModel().markDirty();
        }

        @Override
        public Unit invoke() {
            update();
            return Unit.INSTANCE;
        }
    }

    // Keeps only saved-search alerts.
    static final class SavedSearchFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final SavedSearchFilter INSTANCE = new SavedSearchFilter();

        SavedSearchFilter() {
            super(1);
        }

        /**
         * A null argument makes checkNotNullParameter throw.
         */
        public final boolean matches(JobAlert it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getType() == JobAlertType.job_saved_search;
        }

        @Override
        public Object invoke(Object alert) {
            return matches((JobAlert) alert);
        }
    }
}
