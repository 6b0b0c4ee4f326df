/*
 * Names four playback states: loading, ready, paused and playing.
 */
package com.calvaria.lib_media_video;

public enum PlaybackState {
    LOADING,
    READY,
    PAUSED,
    PLAYING
}
