/*
 * Swaps a WebView's full-screen video view in and out of a parent container and hides the normal
 * content meanwhile. The shown view and its callback are state shared between the show and hide
 * calls, so only one custom view is shown at a time.
 */
package com.calvaria.lib_video_player;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Plays a web page's video in full screen: the player's view is put over parentView and
 * contentView is hidden until the video leaves full screen.
 */
public final class FullscreenChromeClient extends WebChromeClient {
    private final ViewGroup parentView;
    private final View contentView;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public FullscreenChromeClient(ViewGroup parentView, View contentView) {
        this.parentView = parentView;
        this.contentView = contentView;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second show request while one is already shown is refused at once by telling its
        // callback the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        contentView.setVisibility(View.GONE);
        parentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        // Hiding with nothing shown changes nothing.
        if (customView == null) {
            return;
        }
        parentView.removeView(customView);
        customView = null;
        contentView.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
