/*
 * A zero-argument function that holds an activity and a fetched profile. Invoking it routes that
 * profile through the activity's static routeUser entry point, which saves the session and opens
 * home or the registration funnel; the reactivation sheet receives it.
 */
package com.calvaria.feat_sign_up.landing_page;

import com.calvaria.model.profile.Profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RouteByUserStateAction extends Lambda<Unit> implements Function0<Unit> {
    final RegisterLandingPageActivity activity;
    final Profile profile;


    public final void execute() {
        RegisterLandingPageActivity.routeUser(this.activity, this.profile);
    }

    public Unit invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    RouteByUserStateAction(RegisterLandingPageActivity registerLandingPageActivity, Profile profile) {
        super(0);
        this.activity = registerLandingPageActivity;
        this.profile = profile;
    }
}
