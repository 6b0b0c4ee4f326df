/*
 * Three integer IDs, each set as a literal in the static initializer.
 */
package com.calvaria.feat_notification_center;

public final class StyleIds {
   public static final int first;
   public static final int second;
   public static final int third;

   static {
      first = 2131886979;
      second = 2131886981;
      third = 2131887205;
   }
}
