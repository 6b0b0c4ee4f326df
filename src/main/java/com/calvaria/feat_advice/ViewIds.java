/*
 * Aliases three view ids of the advice layouts under their resource names.
 */
package com.calvaria.feat_advice;

public final class ViewIds {
    public static final int message_barrier = R.id.message_barrier;
    public static final int recycler_view = R.id.recycler_view;
    public static final int subtitle_detail = R.id.subtitle_detail;
}
