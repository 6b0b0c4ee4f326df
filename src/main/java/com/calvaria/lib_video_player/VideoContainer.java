package com.calvaria.lib_video_player;

import android.widget.FrameLayout;

/**
 * A screen that lends a container for a video to play in full screen.
 */
public interface VideoContainer {
    FrameLayout getVideoContainerView();
}
