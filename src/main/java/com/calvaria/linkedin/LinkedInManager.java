/*
 * Contract for finishing a LinkedIn login from an activity result, reading the stored access token
 * and logging out. The login outcome reaches callers through the success and failure callbacks.
 */
package com.calvaria.linkedin;

import android.content.Intent;

import com.calvaria.linkedin.model.LinkedInError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LinkedInManager {

    void handleActivityResult(int requestCode, int resultCode, Intent data, Function0<Unit> success, Function1<? super LinkedInError, Unit> failure);

    String getAccessToken();

    void logout();

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
    Companion COMPANION = Companion.INSTANCE;
}
