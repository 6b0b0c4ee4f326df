/*
 * Builds and caches one instance of each preference store, creating each one on the first call to
 * its getter through a Kotlin Lazy. It also exposes all of them as one list for bulk operations.
 * Subclasses supply clearTransient and resetAll, which walk that list, and may override
 * getContext, which every initializer calls when it runs. The boolean passed to each store becomes
 * its flag: the environment, app-life and in-app-update stores get false and the rest get true.
 * Building LoginPreferences also builds AuthPreferences, because it is handed that instance.
 */
package com.calvaria.preferences;

import android.content.Context;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Holds the twelve preference stores and builds each one only when its getter is first called.
 * Each field is named after the store it holds; several getters are not.
 */
public abstract class BasePreferencesManager {

    private final Context context;
    /**
     * Each Lazy keeps its store once built. Kotlin's default lazy mode is synchronized, so
     * concurrent first calls still build only one instance.
     */
    private final Lazy environmentPreferences;
    /**
     * Reading this list forces all twelve stores to be built at once.
     */
    private final Lazy allPreferences;
    private final Lazy authPreferences;
    private final Lazy userPreferences;
    private final Lazy appLifePreferences;
    private final Lazy inAppUpdatePreferences;
    private final Lazy sessionPreferences;
    private final Lazy postRegistrationPreferences;
    private final Lazy statePreferences;
    private final Lazy loginPreferences;
    private final Lazy notificationPreferences;
    private final Lazy onboardingPreferences;
    private final Lazy variousPreferences;

    /**
     * ContextPreferences implements this by clearing each store in getAllPreferences whose
     * isDebugMode returns true.
     */
    public abstract void clearTransient();

    /**
     * ContextPreferences implements this by clearing every store in getAllPreferences, whatever
     * its flag.
     */
    public abstract void resetAll();

    public enum SignupSource {
        NONE, CALVARIA, LINKEDIN, GOOGLE, FACEBOOK, ESSEC
    }



    public final List<BasePreferences> getAllPreferences() {
        // The cast is needed because the field is a raw Lazy whose getValue returns Object. The
        // first call builds any store not built yet, since the list initializer calls all twelve
        // getters.
        return (List<BasePreferences>)allPreferences.getValue();
    }

    /**
     * Returns the AppLifePreferences store, which is built with false.
     */
    public final AppLifePreferences getMiscPreferences() {
        return (AppLifePreferences)appLifePreferences.getValue();
    }

    /**
     * This method is not final, and ContextPreferences overrides it to return its own field. Every
     * initializer below calls this virtual method, so the stores receive the subclass's value.
     */
    public Context getContext() {
        return this.context;
    }

    // Every preference file is created lazily on first access
    public BasePreferencesManager(Context context) {
        // The constructor only wraps initializers and calls no getter. This matters because an
        // override of getContext that reads a subclass field would see null if a store were built
        // before the subclass constructor finished.
        super();
        this.context = context;
        this.environmentPreferences = LazyKt.lazy(new Function0<EnvironmentPreferences>() {

            @Override
            public final EnvironmentPreferences invoke() {
                return new EnvironmentPreferences(BasePreferencesManager.this.getContext(), false);
            }
        });
        this.statePreferences = LazyKt.lazy(new Function0<StatePreferences>() {

            @Override
            public final StatePreferences invoke() {
                return new StatePreferences(BasePreferencesManager.this.getContext(), true);
            }
        });
        this.notificationPreferences = LazyKt.lazy(new Function0<NotificationPreferences>() {

            @Override
            public final NotificationPreferences invoke() {
                return new NotificationPreferences(BasePreferencesManager.this.getContext(), true);
            }
        });
        this.variousPreferences = LazyKt.lazy(new Function0<VariousPreferences>() {

            @Override
            public final VariousPreferences invoke() {
                return new VariousPreferences(BasePreferencesManager.this.getContext(), true);
            }
        });
        this.appLifePreferences = LazyKt.lazy(new Function0<AppLifePreferences>() {

            @Override
            public final AppLifePreferences invoke() {
                return new AppLifePreferences(BasePreferencesManager.this.getContext(), false);
            }
        });
        this.authPreferences = LazyKt.lazy(new Function0<AuthPreferences>() {

            @Override
            public final AuthPreferences invoke() {
                return new AuthPreferences(BasePreferencesManager.this.getContext(), true);
            }
        });
        this.loginPreferences = LazyKt.lazy(new Function0<LoginPreferences>() {

            @Override
            public final LoginPreferences invoke() {
                // Calling getAuthPreferences here builds the auth store first if needed, so the
                // login store and getAuthPreferences share one instance.
                return new LoginPreferences(BasePreferencesManager.this.getContext(), BasePreferencesManager.this.getAuthPreferences(), true);
            }
        });
        this.userPreferences = LazyKt.lazy(new Function0<UserPreferences>() {

            @Override
            public final UserPreferences invoke() {
                return new UserPreferences(BasePreferencesManager.this.getContext(), true);
            }
        });
        this.sessionPreferences = LazyKt.lazy(new Function0<SessionPreferences>() {

            @Override
            public final SessionPreferences invoke() {
                return new SessionPreferences(BasePreferencesManager.this.getContext(), true);
            }
        });
        this.inAppUpdatePreferences = LazyKt.lazy(new Function0<InAppUpdatePreferences>() {

            @Override
            public final InAppUpdatePreferences invoke() {
                return new InAppUpdatePreferences(BasePreferencesManager.this.getContext(), false);
            }
        });
        this.postRegistrationPreferences = LazyKt.lazy(new Function0<PostRegistrationPreferences>() {

            @Override
            public final PostRegistrationPreferences invoke() {
                return new PostRegistrationPreferences(BasePreferencesManager.this.getContext(), true);
            }
        });
        this.onboardingPreferences = LazyKt.lazy(new Function0<OnboardingPreferences>() {

            @Override
            public final OnboardingPreferences invoke() {
                return new OnboardingPreferences(BasePreferencesManager.this.getContext(), true);
            }
        });
        this.allPreferences = LazyKt.lazy(new Function0<List<? extends BasePreferences>>() {

            @Override
            public final List<BasePreferences> invoke() {
                // Stores are visited in this order by resetAll and clearTransient; the list holds
                // each of the twelve once. For example, getUserPreferences yields the
                // VariousPreferences store, while getDevicePreferences yields the UserPreferences
                // store.
                return CollectionsKt.listOf(new BasePreferences[] { BasePreferencesManager.this.getAccountPreferences(), BasePreferencesManager.this.getStatePreferences(), BasePreferencesManager.this.getTrackingPreferences(), BasePreferencesManager.this.getUserPreferences(), BasePreferencesManager.this.getMiscPreferences(), BasePreferencesManager.this.getAuthPreferences(), BasePreferencesManager.this.getSyncPreferences(), BasePreferencesManager.this.getDevicePreferences(), BasePreferencesManager.this.getSessionPreferences(), BasePreferencesManager.this.getNotificationPreferences(), BasePreferencesManager.this.getSettingsPreferences(), BasePreferencesManager.this.getUpdatePreferences() });
            }
        });
    }

    /**
     * Returns the EnvironmentPreferences store. It is built with
     * false, so clearTransient() keeps it.
     */
    public final EnvironmentPreferences getAccountPreferences() {
        return (EnvironmentPreferences)this.environmentPreferences.getValue();
    }

    /**
     * Returns the InAppUpdatePreferences store, which is built with false.
     */
    public final InAppUpdatePreferences getNotificationPreferences() {
        return (InAppUpdatePreferences)this.inAppUpdatePreferences.getValue();
    }

    /**
     * Returns the LoginPreferences store.
     */
    public final LoginPreferences getSyncPreferences() {
        return (LoginPreferences)this.loginPreferences.getValue();
    }

    /**
     * Returns the NotificationPreferences store.
     */
    public final NotificationPreferences getTrackingPreferences() {
        return (NotificationPreferences)this.notificationPreferences.getValue();
    }

    /**
     * Returns the OnboardingPreferences store.
     */
    public final OnboardingPreferences getUpdatePreferences() {
        return (OnboardingPreferences)this.onboardingPreferences.getValue();
    }

    /**
     * Returns the PostRegistrationPreferences store.
     */
    public final PostRegistrationPreferences getSettingsPreferences() {
        return (PostRegistrationPreferences)this.postRegistrationPreferences.getValue();
    }

    public final SessionPreferences getSessionPreferences() {
        return (SessionPreferences)this.sessionPreferences.getValue();
    }

    public final AuthPreferences getAuthPreferences() {
        return (AuthPreferences)this.authPreferences.getValue();
    }

    public final StatePreferences getStatePreferences() {
        return (StatePreferences)this.statePreferences.getValue();
    }

    /**
     * Returns the UserPreferences store.
     */
    public final UserPreferences getDevicePreferences() {
        return (UserPreferences)this.userPreferences.getValue();
    }

    /**
     * Returns the VariousPreferences store.
     */
    public final VariousPreferences getUserPreferences() {
        return (VariousPreferences)this.variousPreferences.getValue();
    }

}
