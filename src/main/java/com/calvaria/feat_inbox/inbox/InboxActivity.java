/*
 * Hosts the inbox screen. It sets up the data-bound layout and toolbar, places one InboxFragment
 * in the fragment container, and keeps that fragment across recreation. The analytics logger and
 * preferences manager arrive through injectDependencies and must be set before onCreate reads the
 * preferences, because their getters throw when unset. The toolbar's navigation button closes the
 * screen. The layout's navigation listener logs the event and opens the new-message screen.
 */
package com.calvaria.feat_inbox.inbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_inbox.R;
import com.calvaria.feat_inbox.databinding.InboxActivityBinding;
import com.calvaria.feat_inbox.di.DaggerInboxComponent;
import com.calvaria.feat_inbox.di.InboxComponent;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InboxActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate and saved in onSaveInstanceState under the "inbox_fragment" key.
     */
    private InboxFragment inboxFragment;
    /**
     * Public so the injector can assign it directly; the code reads it through the throwing getter
     * below.
     */
    public AnalyticsLogger analyticsModule;
    public BasePreferencesManager preferencesManager;

    private static final void onNavigationClick(InboxActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public void injectDependencies() {
        // Builds the feature component from this activity and the application-wide core component,
        // then injects both fields into this activity.
        InboxComponent.Builder context = DaggerInboxComponent.builder().setContext(this);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        context.setCoreComponent(coreComponentLocator.locate(applicationContext)).build().injectActivity(this);
    }

    /**
     * Throws instead of returning null when injection has not run.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager basePreferences2 = this.preferencesManager;
        if (basePreferences2 != null) {
            return basePreferences2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InboxFragment newInstance;
        super.onCreate(savedInstanceState);
        final InboxActivityBinding binding = (InboxActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_inbox);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InboxActivity.onNavigationClick(InboxActivity.this, view);
            }
        });
        // Passes the device preferences' isFull value to the layout; this read needs
        // preferencesManager to be injected already.
        binding.setFlag(getPreferencesManager().getDevicePreferences().isFull());
        binding.setViewModel(new NavigationListener() {
            @Override
            public void onNavigate() {
                InboxActivity.this.getAnalyticsModule().logGoToNewConversation("inbox");
                Activity inboxActivity = InboxActivity.this;
                inboxActivity.startActivity(Navigator.INSTANCE.newMessageIntent(inboxActivity));
            }
        });
        // After recreation, reuses the fragment saved under "inbox_fragment"; if it is missing or
        // of another type, a fresh instance is created.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState, "inbox_fragment");
            InboxFragment inboxFragment = fragment instanceof InboxFragment ? (InboxFragment) fragment : null;
            if (inboxFragment == null) {
                inboxFragment = InboxFragment.companion.newInstance();
            }
            newInstance = inboxFragment;
        } else {
            newInstance = InboxFragment.companion.newInstance();
        }
        this.inboxFragment = newInstance;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        InboxFragment inboxFragment2 = this.inboxFragment;
        if (inboxFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inboxFragment");
            throw null;
        }
        // replace leaves the container holding only this fragment, even when a restored instance
        // is placed again.
        transaction.replace(R.id.fragment_container, inboxFragment2).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Skips saving when the fragment was never assigned; the key must match the one read in
        // onCreate.
        if (this.inboxFragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            InboxFragment inboxFragment = this.inboxFragment;
            if (inboxFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inboxFragment");
                throw null;
            }
            supportFragmentManager.putFragment(outState, "inbox_fragment", inboxFragment);
        }
    }

    @Override
    public String getScreenName() {
        return "InboxActivity";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
