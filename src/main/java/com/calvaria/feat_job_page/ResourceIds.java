/*
 * Holds one resource id as a public compile-time constant.
 */
package com.calvaria.feat_job_page;

public final class ResourceIds {
    public static final int resourceId=2131755034;
}
