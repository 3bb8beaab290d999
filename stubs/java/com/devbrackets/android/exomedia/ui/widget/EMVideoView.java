// Stands in for ExoMedia's EMVideoView: a player that keeps a playback clock but draws no picture.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.File;
import java.io.IOException;

/**
 * Plays readable local files. The duration is the file's duration metadata when MediaMetadataRetriever gives one
 * (under Robolectric only for sources registered with its shadow); otherwise it is estimated from the file size at
 * ASSUMED_BYTES_PER_MS (8 Mbit/s). Preparation, completion and errors are reported on the main thread.
 */
public class EMVideoView extends FrameLayout {
    private static final long ASSUMED_BYTES_PER_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoControls videoControls;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private Uri videoUri;
    private boolean prepared;
    private boolean playing;
    private long duration;

    private final Runnable completion = () -> {
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    };

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoControls = new VideoControls(context);
        addView(videoControls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setVideoURI(Uri uri) {
        stopPlayback();
        videoUri = uri;
        final File file = new File(uri.getPath());
        if (!file.isFile() || !file.canRead()) {
            handler.post(() -> {
                if (onErrorListener != null) {
                    onErrorListener.onError();
                }
            });
            return;
        }
        duration = durationOf(file);
        handler.post(() -> {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
    }

    public void start() {
        if (prepared && !playing) {
            playing = true;
            handler.postDelayed(completion, duration);
        }
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
    }

    /**
     * Prepares the current video again from its start. Returns false when there is no video.
     */
    public boolean restart() {
        if (videoUri == null) {
            return false;
        }
        setVideoURI(videoUri);
        return true;
    }

    private static long durationOf(File file) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            if (duration != null) {
                return Long.parseLong(duration);
            }
        } catch (RuntimeException | IOException e) {
            // Not a format the retriever reads: estimate from the size.
        }
        return file.length() / ASSUMED_BYTES_PER_MS;
    }
}
