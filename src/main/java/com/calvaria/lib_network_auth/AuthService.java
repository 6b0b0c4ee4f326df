/*
 * Declares the authentication calls: social sign-in, account creation by email or LinkedIn, and
 * connecting email or Facebook accounts. Each call returns a Disposable and reports to a
 * no-argument success callback or to an AuthError callback. AuthFailureReason lists the failure
 * kinds. The nested helpers expand Kotlin-style default arguments, where bits in a mask choose
 * which parameters are replaced by defaults before the interface method is called.
 */
package com.calvaria.lib_network_auth;

import com.calvaria.model.error.AuthError;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Sign-in and account calls. Each returns a Disposable handle and reports success, or an AuthError,
 * through its callbacks.
 */
public interface AuthService {

    Disposable signInWithFacebook(String token, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError);

    Disposable signInWithGoogle(String token, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError);

    Disposable createAccountWithLinkedIn(
            String token,
            long talentOriginId,
            String tracking,
            Function0<Unit> onSuccess,
            Function1<? super AuthError, Unit> onError
    );

    Disposable createAccount(
            String email,
            String password,
            String firstName,
            String lastName,
            long talentOriginId,
            String tracking,
            Function0<Unit> onSuccess,
            Function1<? super AuthError, Unit> onError
    );

    Disposable connectEmailAccount(
            String email,
            String password,
            Function0<Unit> onSuccess,
            Function1<? super AuthError, Unit> onError
    );


    Disposable connectFacebookAccount(
            String token,
            String name,
            Function0<Unit> onSuccess,
            Function1<? super AuthError, Unit> onError
    );

    /**
     * The constants carry no data; ordinal() follows this declaration order, so inserting a
     * constant shifts the ordinals of those after it.
     */
    public static enum AuthFailureReason {
        CANCEL,
        BAD_PROFILE,
        RESTRICTED_PROFILE,
        REGISTRATION_PROCESS_NOT_DONE,
        CORPORATE_ACCOUNT,
        INVALID_CREDENTIALS,
        EMAIL_ALREADY_IN_USE,
        FACEBOOK_NO_EMAIL,
        OTHER;
    }

    // Fills in default arguments for the parameters whose bits are set in the mask.
    final class AuthServiceDefaults {
        public static Disposable createAccount$default(
                AuthService authService, String email, String password, String firstName, String lastName,
                long talentOriginId, String tracking, Function0 onSuccess, Function1 onError, int defaultMask, Object handler) {
            // Any non-null handler throws, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createAccount");
            }
            // Each parameter has a mask bit by its position: 0x10 is talentOriginId (fifth) and
            // 0x20 is tracking (sixth). Example: mask 0x30 sends 0L and an empty string, while
            // mask 0x10 sends 0L and keeps the given tracking.
            return authService.createAccount(email, password, firstName, lastName,
                    (defaultMask & 0x10) != 0 ? 0L : talentOriginId,
                    (defaultMask & 0x20) != 0 ? "" : tracking, onSuccess, onError);
        }

        public static Disposable createAccountWithLinkedIn$default(
                AuthService authService, String token, long talentOriginId, String tracking, Function0 onSuccess, Function1 onError,
                int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createAccountWithLinkedIn");
            }
            // Here the positions shift: bit 2 is talentOriginId (second) and bit 4 is tracking
            // (third), so mask 6 sends 0L and an empty string.
            return authService.createAccountWithLinkedIn(token, (defaultMask & 2) != 0 ? 0L : talentOriginId,
                    (defaultMask & 4) != 0 ? "" : tracking, onSuccess, onError);
        }
    }
}
