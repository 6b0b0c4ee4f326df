/*
 * Drives the home drawer: it fills its binding with flags and counts, answers the drawer's clicks,
 * and shows an in-app feedback link when remote config allows it. The constructor first injects
 * the analytics, preferences, logout and remote config fields through HomeDrawerComponent, then
 * reads preferences and starts the remote fetch, so those later steps depend on injection having
 * run. The binding and inAppFeedbackConfig are the shared state: the fetch callbacks write them,
 * and openInAppFeedback, refreshInAppFeedback and openNotificationCenter read them. Most click
 * handlers log an analytics event, start an Intent from the activity and then run closeDrawer.
 */
package com.calvaria.homedrawer;

import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.helpers.SupportEmailBuilder;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.homedrawer.databinding.DrawerItemBinding;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_remote_config.RemoteConfigKey;
import com.calvaria.logout.LogoutManager;
import com.calvaria.model.notification2.UnreadCount;
import com.calvaria.model.feedback2.FeedbackTemplate;
import com.calvaria.model.feedback2.InAppFeedbackConfig;
import com.calvaria.model.profile.PremiumSchool;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.preferences.InAppUpdatePreferences;
import com.calvaria.utils.AppUtils;
import com.calvaria.utils.LegalLinks;
import com.calvaria.utils.LocaleUtils;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.logging.TagLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerPresenter implements HomeDrawerListener {
    /**
     * Created on first use by the LazyGsonProvider initializer, which builds a TagLogger tagged
     * DrawerManager.
     */
    private final Lazy<TagLogger> feedbackLogger = LazyKt.lazy(LazyGsonProvider.INSTANCE);
    /**
     * Built on the first call to getGson by the LazyFeedbackLogger initializer, so no parser
     * exists until the remote config callback parses JSON.
     */
    private final Lazy<Gson> gson = LazyKt.lazy(LazyFeedbackLogger.INSTANCE);
    private final BaseActivity activity;
    private final DrawerItemBinding binding;
    /**
     * Callback from the host that closes the drawer; shareApp, logout, openNotificationCenter and
     * openContactScreen do not call it.
     */
    private final Function0<Unit> closeDrawer;

    /**
     * Filled by HomeDrawerComponent during construction and read through the getters below, which
     * throw while a field is still null.
     */
    public AnalyticsLogger analyticsModule;
    public BasePreferencesManager preferencesManager;
    public LogoutManager logoutManager;
    public RemoteConfigFetcher remoteConfigManager;

    /**
     * Starts from a default config, so callers like openInAppFeedback have a value before the
     * remote fetch finishes or if it fails.
     */
    private InAppFeedbackConfig inAppFeedbackConfig = new InAppFeedbackConfig(false, 0, 0, null, null, null, null, null, 255, null);

    public DrawerPresenter(BaseActivity activity,
                           ViewDataBinding binding,
                           Function0<Unit> closeDrawer) {
        this.activity = activity;
        this.closeDrawer = closeDrawer;
        // The cast requires the caller to pass the drawer's DrawerItemBinding; any other binding
        // type throws ClassCastException here.
        this.binding = (DrawerItemBinding) binding;
        final CoreComponent coreComponent = CoreComponentLocator
                .INSTANCE
                .locate(activity.getApplicationContext());
        // Injection must come before the lines below, since getPreferencesManager and
        // getRemoteConfigManager throw until their fields are set.
        HomeDrawerComponent
                .builder()
                .setCoreComponent(coreComponent)
                .build()
                .inject(this);
        this.binding.setListener(this);
        // The two literals are equal, so favorite is always set to false.
        this.binding.setFavorite(!Intrinsics.areEqual("prod", "prod"));
        this.binding.setSubtitle("2.25.0");

        InAppUpdatePreferences inAppNotificationPreferences = getPreferencesManager().getNotificationPreferences();
        // The visible flag needs both a pending update and the skip flag; for example a pending
        // update that was not skipped leaves it false.
        this.binding.setVisible(inAppNotificationPreferences.hasPendingAppUpdate() && inAppNotificationPreferences.isSkipPendingAppUpdate());

        loadInAppFeedbackConfig();
    }

    private void loadInAppFeedbackConfig() {
        // Hides the feedback link until one of the callbacks below sets it again, so a reload also
        // hides a link shown earlier.
        binding.setPremium(false);

        getRemoteConfigManager().fetch(
                RemoteConfigKey.InAppFeedbackConfig,
                json -> {
                    // The parsed config replaces the current one, so later clicks and view logs
                    // use the fetched campaign id.
                    inAppFeedbackConfig = getGson().fromJson(json, InAppFeedbackConfig.class);
                    getFeedbackLogger().d("Remote config for in app feedback is: " + inAppFeedbackConfig);
                    boolean displayFeedback = false;
                    // The link shows only if the feature is on, the current language is en, the
                    // template id matches a FeedbackTemplate, and the campaign differs from the
                    // last one answered; for example campaign 7 with last answered campaign 7
                    // stays hidden.
                    if (inAppFeedbackConfig.isFeedbackAvailable()) {
                        if (Intrinsics.areEqual(LocaleUtils.INSTANCE.getCurrentLanguage(), "en")) {
                            if (ArraysKt.firstOrNull(
                                    FeedbackTemplate.values(),
                                    t ->
                                            t.getId() == inAppFeedbackConfig.getTemplateId()
                            ) != null) {

                                if (getPreferencesManager().getMiscPreferences().getLastInAppCampaignAnsweredId() != inAppFeedbackConfig.getCampaignId()) {
                                    displayFeedback = true;
                                }
                            }
                        }
                    }
                    binding.setPremium(displayFeedback);
                    return Unit.INSTANCE;
                },
                e -> {
                    // On failure the previous inAppFeedbackConfig is kept and only the link is
                    // hidden.
                    getFeedbackLogger().e("Can't find remote config in app feedback: " + e.getMessage());
                    binding.setPremium(false);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Runs the same fetch again, so the link is hidden and then judged again against fresh config
     * and the stored last answered campaign.
     */
    public final void reloadInAppFeedback() {
        loadInAppFeedbackConfig();
    }

    public final void updateUnreadCount(UnreadCount unreadCount) {
        // Notifications feed badgeCount, which openNotificationCenter later reads; messages feed
        // count.
        binding.setBadgeCount(unreadCount.getNotifications());
        binding.setCount(unreadCount.getMessages());
        // Applies the new counts at once, after both fields are set.
        binding.executePendingBindings();
    }

    @Override
    public void openMyProfile() {
        getAnalyticsModule().logGoToMyProfile("home_drawer");
        activity.startActivity(Navigator.INSTANCE.myProfileIntent(activity));
        closeDrawer.invoke();
    }

    @Override
    public void openDevSettings() {
        activity.startActivity(Navigator.INSTANCE.devSettingsIntent(activity));
        closeDrawer.invoke();
    }

    @Override
    public void openPrivacyPolicy() {
        getAnalyticsModule().logOpenPrivacyPolicy("home_drawer");
        activity.startActivity(LegalLinks.INSTANCE.getPrivacyIntent());
        closeDrawer.invoke();
    }

    @Override
    public void shareApp() {
        getAnalyticsModule().logShareTheApp("home_drawer");
        // Shows a chooser and leaves the drawer open.
        activity.startActivity(AppUtils.INSTANCE.createShareAppChooser(activity));
    }

    @Override
    public void openNotificationSettings() {
        getAnalyticsModule().logGoToNotificationSettings("home_drawer");
        activity.startActivity(Navigator.INSTANCE.notificationSettingsIntent(activity));
        closeDrawer.invoke();
    }

    @Override
    public void contactSupport() {
        getAnalyticsModule().logContactSupport("home_drawer");
        activity.startActivity(SupportEmailBuilder.instance.buildSupportEmailIntent(activity, getPreferencesManager()));
        closeDrawer.invoke();
    }

    @Override
    public void openAccountSettings() {
        getAnalyticsModule().logOpenAccountSettings("home_drawer");
        activity.startActivity(Navigator.INSTANCE.accountSettingsIntent(activity));
        closeDrawer.invoke();
    }

    @Override
    public void checkForUpdate() {
        getAnalyticsModule().logClickManualCheckForUpdate();
        activity.getInAppUpdateManager().checkForUpdate(activity, true);
        closeDrawer.invoke();
    }

    @Override
    public void openSchoolScreen(PremiumSchool school) {
        getAnalyticsModule().logGoToMySchool("home_drawer");
        // The school's id, name and avatar are passed together with ProfileType.school to build
        // the organization Intent.
        activity.startActivity(Navigator.INSTANCE.organizationIntent(
                activity,
                school.getId(),
                ProfileType.school,
                school.getName(),
                school.getAvatar()
        ));
        closeDrawer.invoke();
    }

    @Override
    public void openTermsConditions() {
        getAnalyticsModule().logOpenTermsConditions("home_drawer");
        activity.startActivity(LegalLinks.INSTANCE.getTermsIntent());
        closeDrawer.invoke();
    }

    @Override
    public void openInAppFeedback() {
        // Uses whatever config is current: the default one, with its default campaign id, if no
        // fetch has succeeded yet.
        getAnalyticsModule().logGoToInAppFeedback("home_drawer", inAppFeedbackConfig.getCampaignId());
        activity.startActivity(Navigator.INSTANCE.inAppFeedbackIntent(activity, inAppFeedbackConfig));
        closeDrawer.invoke();
    }

    @Override
    public void logout() {
        getAnalyticsModule().logStartLogOut("home_drawer");
        // mask 2: the second argument falls back to its default value
        LogoutManager.DefaultImpls.logout$default(
                getLogoutManager(),
                activity,
                false,
                () -> {
                    // The callback handed to the logout manager clears the logged-in analytics
                    // flag before navigating to the splash screen.
                    getAnalyticsModule().setIsLoggedIn(false);
                    getLogoutManager().navigateToSplash(activity);
                    return Unit.INSTANCE;
                },
                2,
                null
        );
    }

    @Override
    public void openNotificationCenter() {
        // Reports true whenever the badge count is anything but 0, including null before any
        // update; for example 3 gives true and 0 gives false.
        getAnalyticsModule().logGoToNotifications(!Intrinsics.areEqual(binding.getBadgeCount(), 0), "home_drawer");
        activity.startActivity(Navigator.INSTANCE.notificationCenterIntent(activity));
    }

    @Override
    public void openContactScreen() {
        activity.startActivity(Navigator.INSTANCE.contactIntent(activity));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before injection; the throw null after
     * it is never reached.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        final AnalyticsLogger analyticsLogger = analyticsModule;
        if (analyticsLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
            throw null;
        }
        return analyticsLogger;
    }

    public final Gson getGson() {
        return gson.getValue();
    }

    public final Logger getFeedbackLogger() {
        return feedbackLogger.getValue();
    }

    public final LogoutManager getLogoutManager() {
        final LogoutManager logoutManager = this.logoutManager;
        if (logoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logoutManager");
            throw null;
        }
        return logoutManager;
    }

    public final BasePreferencesManager getPreferencesManager() {
        final BasePreferencesManager basePreferences2 = preferencesManager;
        if (basePreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }
        return basePreferences2;
    }

    public final RemoteConfigFetcher getRemoteConfigManager() {
        final RemoteConfigFetcher remoteConfigFetcher = remoteConfigManager;
        if (remoteConfigFetcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfigManager");
            throw null;
        }
        return remoteConfigFetcher;
    }

    public final void refreshInAppFeedback() {
        // Comparing with true treats a null premium flag as false, so the view is logged only
        // while the link is shown.
        if (Intrinsics.areEqual(binding.getPremium(), true)) {
            getAnalyticsModule().logViewInAppFeedbackLink("home_drawer", inAppFeedbackConfig.getCampaignId());
        }
    }

    /**
     * Static accessors let code outside the class read the private activity, binding and config.
     */
    public static final BaseActivity getActivity(DrawerPresenter presenter) {
        return presenter.activity;
    }

    public static final DrawerItemBinding getBinding(DrawerPresenter presenter) {
        return presenter.binding;
    }

    public static final InAppFeedbackConfig getInAppFeedbackConfig(DrawerPresenter presenter) {
        return presenter.inAppFeedbackConfig;
    }

    /**
     * Replacing the config changes what openInAppFeedback and refreshInAppFeedback use, without
     * touching the premium flag.
     */
    public static final void setInAppFeedbackConfig(DrawerPresenter presenter, InAppFeedbackConfig inAppFeedbackConfig) {
        presenter.inAppFeedbackConfig = inAppFeedbackConfig;
    }

}
