package com.calvaria.lib_network_auth;

import com.calvaria.model.error.AuthError;

import g.b.r.b_2;

import i.g0.c.a;
import i.g0.c.l_2;
import i.z;

/**
 * Sign-in and account calls. Each returns a b_2 handle and reports success, or an AuthError,
 * through its callbacks.
 */
public interface AuthService {

    b_2 signInWithFacebook(String token, a<z> onSuccess, l_2<? super AuthError, z> onError);

    b_2 signInWithGoogle(String token, a<z> onSuccess, l_2<? super AuthError, z> onError);

    /**
     * talentOriginId and tracking can be defaulted through createAccountWithLinkedIn$default.
     */
    b_2 createAccountWithLinkedIn(
            String token,
            long talentOriginId,
            String tracking,
            a<z> onSuccess,
            l_2<? super AuthError, z> onError
    );

    /**
     * talentOriginId and tracking can be defaulted through createAccount$default.
     */
    b_2 createAccount(
            String email,
            String password,
            String firstName,
            String lastName,
            long talentOriginId,
            String tracking,
            a<z> onSuccess,
            l_2<? super AuthError, z> onError
    );

    b_2 connectEmailAccount(
            String email,
            String password,
            a<z> onSuccess,
            l_2<? super AuthError, z> onError
    );


    b_2 connectFacebookAccount(
            String token,
            String name,
            a<z> onSuccess,
            l_2<? super AuthError, z> onError
    );

    /**
     * Categories of failed auth attempts; OTHER covers the rest.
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
        /**
         * Bit positions follow parameter order: 0x10 is talentOriginId, the fifth parameter, and
         * 0x20 is tracking, the sixth.
         */
        public static b_2 createAccount$default(
                AuthService authService, String email, String password, String firstName, String lastName,
                long talentOriginId, String tracking, a onSuccess, l_2 onError, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createAccount");
            }
            // A set bit replaces the value with 0L or the empty string; a clear bit passes the
            // argument through.
            return authService.createAccount(email, password, firstName, lastName,
                    (defaultMask & 0x10) != 0 ? 0L : talentOriginId,
                    (defaultMask & 0x20) != 0 ? "" : tracking, onSuccess, onError);
        }

        /**
         * Here bit 2 is talentOriginId, the second parameter, and bit 4 is tracking, the third.
         */
        public static b_2 createAccountWithLinkedIn$default(
                AuthService authService, String token, long talentOriginId, String tracking, a onSuccess, l_2 onError,
                int defaultMask, Object handler) {
            // A non-null handler is rejected, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createAccountWithLinkedIn");
            }
            return authService.createAccountWithLinkedIn(token, (defaultMask & 2) != 0 ? 0L : talentOriginId,
                    (defaultMask & 4) != 0 ? "" : tracking, onSuccess, onError);
        }
    }
}
