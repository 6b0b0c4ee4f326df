/*
 * Wraps the activity's auth-error handling as a one-argument Kotlin function. Invoking it with a
 * failure reason reaches the activity's private handleAuthError through the static onAuthError
 * entry point, then returns Unit.
 */
package com.calvaria.feat_sign_up.landing_page;

import com.calvaria.lib_network_auth.AuthService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class AuthErrorAction extends Lambda<Unit> implements Function1<AuthService.AuthFailureReason, Unit> {
    final RegisterLandingPageActivity activity;


    public final void execute(AuthService.AuthFailureReason authFailureReason) {
        Intrinsics.checkNotNullParameter(authFailureReason, "it");
        RegisterLandingPageActivity.onAuthError(this.activity, authFailureReason);
    }

    public Unit invoke(AuthService.AuthFailureReason authFailureReason) {
        this.execute(authFailureReason);
        return Unit.INSTANCE;
    }

    AuthErrorAction(RegisterLandingPageActivity registerLandingPageActivity) {
        // Arity 1 matches the single failure-reason argument that invoke takes.
        super(1);
        this.activity = registerLandingPageActivity;
    }
}
