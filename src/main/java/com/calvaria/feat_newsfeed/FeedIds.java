/*
 * Re-exports the feed's R.id view ids under fixed names for use by the binding classes. The
 * private constructor keeps the class from being instantiated.
 */
package com.calvaria.feat_newsfeed;

/**
 * View ids of the news feed's layouts.
 */
public final class FeedIds {

    public static final int animationView = R.id.animationView;
    public static final int iconImage = R.id.iconImage;
    public static final int image = R.id.image;
    public static final int image_view = R.id.image_view;
    public static final int text_view = R.id.text_view;
    public static final int title = R.id.title;
    public static final int videoView = R.id.videoView;
    public static final int video_view = R.id.video_view;

    private FeedIds() {
    }
}
