/*
 * Names the follower-count plural; the course binding picks its form from the provider's follower
 * count.
 */
package com.calvaria.feat_course_page;

public final class PluralsRes {
    public static final int followerCount = R.plurals.course_page_follower_count;
}
