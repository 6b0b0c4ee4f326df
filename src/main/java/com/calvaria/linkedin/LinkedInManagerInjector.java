/*
 * Static setters that assign the manager's token store and auth service fields, which the
 * manager's getters require to be non-null.
 */
package com.calvaria.linkedin;

import com.calvaria.linkedin.network.LinkedInAuthService;
import com.calvaria.linkedin.session.LinkedInTokenStore;

public final class LinkedInManagerInjector {

  public static final void setAccessTokenManager(
      LinkedInManagerImpl manager, LinkedInTokenStore value) {
    manager.linkedInAccessTokenManager = value;
  }

  public static final void setRepository(
      LinkedInManagerImpl manager, LinkedInAuthService value) {
    manager.linkedInRepository = value;
  }

}
