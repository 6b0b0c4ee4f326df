/*
 * Assigns the NotificationHandler that MyFirebaseMessageService needs before it handles any
 * message.
 */
package com.calvaria.lib_fcm;

public final class FcmServiceInjector {

  public static void injectFcmManager(
      MyFirebaseMessageService instance,
      NotificationHandler fcmManager
  ) {
    instance.fcmManager = fcmManager;
  }
}
