/*
 * Plays a video full screen from the URL in the launching intent's extras, inside a web view
 * driven by the shared WebViewVideoPlayer. onCreate first makes the window draw behind the system
 * bars and then inflates the layout. It either closes with a toast when the URL is blank, or hands
 * the URL, the web view and both frames to the player.
 */
package com.calvaria.core.video;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.calvaria.core.binding.WebContainerBinding;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.LayoutIds;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.lib_video_player.WebViewVideoPlayer;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FullScreenVideoActivity extends BaseActivity {
    public ToastFactory toaster;

    /**
     * This is lazy because the intent is not yet available while the constructor runs. It is read
     * on first use in onCreate and becomes an empty string when the extra is missing.
     */
    private final Lazy videoUrl;

    public FullScreenVideoActivity() {
        Lazy lazy;
        lazy = LazyKt.lazy(() -> {
            String stringExtra = getIntent().getStringExtra("video_url");
            return stringExtra == null ? "" : stringExtra;
        });
        this.videoUrl = lazy;
    }

    private final String getVideoUrl() {
        return (String) this.videoUrl.getValue();
    }

    @Override
    public void injectDependencies() {
        CoreComponentLocator.INSTANCE.locate(getApplicationContext()).injectFullScreenVideoActivity(this);
    }

    public final ToastFactory getToaster() {
        ToastFactory toastFactory = this.toaster;
        if (toastFactory != null) {
            return toastFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toaster");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setDecorFitsSystemWindows exists only from API 30 (R), so earlier releases use the older
        // system UI flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            // Hide the status bar on older releases.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        WebContainerBinding webContainerBinding = (WebContainerBinding) DataBindingUtil.setContentView(this, LayoutIds.activityFullscreenVideo);
        if (StringsKt.isBlank(getVideoUrl())) {
            getToaster().createEmptyToast();
            // finish does not end onCreate, so this return keeps the player from loading an empty
            // URL.
            finish();
            return;
        }
        // Color 0 is fully transparent, so the web view draws no background of its own.
        webContainerBinding.webView.setBackgroundColor(0);
        WebViewVideoPlayer webViewVideoPlayer = WebViewVideoPlayer.INSTANCE;
        String videoUrl = getVideoUrl();
        WebView webView = webContainerBinding.webView;
        FrameLayout frameLayout = webContainerBinding.topFrame;
        FrameLayout content = webContainerBinding.bottomFrame;
        webViewVideoPlayer.loadVideo(videoUrl, webView, frameLayout, content, true);
    }

    @Override
    public String getScreenName() {
        return "FullScreenVideoActivity";
    }
}
