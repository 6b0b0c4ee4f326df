/*
 * Declares the injector for the restricted connection request dialog: a builder that takes a
 * Context and a CoreComponent, and an inject method for the dialog.
 */
package com.calvaria.feat_dialog_restricted_connection_request;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;

public interface DialogComponent {

  interface DialogComponentBuilder {
    DialogComponent build();

    DialogComponentBuilder context(Context context);

    DialogComponentBuilder coreComponent(CoreComponent coreComponent);
  }

  void inject(RestrictedConnectionRequestDialog dialog);
}
