/*
 * Holds a single integer resource id for the share-job feature.
 */
package com.calvaria.feat_share_job;

public final class ShareJobIdRes {
  public static final int shareJobId = 2131362845;
}
