/*
 * Runs the notifications screen. After dependencies are injected, onCreate inflates the bound
 * layout, wires the toolbar, the invite button and the invite visibility, and places the
 * notifications fragment in its container. The analytics logger and preferences manager arrive
 * through the public fields. The getters below throw until those fields are filled, so onCreate
 * depends on injection having run first.
 */
package com.calvaria.feat_notification_center;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_member_invite.ui.MemberInviteDialogFragment;
import com.calvaria.feat_notification_center.databinding.BaseNotificationBinding;
import com.calvaria.feat_notification_center.di.DaggerNotificationCenterComponent;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the list of the user's in-app notifications.
 */
public final class InAppNotificationActivity extends BaseActivity {

    public AnalyticsLogger analytics;

    public BasePreferencesManager preferencesManager;


    @Override
    public String getScreenName() {
        return "InAppNotificationsActivity";
    }

    @Override
    protected void injectDependencies() {
        // Builds this screen's component from the app-wide core component, with this activity as
        // context, and then fills this activity's injected fields.
        DaggerNotificationCenterComponent
                .builder()
                .context(this)
                .coreComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build()
                .injectInAppNotificationActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BaseNotificationBinding baseNotificationBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_in_app_notifications);

        setSupportActionBar(baseNotificationBinding.toolbar);
        ((baseNotificationBinding.toolbar)).setNavigationOnClickListener(view -> onNavigateUp(this, view));
        setTitle(getString(StringIds.in_app_notifications_title));
        baseNotificationBinding.setClickListener(new InviteListener() {
            @Override
            public void onInvite() {
                // The dialog is shown under a fixed fragment tag.
                MemberInviteDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "invite_contacts_dialog");
            }
        });

        // replace puts a fresh fragment into the container on every onCreate, including after
        // recreation, and swaps out any fragment that was restored there.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.first, InAppNotificationsFragment.Companion.newInstance()).commit();
        // The visibility of the invite control comes from the stored user settings and is read
        // once, here.
        baseNotificationBinding.setVisible(getPreferencesManager().getDevicePreferences().getUserSettings().isInviteVisible());
        // The mask 14 sets bits 1 to 3, so the three null arguments take their default values and
        // only the event name is passed.
        AnalyticsLogger.logScreenView$default(getAnalytics(), "view_notifications", null, null, null, 14, null);
    }


    private static final void onNavigateUp(InAppNotificationActivity activity, View view) {
        // Throws if activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public final AnalyticsLogger getAnalytics() {
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger != null) {
            return analyticsLogger;
        } else {
            // This call always throws; the throw null after it is never reached and only lets the
            // method end without a return.
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager basePreferences2 = this.preferencesManager;
        if (basePreferences2 != null) {
            return basePreferences2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }
    }
}
