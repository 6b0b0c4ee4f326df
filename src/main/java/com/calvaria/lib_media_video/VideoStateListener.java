package com.calvaria.lib_media_video;

/**
 * Callbacks called by the VideoController: {@link #onThumbClicked} when the thumbnail is clicked,
 * {@link #onPlayingChanged} when playback is paused, {@link #onVideoReset} when a video is bound or
 * can't be played, and {@link #onPlay} when playback starts.
 */
public interface VideoStateListener {
    /**
     * Called before the video starts loading.
     */
    void onThumbClicked();

    void onPlayingChanged(boolean playing);

    /**
     * Called on bind, on player error and on failed uri extraction.
     */
    void onVideoReset();

    void onPlay();
}
