/*
 * Color resource id that tints the share dialog's description background.
 */
package com.calvaria.feat_share_job;

public final class ShareJobColorRes {
  public static final int shareJobColor = 2131100016;
}
