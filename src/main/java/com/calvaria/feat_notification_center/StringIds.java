/*
 * Integer IDs: one taken from R.string, one assigned as a literal in the static initializer.
 */
package com.calvaria.feat_notification_center;

public final class StringIds {
   public static final int first;
   public static final int in_app_notifications_title = R.string.in_app_notifications_title;

   static {
      first = 2131951628;
   }
}
