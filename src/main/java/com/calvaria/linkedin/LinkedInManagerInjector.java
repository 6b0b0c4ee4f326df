package com.calvaria.linkedin;

import com.calvaria.linkedin.network.LinkedInAuthService;
import com.calvaria.linkedin.session.LinkedInTokenStore;

public final class LinkedInManagerInjector {

  public static final void setAccessTokenManager(
      LinkedInManagerImpl $receiver, LinkedInTokenStore value) {
    $receiver.linkedInAccessTokenManager = value;
  }

  public static final void setRepository(
      LinkedInManagerImpl $receiver, LinkedInAuthService value) {
    $receiver.linkedInRepository = value;
  }

}
