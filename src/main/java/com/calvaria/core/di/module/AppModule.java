/*
 * Holds the app-wide construction recipes that the Factory classes call. Most methods create a new
 * object per call, while provideFacebookLoginManager returns the Facebook SDK's shared
 * LoginManager. The methods form a dependency chain: AdjustAttributionProvider feeds
 * UtmParametersProvider, which together with preferences feeds both network clients. LoginManager
 * and LinkedInManager feed LogoutManager, which in turn feeds CalvariaApiClient, so logout
 * handling must be constructible before the main API client.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.facebook.login.LoginManager;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.helper.CoreHelper;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.linkedin.LinkedInManagerImpl;
import com.calvaria.logout.LogoutManager;
import com.calvaria.logout.LogoutManagerImpl;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.service.RetrofitWrapper;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.preferences.ContextPreferences;
import com.calvaria.preferences.PreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import com.calvaria.tracking.adjust.AdjustAttributionProviderImpl;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.tracking.utm.UtmParametersProviderImpl;
import com.calvaria.ui.animation.JellyAnimator;
import com.calvaria.ui.animation.ViewAnimator;
import com.calvaria.ui.toast.ToastFactoryImpl;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.permissions.PermissionsManagerImpl;
import com.calvaria.utils.toast.ToastFactory;

public final class AppModule {

    /**
     * Preferences are backed by the given context; many providers below take BasePreferencesManager as
     * input.
     */
    public final PreferencesManager providePreferencesManager(Context context) {
        return new ContextPreferences(context);
    }

    /**
     * Beyond the UTM and preference inputs that RetrofitWrapper also uses, this client takes
     * AnalyticsLogger and LogoutManager; those two are the only inputs that differ between the two
     * network clients.
     */
    public final CalvariaApiClient provideRetrofit(Context context, UtmParametersProvider utmParamsManager,
                                                BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule,
                                                LogoutManager logoutManager) {
        return new CalvariaApiClient(
                context,
                utmParamsManager,
                preferencesManager,
                analyticsModule,
                logoutManager
        );
    }

    public final RetrofitWrapper provideNetworkingClient(Context context, BasePreferencesManager preferencesManager,
                                                         UtmParametersProvider utmParamsManager) {
        return new RetrofitWrapper(context, preferencesManager, utmParamsManager);
    }

    /**
     * Combines stored preferences with Adjust attribution data; since both network clients take
     * this provider, the Adjust provider has to be built before either client.
     */
    public final UtmParametersProvider provideUtmParamsManager(BasePreferencesManager preferencesManager,
                                                               AdjustAttributionProvider adjustManager) {

        return new UtmParametersProviderImpl(preferencesManager, adjustManager);
    }

    public final AdjustAttributionProvider provideAdjustManager() {
        return new AdjustAttributionProviderImpl();
    }

    public final ViewAnimator provideUiComponent() {
        return new JellyAnimator();
    }

    public final CoreHelper provideCoreHelper() {
        return new CoreHelper();
    }

    public final ToastFactory provideToaster(Context context) {
        return new ToastFactoryImpl(context);
    }

    /**
     * Despite its name, this builds a PermissionsManagerImpl; it depends on the ToastFactory
     * produced by provideToaster.
     */
    public final PermissionsManager provideSnackbarHelper(Context context, ToastFactory toaster) {
        return new PermissionsManagerImpl(context, toaster);
    }

    public final LoginManager provideFacebookLoginManager() {
        // Returns the Facebook SDK's process-wide singleton rather than a new object, so every
        // consumer shares the same login manager.
        return LoginManager.getInstance();
    }

    public final LinkedInManager provideLinkedInManager(Context context) {
        // Each call builds a new manager with its own TagLogger tagged "LinkedInManager".
        return new LinkedInManagerImpl(context, new TagLogger("LinkedInManager"));
    }

    public final LogoutManager provideLogoutManager(AnalyticsLogger analyticsModule, BasePreferencesManager preferencesManager,
                                                    LoginManager fbLoginManager, LinkedInManager linkedInManager) {
        return new LogoutManagerImpl(analyticsModule, preferencesManager, fbLoginManager, linkedInManager);
    }

}
