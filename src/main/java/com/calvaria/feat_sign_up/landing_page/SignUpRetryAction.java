package com.calvaria.feat_sign_up.landing_page;

import i.g0.c.Function0;
import i.g0.d.Lambda;
import i.Unit;

/**
 * Zero-argument callback used by signInWithLinkedIn. Invoking it runs fetchProfileAndRoute on the
 * held activity.
 */
final class SignUpRetryAction extends Lambda<Unit> implements Function0<Unit> {
    final RegisterLandingPageActivity activity;


    public final void execute() {
        RegisterLandingPageActivity.onSignUpRetry(this.activity);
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
