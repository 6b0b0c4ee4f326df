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

import i.b0.n_2;
import i.g0.d.g_2;
import i.g0.d.j_2;
import i.z;

import java.util.Iterator;

/**
 * Screen for notification settings: global push switches plus a per-alert list fed from the shared
 * view model.
 */
public final class NotificationSettingsFragment extends FragmentInjectorBase {

    public static final Companion Companion = new Companion(null);
    private NotificationSettingsBinding binding;

    private final JobAlertAdapter adapter;

    public AnalyticsLogger analyticsModule;
    private final i.g0.c.a<z> onAlertsUpdated;


    public ViewModelFactory viewModelFactory;
    private final i.i_2 viewModel;


    public NotificationSettingsFragment() {

        // Lazy, because the factory is injected after construction and the activity exists only
        // once attached.
        viewModel = i.k_2.b(new SettingsViewModelInitializer());

        adapter = new JobAlertAdapter(new JobAlertAdapter.OnAlertsChangedListener() {
            @Override
            public void onAlertsChanged() {
                NotificationSettingsFragment.this.getOnAlertsUpdated().invoke();
            }
        });
        // Assigned after the adapter, but the adapter's listener reads it only when a row is
        // toggled, by which point it is set.
        onAlertsUpdated = new AlertsUpdatedAction();
    }

    /**
     * Called on every settings emission; a null value leaves the screen unchanged.
     */
    private static final void bindSettings(NotificationSettingsFragment fragment, NotificationSettings notificationSettings) {
        j_2.e(fragment, "this$0");
        if (notificationSettings != null) {
            PushNotificationSettings push = notificationSettings.getPush();
            NotificationSettingsBinding notificationSettingsBinding = fragment.binding;
            j_2.c(notificationSettingsBinding);
            notificationSettingsBinding.setFollowsEnabled(push.getJobApplicationUpdate());
            NotificationSettingsBinding notificationSettingsBinding2 = fragment.binding;
            j_2.c(notificationSettingsBinding2);
            notificationSettingsBinding2.setLikesEnabled(push.getMessage());
            NotificationSettingsBinding notificationSettingsBinding3 = fragment.binding;
            j_2.c(notificationSettingsBinding3);
            boolean newsEnabled = false;
            // The job alerts switch is on when any of these three push flags is set.
            notificationSettingsBinding3.setJobAlertsEnabled(push.getConnectionRequest() || push.getNewstag() || push.getComment());
            NotificationSettingsBinding notificationSettingsBinding4 = fragment.binding;
            j_2.c(notificationSettingsBinding4);
            notificationSettingsBinding4.setEmailEnabled(push.getConnectionRequest());
            NotificationSettingsBinding notificationSettingsBinding5 = fragment.binding;
            j_2.c(notificationSettingsBinding5);
            notificationSettingsBinding5.setMarketingEnabled(push.getNewstag());
            NotificationSettingsBinding notificationSettingsBinding6 = fragment.binding;
            j_2.c(notificationSettingsBinding6);
            notificationSettingsBinding6.setPushEnabled(push.getComment());
            NotificationSettingsBinding notificationSettingsBinding7 = fragment.binding;
            j_2.c(notificationSettingsBinding7);
            notificationSettingsBinding7.setSmsEnabled(push.getEventInvitation());
            NotificationSettingsBinding notificationSettingsBinding8 = fragment.binding;
            j_2.c(notificationSettingsBinding8);
            boolean hasSavedSearch = false;
            for (JobAlert alert : notificationSettings.getJobAlerts()) {
                if (alert.getType() == JobAlertType.job_saved_search) {
                    hasSavedSearch = true;
                    break;
                }
            }
            // True when at least one saved-search alert exists, whether enabled or not.
            notificationSettingsBinding8.setInAppEnabled(hasSavedSearch);
            NotificationSettingsBinding notificationSettingsBinding9 = fragment.binding;
            j_2.c(notificationSettingsBinding9);
            boolean messagesEnabled = false;
            Iterator it = n_2.x(notificationSettings.getJobAlerts()).iterator();
            while (it.hasNext()) {
                if (((JobAlert) it.next()).hasPushEnabled()) {
                    messagesEnabled = true;
                    break;
                }
            }
            // True when any alert of any type has push enabled.
            notificationSettingsBinding9.setMessagesEnabled(messagesEnabled);
            NotificationSettingsBinding notificationSettingsBinding10 = fragment.binding;
            j_2.c(notificationSettingsBinding10);
            JobAlert jobAlert = null;
            Iterator<JobAlert> it2 = notificationSettings.getJobAlerts().iterator();
            while (it2.hasNext()) {
                JobAlert next = it2.next();
                if (next.getType() == JobAlertType.status) {
                    jobAlert = next;
                    break;
                }
            }
            // Only the first status alert counts; with none present, events show as off.
            notificationSettingsBinding10.setEventsEnabled(jobAlert != null && jobAlert.hasPushEnabled());
            NotificationSettingsBinding notificationSettingsBinding11 = fragment.binding;
            j_2.c(notificationSettingsBinding11);
            // The news flag is on only when no push flag and no alert are enabled, meaning
            // everything is off.
            if (!notificationSettings.getPush().isAnyEnabled()) {
                boolean anyAlertEnabled = false;
                Iterator<JobAlert> it3 = notificationSettings.getJobAlerts().iterator();
                while (it3.hasNext()) {
                    if (it3.next().hasPushEnabled()) {
                        anyAlertEnabled = true;
                        break;
                    }
                }
                if (!anyAlertEnabled) {
                    newsEnabled = true;
                }
            }
            notificationSettingsBinding11.setNewsEnabled(newsEnabled);
            // Runs last so the list matches the switches that were set above.
            fragment.adapter.setItems(notificationSettings.getJobAlerts());
        }
    }

    private final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.e(layoutInflater, "inflater");
        NotificationSettingsBinding notificationSettingsBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.fragment_push_notification_settings, viewGroup, false);
        this.binding = notificationSettingsBinding;
        j_2.c(notificationSettingsBinding);
        notificationSettingsBinding.setSettingsItem(new NotificationSettingsListener() {
            @Override
            public void onDailyDigestChanged(boolean enabled) {
                getViewModel().setDailyDigestEnabled(enabled);
            }

            @Override
            public void onEmailChanged(boolean enabled) {
                getViewModel().setEmailEnabled(enabled);
            }

            @Override
            public void onMarketingChanged(boolean enabled) {
                getViewModel().setMarketingEnabled(enabled);
            }

            @Override
            public void onDetailsExpanded() {
                NotificationSettingsBinding current = binding;
                j_2.c(current);
                current.setDetailsExpanded(Boolean.TRUE);
            }

            @Override
            public void onNewsletterChanged(boolean enabled) {
                getViewModel().setNewsletterEnabled(enabled);
            }

            @Override
            public void onCommentsEnabled() {
                NotificationSettingsBinding current = binding;
                j_2.c(current);
                current.setCommentsEnabled(Boolean.TRUE);
            }

            @Override
            public void onReminderChanged(boolean enabled) {
                getViewModel().setReminderEnabled(enabled);
            }

            @Override
            public void onDetailsCollapsed() {
                NotificationSettingsBinding current = binding;
                j_2.c(current);
                current.setDetailsExpanded(Boolean.FALSE);
            }

            @Override
            public void onSavedSearchChanged(boolean enabled) {
                getViewModel().setSavedSearchEnabled(enabled);
            }

            // Turning on checks every alert only when none is enabled; turning off unchecks them only when one is.
            @Override
            public void onJobAlertsChanged(boolean enabled) {
                // Each branch acts only when the state actually changes, so a repeated callback
                // does not mark settings unsaved.
                if (enabled) {
                    boolean noneEnabled = true;
                    for (JobAlert alert : adapter.getItems()) {
                        if (alert.hasPushEnabled()) {
                            noneEnabled = false;
                            break;
                        }
                    }
                    if (noneEnabled) {
                        adapter.checkAll();
                        NotificationSettingsBinding current = binding;
                        j_2.c(current);
                        current.setEventsEnabled(Boolean.TRUE);
                        getViewModel().markUnsaved();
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
                        j_2.c(current);
                        current.setEventsEnabled(Boolean.FALSE);
                        getViewModel().markUnsaved();
                    }
                }
            }

            @Override
            public void onCommentsDisabled() {
                NotificationSettingsBinding current = binding;
                j_2.c(current);
                current.setCommentsEnabled(Boolean.FALSE);
            }

            @Override
            public void onSmsChanged(boolean enabled) {
                getViewModel().setSmsEnabled(enabled);
            }

            @Override
            public void onWeeklyDigestChanged(boolean enabled) {
                getViewModel().setWeeklyDigestEnabled(enabled);
            }

            @Override
            public void onPushChanged(boolean enabled) {
                // Does nothing until the view model has emitted settings.
                NotificationSettings settings = (NotificationSettings) getViewModel().getSettingsLiveData().f();
                if (settings != null) {
                    if (enabled) {
                        // Turning on is saved only when something is already enabled, either a
                        // push flag or an alert; otherwise the request is dropped.
                        if (settings.getPush().isAnyEnabled()) {
                            getAnalyticsModule().trackPushNotificationsToggled(true);
                            getViewModel().setPushEnabled(true);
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
                            getAnalyticsModule().trackPushNotificationsToggled(true);
                            getViewModel().setPushEnabled(true);
                            return;
                        }
                    }
                    // Turning off is saved only when nothing at all is enabled.
                    if (!enabled && !settings.getPush().isAnyEnabled()) {
                        boolean noneEnabled = true;
                        for (JobAlert alert : settings.getJobAlerts()) {
                            if (alert.hasPushEnabled()) {
                                noneEnabled = false;
                                break;
                            }
                        }
                        if (noneEnabled) {
                            getAnalyticsModule().trackPushNotificationsToggled(false);
                            getViewModel().setPushEnabled(false);
                        }
                    }
                }
            }
        });
        // Observed with the fragment as owner, so updates continue after the view is gone;
        // bindSettings checks binding with j_2.c and would fail if it were null.
        getViewModel().getSettingsLiveData().observe(this, settings -> bindSettings(this, settings));
        NotificationSettingsBinding notificationSettingsBinding2 = this.binding;
        j_2.c(notificationSettingsBinding2);
        notificationSettingsBinding2.recyclerView.setAdapter(this.adapter);
        NotificationSettingsBinding notificationSettingsBinding3 = this.binding;
        j_2.c(notificationSettingsBinding3);
        // Lets the list scroll together with the enclosing layout.
        notificationSettingsBinding3.recyclerView.setNestedScrollingEnabled(false);
        NotificationSettingsBinding notificationSettingsBinding4 = this.binding;
        j_2.c(notificationSettingsBinding4);
        notificationSettingsBinding4.setCommentsEnabled(false);
        ViewDataBinding rootBinding = this.binding;
        j_2.c(rootBinding);
        return rootBinding.P();
    }


    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        // Fails loudly if used before injection.
        j_2.r("analyticsModule");
        throw null;
    }

    public final i.g0.c.a<z> getOnAlertsUpdated() {
        return this.onAlertsUpdated;
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        j_2.r("viewModelFactory");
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

        public Companion(g_2 marker) {
            this();
        }

        public final NotificationSettingsFragment newInstance() {
            return new NotificationSettingsFragment();
        }

    }

    private final class SettingsViewModelInitializer extends i.g0.d.k_2<NotificationSettingsViewModel>
            implements i.g0.c.a<NotificationSettingsViewModel> {
        SettingsViewModelInitializer() {
            super(0);
        }

        @Override
        public final NotificationSettingsViewModel invoke() {
            ViewModel model = ViewModelProviders.of(NotificationSettingsFragment.this.requireActivity(), NotificationSettingsFragment.this.getViewModelFactory()).get(NotificationSettingsViewModel.class);
            j_2.d(model, "ViewModelProviders.of(requireActivity(), viewModelFactory)[NotificationSettingsViewModel::class.java]");
            return (NotificationSettingsViewModel) model;
        }
    }

    private final class AlertsUpdatedAction extends i.g0.d.k_2<z> implements i.g0.c.a<z> {
        AlertsUpdatedAction() {
            super(0);
        }

        public final void update() {
            NotificationSettingsBinding currentBinding = NotificationSettingsFragment.this.binding;
            if (currentBinding != null) {
                boolean anySavedSearchEnabled = false;
                // Only saved-search alerts drive the messages switch here, unlike bindSettings,
                // which counts alerts of every type.
                Iterator it = i.l0.d_2.e(n_2.x(NotificationSettingsFragment.this.adapter.getItems()), SavedSearchFilter.INSTANCE).iterator();
                while (it.hasNext()) {
                    if (((JobAlert) it.next()).hasPushEnabled()) {
                        anySavedSearchEnabled = true;
                        break;
                    }
                }
                currentBinding.setMessagesEnabled(anySavedSearchEnabled);
            }
            // Runs even without a view, so an alert change is never lost from the unsaved state.
            NotificationSettingsFragment.this.getViewModel().markUnsaved();
        }

        @Override
        public z invoke() {
            update();
            return z.a;
        }
    }

    // Keeps only saved-search alerts.
    static final class SavedSearchFilter extends i.g0.d.k_2 implements i.g0.c.l_2 {
        public static final SavedSearchFilter INSTANCE = new SavedSearchFilter();

        SavedSearchFilter() {
            super(1);
        }

        public final boolean matches(JobAlert it) {
            j_2.e(it, "it");
            return it.getType() == JobAlertType.job_saved_search;
        }

        @Override
        public Object invoke(Object o) {
            return matches((JobAlert) o);
        }
    }
}
