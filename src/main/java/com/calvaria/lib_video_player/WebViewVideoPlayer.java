package com.calvaria.lib_video_player;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calvaria.utils.VideoEmbeds;

import kotlin.text.StringsKt;

/**
 * Plays a YouTube or Vimeo video (or any embeddable player address) in a WebView, with full
 * screen shown over the given container.
 */
public final class WebViewVideoPlayer {
    public static final WebViewVideoPlayer INSTANCE = new WebViewVideoPlayer();

    private WebViewVideoPlayer() {
    }

    /**
     * A blank videoUrl hides the WebView. isFullScreen is for a screen showing nothing but the
     * video: the video then starts without a tap.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadVideo(String videoUrl, WebView webView, ViewGroup fullScreenContainer, View contentView, boolean isFullScreen) {
        if (videoUrl == null || StringsKt.isBlank(videoUrl)) {
            webView.setVisibility(View.GONE);
            return;
        }
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(!isFullScreen);
        webView.setWebChromeClient(new FullscreenChromeClient(fullScreenContainer, contentView));
        String html = "<html><body style=\"margin:0;padding:0;background:transparent\">"
                + VideoEmbeds.instance.toSizedIframe(VideoEmbeds.instance.toEmbedUrl(videoUrl))
                + "</body></html>";
        webView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
    }

    /** Bit 16 of mask leaves isFullScreen at its default, false. */
    public static void loadVideo$default(WebViewVideoPlayer player, String videoUrl, WebView webView, ViewGroup fullScreenContainer,
                                         View contentView, boolean isFullScreen, int mask, Object marker) {
        player.loadVideo(videoUrl, webView, fullScreenContainer, contentView, (mask & 16) != 0 ? false : isFullScreen);
    }
}
