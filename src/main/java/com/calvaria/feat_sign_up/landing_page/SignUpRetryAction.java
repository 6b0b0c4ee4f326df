/*
 * A zero-argument function that runs the activity's post-sign-up flow through onSignedUp when
 * invoked. That flow fetches the profile and routes the member; signInWithLinkedIn passes this as
 * its success callback.
 */
package com.calvaria.feat_sign_up.landing_page;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SignUpRetryAction extends Lambda<Unit> implements Function0<Unit> {
    final RegisterLandingPageActivity activity;


    public final void execute() {
        RegisterLandingPageActivity.onSignedUp(this.activity);
    }

    public Unit invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    SignUpRetryAction(RegisterLandingPageActivity registerLandingPageActivity) {
        super(0);
        this.activity = registerLandingPageActivity;
    }
}
