/*
 * Share dialog layout id, used by the mapper and the dialog.
 */
package com.calvaria.feat_share_job;

public final class ShareJobLayoutRes {
  public static final int shareJobDialogLayout = 2131558903;
}
