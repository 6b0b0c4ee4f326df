/*
 * Holds two layout resource ids written as literal integers.
 */
package com.calvaria.feat_post_job_application;

public final class PostJobLayouts {

    public static final int postJobLayout=2131558496;

    public static final int loadingStateLayout=2131558721;

}
