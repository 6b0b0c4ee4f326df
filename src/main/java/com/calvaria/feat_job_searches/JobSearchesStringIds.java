/*
 * Holds four public int constants that the static block assigns once; nothing in this class reads
 * or changes them afterwards.
 */
package com.calvaria.feat_job_searches;

public final class JobSearchesStringIds {
   public static final int savedSearchesTitle;
   public static final int recentSearchesTitle;
   public static final int jobAlertsTitle;
   public static final int deleteSuccessMessage;

   static {
      savedSearchesTitle = 2131886895;
      recentSearchesTitle = 2131886896;
      jobAlertsTitle = 2131886897;
      deleteSuccessMessage = 2131886953;
   }
}
