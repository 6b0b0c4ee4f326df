/*
 * Opens a link tapped in the profile's section list. It logs the URL under the member_profile
 * source, then shows the page in a Custom Tab built with the activity's BaseActivity helpers.
 */
package com.calvaria.feat_member_profile.profile;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.model.link.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PortfolioLinkHandler implements Function1<Link, Unit> {
    private final MemberProfileActivity activity;

    PortfolioLinkHandler(MemberProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Link it) {
        activity.getAnalyticsModule().logOpenCustomTabs(
                "member_profile",
                it.getUrl()
        );
        BaseActivity baseActivity = activity;
        CustomTabsIntent customTabsIntent =
                baseActivity.getCustomTabsIntentBuilder(baseActivity, false).build();
        // The URL is logged and parsed from the same getUrl value, so the logged address and the
        // opened address match.
        Uri uri = Uri.parse(it.getUrl());
        baseActivity.openCustomTab(customTabsIntent, uri);

        return Unit.INSTANCE;
    }
}
