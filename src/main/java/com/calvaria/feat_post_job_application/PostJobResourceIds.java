/*
 * Four resource id constants, each given a second name for the closed-status, open-status, saved
 * and unsaved icons. Each alias holds exactly the same integer as its hex-named field.
 */
package com.calvaria.feat_post_job_application;

/** Resource ids of this module, named by their value. */
public final class PostJobResourceIds {
  public static final int resource7f08014e = 2131231054;
  public static final int resource7f080157 = 2131231063;
  public static final int resource7f080168 = 2131231080;
  public static final int resource7f08016a = 2131231082;

  public static final int closedStatusIcon = resource7f08014e;
  public static final int openStatusIcon = resource7f080157;
  public static final int savedIcon = resource7f080168;
  public static final int unsavedIcon = resource7f08016a;
}
