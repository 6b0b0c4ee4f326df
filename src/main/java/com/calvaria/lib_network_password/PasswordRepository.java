/*
 * Callback-style contract for password recovery: each method starts a request, reports the outcome
 * through its success or failure function and returns a Disposable for cancelling it.
 */
package com.calvaria.lib_network_password;

import com.calvaria.model.error.ApiError;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract interface PasswordRepository {
	
	public abstract Disposable retrievePassword(String email, Function0<Unit> success, Function1<? super PasswordErrorType, Unit> failure);

    public abstract Disposable resetPassword(String token, String password, String repeatedPassword, Function0<Unit> success, Function1<? super ApiError, Unit> failure);

    /**
     * Failure type for retrievePassword; resetPassword reports a full ApiError instead.
     */
    public static enum PasswordErrorType {NO_ACCOUNT_FOUND, OTHER}
}
