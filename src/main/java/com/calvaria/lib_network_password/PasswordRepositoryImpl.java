/*
 * Implements the password flows over PasswordService with RxJava. Each public method builds the
 * request body, calls the service through PasswordServiceDefaults so the default API version is
 * used, runs the call on the io scheduler and delivers the result on the main thread through small
 * static helpers that check the captured callback and invoke it. Retrieval errors are reduced to a
 * PasswordErrorType by HTTP status, while reset errors are converted with toNetworkError.
 */
package com.calvaria.lib_network_password;

import com.calvaria.model.error.ApiError;
import com.calvaria.networking.ErrorExtensionsKt;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;

public final class PasswordRepositoryImpl implements PasswordRepository {
    
    private final PasswordService passwordService;
	
	public PasswordRepositoryImpl(PasswordService passwordService)
    {
        super();
        Intrinsics.checkNotNullParameter(passwordService, "passwordService");
        this.passwordService = passwordService;
    }
	
	/**
	 * Reports exactly one PasswordErrorType: a 404 status from toAuthError gives NO_ACCOUNT_FOUND,
	 * and any other status (for example 500) falls through to OTHER because handled stays 0.
	 */
	private final void handleRetrievePasswordError(Throwable t, Function1<? super PasswordErrorType, Unit> failure) {
		int handled = 0;
		if (ErrorExtensionsKt.toAuthError(t).getStatus() == HttpURLConnection.HTTP_NOT_FOUND)
		{
			failure.invoke(PasswordErrorType.NO_ACCOUNT_FOUND);
			handled = 1;
		}

		if (handled == 0)
		{
			failure.invoke(PasswordErrorType.OTHER);
		}
	}
	/**
	 * The JsonObject response is ignored; only the fact that the call succeeded matters.
	 */
	private final static void onResetSuccess(Function0 success, JsonObject it)
    {
        Intrinsics.checkNotNullParameter(success, "$success");
        success.invoke();
    }
	
    /**
     * Turns the raw throwable into an ApiError with toNetworkError before handing it to the caller.
     */
    private final static void onResetError(Function1 failure, Throwable it)
    {
        Intrinsics.checkNotNullParameter(failure, "$failure");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(it));
    }
	
	private static final void onRetrieveSuccess(Function0 success, JsonObject it)
    {
        Intrinsics.checkNotNullParameter(success, "$success");
        success.invoke();
    }
	/**
	 * Takes the repository explicitly so the error lambda can reach the private instance method
	 * handleRetrievePasswordError.
	 */
	private static void onRetrieveError(PasswordRepositoryImpl repo, Function1 failure, Throwable it)
	{
		Intrinsics.checkNotNullParameter(failure, "$failure");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		repo.handleRetrievePasswordError(it, failure);
	}
	@Override
	public Disposable retrievePassword(String email, Function0<Unit> success, Function1<? super PasswordErrorType, Unit> failure)
    {
        // Null arguments throw here, before any request is sent.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // subscribeOn sends the network work to io, and observeOn must come after it so the
        // callbacks run on the main thread.
        Disposable disposable = PasswordService.PasswordServiceDefaults.retrievePassword(passwordService, null, new PasswordService.RetrievePasswordBody(email), 1, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onRetrieveSuccess(success, (JsonObject) it), error -> onRetrieveError(this, failure, (Throwable) error));
        // The service call above passes a null apiVersion with mask 1, so PasswordServiceDefaults
        // substitutes its default version; this check throws only if subscribe returned null, and
        // the long string serves only as the error message.
        Intrinsics.checkNotNullExpressionValue(disposable, "passwordService.retrievePassword(\n            body = PasswordService.RetrievePasswordBody(email)\n        ).subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke()\n                },\n                {\n                    handleRetrievePasswordError(it, failure)\n                }\n            )");
        // The caller must keep this Disposable; disposing it stops the callbacks from firing.
        return disposable;
    }

    @Override
    public Disposable resetPassword(String token, String password, String repeatedPassword, Function0<Unit> success, Function1<? super ApiError, Unit> failure)
    {

        // The two passwords are sent as given without being compared here.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(repeatedPassword, "repeatedPassword");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Same chain as retrievePassword: mask 1 with a null apiVersion selects the default
        // version, the call runs on io, and onResetSuccess or onResetError is invoked on the main
        // thread.
        Disposable disposable = PasswordService.PasswordServiceDefaults.resetPassword(passwordService, null, new PasswordService.PasswordResetBody(token, password, repeatedPassword), 1, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onResetSuccess(success, (JsonObject) it), error -> onResetError(failure, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(disposable, "passwordService.resetPassword(\n            body = PasswordService.PasswordResetBody(token, password, repeatedPassword)\n        )\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe({\n                success.invoke()\n            }, {\n                failure.invoke(it.toCalvariaError())\n            })");

        return disposable;
    }

}
