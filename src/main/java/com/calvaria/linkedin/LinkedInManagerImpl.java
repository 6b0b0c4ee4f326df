/*
 * Completes the LinkedIn OAuth login started by the auth activity and keeps the resulting access
 * token. handleActivityResult reads the success or error extras from the result and checks the
 * returned state against the token store's takeState. It then asks the auth service to exchange
 * the code for a token. SuccessCallback saves that token and calls the caller's success function;
 * FailureCallback wraps the throwable in an error for the failure function. The token store and
 * service fields are filled by injection in the constructor, and their getters throw if they are
 * still null.
 */
package com.calvaria.linkedin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calvaria.linkedin.di.LinkedInComponentImpl;
import com.calvaria.linkedin.di.LinkedInModule;
import com.calvaria.linkedin.model.LinkedInAccessToken;
import com.calvaria.linkedin.model.LinkedInError;
import com.calvaria.linkedin.model.LinkedInErrorType;
import com.calvaria.linkedin.model.LinkedInSuccess;
import com.calvaria.linkedin.network.LinkedInAuthService;
import com.calvaria.linkedin.session.LinkedInTokenStore;
import com.calvaria.utils.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkedInManagerImpl implements LinkedInManager {

  private final Context context;
  private final Logger logger;
  /**
   * Public so the injector can assign it; it must be set before any token or login call.
   */
  public LinkedInTokenStore linkedInAccessTokenManager;
  public LinkedInAuthService linkedInRepository;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public LinkedInManagerImpl(Context context, Logger logger) {
    super();
    this.context = context;
    this.logger = logger;
    // Injection runs in the constructor, so the getters below work only if this inject call
    // assigns both public fields.
    LinkedInComponentImpl
        .builder()
        .linkedInModule(new LinkedInModule(context))
        .build()
        .inject(this);
  }

  private final void requestAccessToken(String code, final Function0<Unit> success,
      final Function1<? super LinkedInError, Unit> failure) {
    logger.d("retrieving linkedin token");
    this.getRepository().requestAccessToken(code, new SuccessCallback(success),
        new FailureCallback(failure));
  }

  private final void saveToken(LinkedInAccessToken accessToken) {
    this.getAccessTokenManager().saveToken(accessToken);
  }

  @Override
  public String getAccessToken() {
    return this.getAccessTokenManager().getToken();
  }

  @Override
  public void logout() {
    this.getAccessTokenManager().clearToken();
  }

  @Override
  public void handleActivityResult(int requestCode, int resultCode, Intent data,
      Function0<Unit> success, Function1<? super LinkedInError, Unit> failure) {
    logger.d("linkedin request : " + requestCode + ", result " + resultCode);
    // Only request code 1001 is handled. Results for other requests are ignored, and neither
    // callback is invoked.
    if (requestCode == 1001) {
      LinkedInError error;
      if (data == null) {
        error = null;
      } else {
        error = (LinkedInError) data
            .getParcelableExtra("error");
      }

      // A missing error extra becomes an OTHER error with an empty message, so the failure
      // callback below never receives null.
      if (error == null) {
        error = new LinkedInError(LinkedInErrorType.OTHER, "");
      }

      this.logger.d("error: " + error);

      LinkedInSuccess token;
      if (data == null) {
        token = null;
      } else {
        token = (LinkedInSuccess) data
            .getParcelableExtra("success");
      }

      // Defaulting to an empty code and state keeps the calls below free of null checks. An empty
      // state passes only if takeState returns an equal value.
      if (token == null) {
        token = new LinkedInSuccess("", "");
      }

      if (resultCode == Activity.RESULT_OK) {
        this.logger.d("linkedin success is " + token);
        // the returned state must be the one sent with the authorization request
        if (Intrinsics.areEqual(token.getState(), this.getAccessTokenManager().takeState())) {
          this.requestAccessToken(token.getCode(), success, failure);
        } else {
          failure.invoke(new LinkedInError(LinkedInErrorType.INVALID_STATE,
              "The state returned by LinkedIn does not match the one that we sent"));
        }
      } else {
        // Any result other than RESULT_OK, including a cancel from the activity, passes on the
        // error extra or the default error.
        failure.invoke(error);
      }
    }
  }

  /**
   * Reading the field before injection throws UninitializedPropertyAccessException naming the
   * field, as a Kotlin lateinit property would.
   */
  public final LinkedInTokenStore getAccessTokenManager() {
    LinkedInTokenStore tokenStore = this.linkedInAccessTokenManager;
    if (tokenStore == null) {
      Intrinsics.throwUninitializedPropertyAccessException("linkedInAccessTokenManager");
    }

    return tokenStore;
  }

  public final LinkedInAuthService getRepository() {
    LinkedInAuthService repository = this.linkedInRepository;
    if (repository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("linkedInRepository");
    }

    return repository;
  }

  public final Logger getLogger() {
    return this.logger;
  }

  /**
   * Adapts the service's Throwable failure to the caller's LinkedInError callback, using the
   * throwable's message as the error text.
   */
  private final class FailureCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

    final Function1<? super LinkedInError, Unit> fail;

    @Override
    public Unit invoke(Throwable it) {
      handleError(it);
      return Unit.INSTANCE;
    }

    public final void handleError(Throwable it) {
      logger.e("linkedin token is failure : " + it);
      fail.invoke(new LinkedInError(LinkedInErrorType.OTHER, it.getMessage()));
    }

    FailureCallback(Function1<? super LinkedInError, Unit> failure) {
      super(1);
      fail = failure;
    }
  }

  /**
   * The token is saved before success is invoked, so a getAccessToken call made from the success
   * callback reaches a store that has already received it.
   */
  private final class SuccessCallback extends Lambda<Unit> implements Function1<LinkedInAccessToken, Unit> {

    final Function0<Unit> success;

    @Override
    public Unit invoke(LinkedInAccessToken it) {
      LinkedInManagerImpl.this.getLogger().d("linkedin token is success");
      LinkedInManagerImpl.this.saveToken(it);
      success.invoke();
      return Unit.INSTANCE;
    }

    SuccessCallback(Function0<Unit> success) {
      super(1);
      this.success = success;
    }

  }
}
