/*
 * A zero-argument Kotlin function that clears transient data in the activity's preferences manager
 * when invoked; fetchProfileAndRoute hands it to the account reactivation sheet next to the route
 * action.
 */
package com.calvaria.feat_sign_up.landing_page;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ClearTransientAction extends Lambda<Unit> implements Function0<Unit> {
    final RegisterLandingPageActivity activity;


    public final void execute() {
        this.activity.getPreferencesManager().clearTransient();
    }

    public Unit invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    ClearTransientAction(RegisterLandingPageActivity registerLandingPageActivity) {
        super(0);
        this.activity = registerLandingPageActivity;
    }
}
