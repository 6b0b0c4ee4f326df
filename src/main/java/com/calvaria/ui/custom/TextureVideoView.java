/*
 * Drives a MediaPlayer through a state field: setDataSource builds a fresh player, prepare starts
 * asynchronous preparation, and play and pause each act only from the states they check in mState.
 * The Surface comes from the SurfaceTextureListener callbacks and is handed to the player
 * whichever of the two exists second. The player's prepared, completion and error callbacks update
 * mState, so play has an effect only after onVideoReady has fired.
 */
package com.calvaria.ui.custom;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video on a TextureView through a MediaPlayer. The player is prepared asynchronously and
 * the listener hears when it is ready or failed; play and pause only act on a prepared player.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * PLAY and PAUSE are set by play and pause, END by completion, and ERROR by the error callback
     * or a failed setDataSource.
     */
    public enum State {
        UNINITIALIZED, PREPARING, PREPARED, PLAY, PAUSE, END, ERROR
    }

    public interface Listener {
        void onVideoReady();

        void onVideoError();
    }

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private State mState = State.UNINITIALIZED;
    private Listener listener;
    private MediaPlayer.OnErrorListener errorListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public final State getMState() {
        return mState;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Drops any previous player and sets a new one up for the uri; a source that can't be read
     * moves to ERROR and tells the listener.
     */
    public final void setDataSource(Context context, Uri uri) {
        // Release resets mState to UNINITIALIZED, the only state prepare accepts.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mState = State.PREPARED;
            if (listener != null) {
                listener.onVideoReady();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> mState = State.END);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mState = State.ERROR;
            if (errorListener != null) {
                errorListener.onError(mp, what, extra);
            }
            if (listener != null) {
                listener.onVideoError();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and END never overwrites ERROR.
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            // When the texture is not available yet, onSurfaceTextureAvailable attaches the
            // surface later.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            // The player stays non-null but in ERROR, so prepare and play ignore it until
            // setDataSource is called again.
            mState = State.ERROR;
            if (listener != null) {
                listener.onVideoError();
            }
        }
    }

    public final void prepare() {
        // Accepting only UNINITIALIZED means a second call during PREPARING or after PREPARED does
        // nothing.
        if (mediaPlayer != null && mState == State.UNINITIALIZED) {
            mState = State.PREPARING;
            mediaPlayer.prepareAsync();
        }
    }

    public final void play() {
        // Allowing END lets a finished video be played again, since start after completion begins
        // from the start.
        if (mediaPlayer != null && (mState == State.PREPARED || mState == State.PAUSE || mState == State.END)) {
            mediaPlayer.start();
            mState = State.PLAY;
        }
    }

    public final void pause() {
        if (mediaPlayer != null && mState == State.PLAY) {
            mediaPlayer.pause();
            mState = State.PAUSE;
        }
    }

    public final void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mState = State.UNINITIALIZED;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture, now that the player and
        // the Surface have let go of it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
