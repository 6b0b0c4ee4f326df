/*
 * Re-exports four view ids from the feature's generated R class as named static int constants, so
 * other classes can refer to them without touching R.
 */
package com.calvaria.feat_post_job_application;

public final class PostJobIds {

    public static final int barrierId=com.calvaria.feat_post_job_application.R.id.barrier;

    public static final int firstImageId=com.calvaria.feat_post_job_application.R.id.first_image;

    public static final int secondImageId=com.calvaria.feat_post_job_application.R.id.second_image;

    public static final int textId=com.calvaria.feat_post_job_application.R.id.text;

}
