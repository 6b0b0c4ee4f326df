/*
 * Holds two string resource ids: share-job message and title.
 */
package com.calvaria.feat_share_job;

public final class ShareJobStringRes {
  public static final int shareJobMessage = 2131887543;

  public static final int shareJobTitle = 2131887579;
}
