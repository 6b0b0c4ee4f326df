/*
 * Integer view IDs: three fixed literals set in the static initializer and three copied from R.id.
 */
package com.calvaria.feat_notification_center;

public final class ViewIds {
   public static final int first;
   public static final int second;
   public static final int third;
   public static final int toolbar = R.id.toolbar;
   public static final int rootLayout = R.id.rootLayout;
   public static final int recyclerView = R.id.recyclerView;

   static {
      first = 2131362939;
      second = 2131362940;
      third = 2131363403;
   }
}
