/*
 * Sets up the process when the app starts: the dependency graph, image loading, crash reporting,
 * analytics, the local Realm database, Adjust attribution, Lokalise translations and Braze push
 * messaging. The core component is built lazily by its getter, and onCreate builds the activity
 * component from it and stores it in the companion object, where getCalvariaComponent hands every
 * activity the same instance. The lazy fields all take the application context, and creating
 * fcmManager also creates analyticsTracker. The companion's appInitialized flag is written through
 * onFlagChanged or setInitialized and read through isInitialized.
 */
package com.calvaria

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleObserver
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvaria.analytics.AnalyticsInitializer
import com.calvaria.analytics.AnalyticsTracker
import com.calvaria.core.injection.ActivityComponentFactory
import com.calvaria.core.injection.ComponentMarker
import com.calvaria.core.injection.CoreComponent
import com.calvaria.core.injection.CoreComponentProvider
import com.calvaria.core.injection.DaggerCoreComponent
import com.calvaria.core.listeners.FlagChangeListener
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.di.ActivityComponent
import com.calvaria.di.AppModule
import com.calvaria.di.DaggerActivityComponent
import com.calvaria.di.CalvariaComponentProvider
import com.calvaria.di.PasswordRecoveryComponents
import com.calvaria.lib_braze.BrazeInitializer
import com.calvaria.lib_fcm.BrazeNotificationHandler
import com.calvaria.lib_fcm.NotificationHandler
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.preferences.ContextPreferences
import com.calvaria.tracking.AppOpenedTrackingManager
import com.calvaria.tracking.adjust.ActivityLifecycleTracker
import com.calvaria.utils.AppCredentials
import com.calvaria.utils.InstallationId
import com.calvaria.utils.logging.TagLogger
import com.lokalise.sdk.Lokalise
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration

class CalvariaApplication : Application(), LifecycleObserver, CoreComponentProvider, ActivityComponentFactory, FlagChangeListener,
    CalvariaComponentProvider {

    /**
     * Kotlin's default lazy mode is synchronized, so the background thread in onCreate and the
     * later main-thread call to registerLifecycleCallbacks get one shared instance, whichever
     * thread reaches it first.
     */
    private val trackingManager: AppOpenedTrackingManager by lazy { AppOpenedTrackingManager(this) }
    private val analyticsTracker by lazy { AnalyticsTracker(this) }
    private val preferencesManager: BasePreferencesManager by lazy { ContextPreferences(this) }
    /**
     * Building this also builds analyticsTracker, because the handler takes it as a constructor
     * argument.
     */
    private val fcmManager: NotificationHandler by lazy {
        BrazeNotificationHandler(
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
            analyticsTracker,
            TagLogger("FcmManager")
        )
    }

    /**
     * Backing field for coreComponent, which stays null until the getter is first read.
     */
    private var _coreComponent: CoreComponent? = null
    override val coreComponent: CoreComponent
        get() {
            // Built on first access and reused after that; onCreate reaches it first when it
            // builds calvariaComponent.
            if (null == _coreComponent) {
                _coreComponent = DaggerCoreComponent.builder().context(this).build()
            }
            // The assignment just above means the value cannot be null here on a single thread.
            return _coreComponent!!
        }

    /**
     * The activity argument is ignored, so every activity receives the one application-wide
     * component.
     */
    override fun getCalvariaComponent(activity: BaseActivity): ActivityComponent {
        return calvariaComponent
    }

    /**
     * The activity is passed to PasswordRecoveryComponents, which picks the component to return
     * for it.
     */
    override fun create(activity: BaseActivity): ComponentMarker {
        return PasswordRecoveryComponents.INSTANCE.componentFor(activity)
    }

    override fun onFlagChanged(flag: Boolean) {
        // A job shared to the feed raises the flag; the news feed reloads on its next resume and
        // clears it through setInitialized.
        appInitialized = flag
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()

        // Must come first in onCreate: calvariaComponent is lateinit, and reading it before this
        // assignment throws.
        calvariaComponent = DaggerActivityComponent.builder()
                .coreComponent(coreComponent)
                .appModule(AppModule(this))
                .context(this)
                .build()

        // Create the tracking manager off the main thread, then observe the process lifecycle with it
        Flowable.just(this)
                .subscribeOn(Schedulers.newThread())
                .map { application: CalvariaApplication -> this.trackingManager }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { manager: AppOpenedTrackingManager ->
                    ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
                }

        // Turns on downsampling when decoding, progressive JPEG rendering, and resizing and
        // rotation for images loaded over the network.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .build())

        // Firebase's start-up provider has made the default app already where providers run; this
        // returns it, or makes it where they don't (a host that starts no providers).
        FirebaseApp.initializeApp(this)
        // Crash collection is turned on in code for every build flavour.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        AnalyticsInitializer.initialize(this, "YOUR_ANALYTICS_API_KEY")

        // Initialize the Realm API
        Realm.init(this)
        // With deleteRealmIfMigrationNeeded, a stored schema that does not match version 3 causes
        // calvaria.realm to be deleted and recreated. Its local data is lost instead of an
        // exception being thrown.
        Realm.setDefaultConfiguration(
                RealmConfiguration.Builder()
                        .name("calvaria.realm")
                        .schemaVersion(3).deleteRealmIfMigrationNeeded()
                        .build()
        )

        // Writes the session and state preference values out at start-up.
        preferencesManager.getSessionPreferences().printValues()
        preferencesManager.getStatePreferences().printValues()

        // set the installation id if it already exists
        InstallationId.INSTANCE.getInstallationId(this)?.let {
            analyticsTracker.setInstallationId(it)
        }

        // The production environment is fixed here for every flavour, and the next line sets
        // verbose SDK logging.
        val config = AdjustConfig(this, AppCredentials.AdjustTokenPair, AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        Adjust.onCreate(config)

        registerActivityLifecycleCallbacks(
                ActivityLifecycleTracker()
        )

        trackingManager.registerLifecycleCallbacks()

        Lokalise.init(this, AppCredentials.LokaliseProjectId, AppCredentials.LokaliseToken)
        // Any flavour except "prod" receives pre-release translations. For example, "prod" gives
        // false, and any other flavour gives true.
        Lokalise.setPreRelease(BuildConfig.FLAVOR != "prod")
        Lokalise.updateTranslations()

        // Braze receives the icon's resource entry name as a string, not its integer id. It also
        // receives the colour already resolved to an ARGB int.
        BrazeInitializer.INSTANCE.initialize(
                this,
                AppCredentials.BrazeApiKey,
                resources.getResourceEntryName(R.drawable.ic_calvaria_h),
                ContextCompat.getColor(this, R.color.primary_100)
        )
        fcmManager.createNotificationChannels()
        // The analytics user id comes from the id stored in device preferences.
        analyticsTracker.setUserId(preferencesManager.getDevicePreferences().getId())
        // Always use the light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    companion object {
        /**
         * Set when the news feed has to reload. Not persisted, so it starts as false in every new
         * process.
         */
        private var appInitialized = false

        /**
         * This is assigned at the start of onCreate. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var calvariaComponent: ActivityComponent

        fun isInitialized(): Boolean {
            return appInitialized
        }

        fun setInitialized(initialized: Boolean) {
            appInitialized = initialized
        }
    }

}
