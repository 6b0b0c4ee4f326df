/*
 * Drives one inline video. bindVideo stores the player view, video url and optional uri, and wires
 * clicks on the thumbnail and the player. A thumbnail click notifies the listener, then either
 * sets up the player with the given uri or first extracts a stream uri from the Vimeo url,
 * subscribing on an io thread and handing the result to onUriReady and setupVideo on the main
 * thread. Once the player reports ready, play starts it, and player clicks toggle play and pause.
 * Extraction failures and player errors both end in onVideoReset, and release clears the view so
 * later calls skip it.
 */
package com.calvaria.lib_media_video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.calvaria.model.news.LinkProvider;
import com.calvaria.ui.custom.TextureVideoView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import java.util.Map;
import java.util.Set;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoExtractor;
import uk.breedrapps.vimeoextractor.VimeoVideo;

/**
 * VideoController binds a {@link TextureVideoView} to a video and notifies a {@link
 * VideoStateListener} of the playback state. When no uri is given, the stream uri is extracted from
 * the video url; an extending class receives it in {@link #onUriReady}.
 */
public abstract class VideoController {

    /**
     * Shared instance; Companion's private constructor allows no other outside this class.
     */
    public static final Companion companion = new Companion();

    private final Context context;
    private String videoId;
    private LinkProvider videoType;
    private String videoUrl;
    /**
     * True from the start of an extraction until its success or error callback runs; loadVideo
     * ignores thumbnail clicks while it is set.
     */
    private boolean extracting;
    /**
     * Null before bindVideo and after release; each method reads it into a local and skips the
     * player when it is null.
     */
    private TextureVideoView videoView;
    /**
     * May be null; every notification checks it first.
     */
    private final VideoStateListener listener;

    public VideoController(Context context, VideoStateListener listener) {
        this.context = context;
        this.listener = listener;

        videoId = "";
        videoType = LinkProvider.vimeo;
        videoUrl = "";
    }

    /**
     * Extract the stream uri from the video url. Returns a stream that emits the uri as next value,
     * or an error when the video has no matching stream.
     */
    private Flowable<Uri> extractVideoUri() {
        // Adapts the extractor's callback into a stream; BUFFER keeps the single uri if it arrives
        // before the subscriber requests it.
        return Flowable.create(
                (FlowableEmitter<Uri> emitter) ->
                        VimeoExtractor.getInstance()
                                .fetchVideoWithURL(
                                        getVideoUrl(),
                                        null,
                                        new OnVimeoExtractionListener() {

                                            @Override
                                            public void onSuccess(VimeoVideo video) {
                                                if (video != null) {
                                                    Map<String, String> streams = video.getStreams();
                                                    if (streams != null) {
                                                        Map<String, String> videoStreams = video.getStreams();
                                                        // The first key in the map's iteration order picks
                                                        // the stream: for streams {"720p": a, "360p": b}
                                                        // iterated in that order, firstKey is "720p" and a
                                                        // is emitted.
                                                        String firstKey = "";
                                                        if (videoStreams != null) {
                                                            Set<String> keys = videoStreams.keySet();
                                                            if (keys != null) {
                                                                String first = CollectionsKt.firstOrNull(keys);
                                                                if (first != null) {
                                                                    firstKey = first;
                                                                }
                                                            }
                                                        }

                                                        // With no keys, firstKey keeps its initial value,
                                                        // and a lookup that finds no stream falls through to
                                                        // onError.
                                                        String stream = streams.get(firstKey);
                                                        if (stream != null) {
                                                            emitter.onNext(Uri.parse(stream));
                                                            // Completes after the one uri; the return keeps the
                                                            // onError below from also firing.
                                                            emitter.onComplete();
                                                            return;
                                                        }
                                                    }
                                                }
                                                // Reached when the video, its stream map or the
                                                // chosen stream is null; loadVideo's error handler
                                                // then resets the listener.
                                                emitter.onError(new Throwable());
                                            }

                                            @Override
                                            public void onFailure(Throwable throwable) {
                                                Log.e(
                                                        "VideoExtractor",
                                                        "Vimeo failed : "
                                                                + (throwable == null
                                                                        ? null
                                                                        : throwable.getMessage()));
                                            }
                                        }),
                BackpressureStrategy.BUFFER);
    }

    /** called when user clicks the player. Pauses the video if it plays, else plays it */
    private void onVideoClick(TextureVideoView textureVideoView) {
        // Only the PLAY state pauses; any other state calls play.
        if (textureVideoView.getMState() == TextureVideoView.State.PLAY) {
            pauseVideo();
        } else {
            play();
        }
    }

    /** use uri or extract it if needed. If uri not null, call {@link #setupVideo} */
    private void loadVideo(Uri uri) {
        // A supplied uri goes straight to the player and skips both extraction and onUriReady.
        if (uri != null) {
            setupVideo(uri);
        } else {
            Log.d(
                    "VideoExtractor",
                    "extracting url : "
                            + getVideoUrl()
                            + ", videoId: "
                            + videoId
                            + ", extracting ? "
                            + extracting);
            // A second click during extraction returns here, so only one extraction runs at a
            // time.
            if (extracting) {
                return;
            }
            extracting = true;
            // Subscribing on io keeps the extractor request off the main thread; observing on main
            // lets the callbacks touch the player view.
            extractVideoUri()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (Uri it) -> {
                                // The flag is cleared first so a later click can extract again;
                                // onUriReady sees the uri before the player is set up with it.
                                extracting = false;
                                onUriReady(it);
                                setupVideo(it);
                            },
                            (Throwable it) -> {
                                // Clearing the flag on error too lets the user retry by clicking
                                // the thumbnail again.
                                extracting = false;
                                Log.e("VideoExtractor", "Can't extract video : " + it.getMessage());
                                reportExtractionFailure();
                            });
        }
    }

    public final void handleVideoError() {
        VideoStateListener listener = this.listener;
        if (listener != null) {
            listener.onVideoReset();
        }
    }

    /** Leaves player errors unhandled. */
    private boolean onPlayerError(MediaPlayer mediaPlayer, int code, int extra) {
        return false;
    }

    private void setupVideo(Uri uri) {
        TextureVideoView video = videoView;
        // After release videoView is null, so an extraction that finishes late sets up nothing.
        if (video != null) {
            // The data source is set before prepare; the ready callback below then starts playback
            // without another click.
            video.setDataSource(context, uri);
            video.prepare();
            video.setErrorListener(
                    (MediaPlayer mediaPlayer, int code, int extra) ->
                            onPlayerError(mediaPlayer, code, extra));
            video.setListener(
                    new TextureVideoView.Listener() {
                        @Override
                        public void onVideoReady() {
                            play();
                        }

                        @Override
                        public void onVideoError() {
                            handleVideoError();
                        }
                    });
        }
    }

    public final Context getContext() {
        return context;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    /** Stop and destroy video player */
    public final void release() {
        TextureVideoView video = videoView;
        // Releases the player before dropping the reference, so later play, pause or setup calls
        // skip the view.
        if (video != null) {
            video.release();
        }
        videoView = null;
    }

    /**
     * Binds the views to a video: a click on the thumbnail loads the video, a click on the player
     * toggles playback.
     */
    public final void bindVideo(
            TextureVideoView textureVideoView,
            View thumb,
            Uri uri,
            String videoId,
            LinkProvider type,
            String url) {

        // A new binding overwrites the previous view and url; the uri is captured by the thumbnail
        // listener instead of stored in a field.
        this.videoView = textureVideoView;
        this.videoId = videoId;
        this.videoType = type;
        this.videoUrl = url;
        // Each click re-runs loadVideo with this uri, so a null uri triggers extraction on every
        // click that the extracting flag does not block.
        thumb.setOnClickListener((View it) -> onThumbClick(it, uri));
        textureVideoView.setOnClickListener((View it) -> onVideoClick(textureVideoView));
        VideoStateListener listener = this.listener;
        if (listener != null) {
            // Each bind notifies onVideoReset, so the listener starts from the reset state.
            listener.onVideoReset();
        }
    }

    /** Start playback and notify the listener */
    public final void play() {
        TextureVideoView video = videoView;
        if (video != null) {
            video.play();
        }

        VideoStateListener listener = this.listener;
        if (listener != null) {
            listener.onPlay();
        }
    }

    /**
     * Called when the video thumbnail is clicked. If no uri was provided, it is extracted first.
     */
    private void onThumbClick(View v, Uri uri) {
        VideoStateListener listenerImpl = this.listener;
        if (listenerImpl != null) {
            // The listener hears the click before loading starts, whether or not extraction
            // follows.
            listenerImpl.onThumbClicked();
        }
        loadVideo(uri);
    }

    /** Pause the video and notify the listener that it no longer plays */
    private void pauseVideo() {
        TextureVideoView videoPlayer = videoView;
        if (videoPlayer != null) {
            videoPlayer.pause();
        }

        VideoStateListener listener = this.listener;
        if (listener != null) {
            // Pausing reports onPlayingChanged(false); resuming goes through play and onPlay
            // instead.
            listener.onPlayingChanged(false);
        }
    }

    private void reportExtractionFailure() {

        VideoStateListener listener = this.listener;
        // Extraction failure uses the same onVideoReset callback as a player error.
        if (listener != null) {
            listener.onVideoReset();
        }
    }

    /**
     * Runs on the main thread after a successful extraction, before setupVideo; it is not called
     * when bindVideo received a uri.
     */
    public abstract void onUriReady(Uri uri);

    public static final class Companion {
        private Companion() {}
    }
}
