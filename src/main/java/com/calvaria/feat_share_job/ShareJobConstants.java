/*
 * Binding-variable ids for job and presenter, used by the mapper's name lookup.
 */
package com.calvaria.feat_share_job;

public class ShareJobConstants {
    public static final int FIRST_VALUE = 202;
    public static final int SECOND_VALUE = 228;

    public static final int JOB = FIRST_VALUE;
    public static final int PRESENTER = SECOND_VALUE;
}
