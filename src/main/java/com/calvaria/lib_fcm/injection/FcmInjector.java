/*
 * Contract for the component that fills in a MyFirebaseMessageService; its Builder collects the
 * Context that build uses.
 */
package com.calvaria.lib_fcm.injection;

import android.content.Context;

import com.calvaria.lib_fcm.MyFirebaseMessageService;

public interface FcmInjector {
  void inject(MyFirebaseMessageService myFirebaseMessageService);

  interface Builder {
    FcmInjector build();

    Builder setContext(Context context);
  }
}
