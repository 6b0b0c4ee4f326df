// Stands in for Google's One Tap sign-in screen (Play services, which can't be had here): the answer
// that screen gives the app for a Google account, in the library's own form, the form that
// SignInClient.getSignInCredentialFromIntent reads: a success status and the account's credential
// with its Google ID token.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

/** The One Tap screen's result when the person picks a Google account. */
public final class OneTapAnswer {

    private OneTapAnswer() {
    }

    /** The result for the account of the e-mail, whose ID token (from Google's server) is the given one. */
    public static Intent accountPicked(String email, String displayName, String idToken) {
        Intent result = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, result, "status");
        SafeParcelableSerializer.serializeToIntentExtra(
                new SignInCredential(email, displayName, null, null, null, null, idToken, null, null), result, "sign_in_credential");
        return result;
    }
}
