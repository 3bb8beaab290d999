// Stands in for the Google VR SDK's VrVideoView: a video widget that keeps a playback clock but draws no picture.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;

/**
 * loadVideo accepts a readable local file. Its duration is the file's duration metadata when
 * MediaMetadataRetriever gives one (under Robolectric only for sources registered with its shadow); otherwise
 * it is estimated from the file size at ASSUMED_BYTES_PER_MS (8 Mbit/s). A loaded video plays at once; while it
 * plays and renders, the position follows the elapsed real time, onNewFrame comes every frame and onCompletion at
 * the end. A tap on the view reports onClick.
 */
public class VrVideoView extends FrameLayout {
    private static final long FRAME_MS = 1000 / 30;
    private static final long ASSUMED_BYTES_PER_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VrVideoEventListener listener = new VrVideoEventListener();
    private int displayMode = 1;
    private long duration;
    private long position;
    private long startedAt;
    private boolean loaded;
    private boolean playing;
    private boolean rendering = true;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (getCurrentPosition() >= duration) {
                playing = false;
                position = duration;
                listener.onCompletion();
                return;
            }
            listener.onNewFrame();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> listener.onClick());
    }

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int TYPE_MONO = 1;

        public int inputFormat = FORMAT_DEFAULT;
        public int inputType = TYPE_MONO;
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener;
    }

    // The stand-in draws no buttons.
    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setDisplayMode(int mode) {
        if (mode != displayMode) {
            displayMode = mode;
            listener.onDisplayModeChanged(mode);
        }
    }

    public void loadVideo(Uri uri, Options options) throws IOException {
        hold();
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        final File file = new File(uri.getPath());
        if (!file.isFile() || !file.canRead()) {
            handler.post(() -> listener.onLoadError("Cannot read video file " + file.getPath()));
            return;
        }
        duration = durationOf(file);
        position = 0;
        playing = true;
        handler.post(() -> {
            loaded = true;
            listener.onLoadSuccess();
            go();
        });
    }

    public void playVideo() {
        hold();
        playing = true;
        go();
    }

    public void pauseVideo() {
        hold();
        playing = false;
    }

    public void seekTo(long positionMs) {
        hold();
        position = positionMs;
        go();
    }

    public long getCurrentPosition() {
        return running() ? Math.min(duration, position + SystemClock.elapsedRealtime() - startedAt) : position;
    }

    public void pauseRendering() {
        hold();
        rendering = false;
    }

    public void resumeRendering() {
        hold();
        rendering = true;
        go();
    }

    public void shutdown() {
        hold();
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }

    private boolean running() {
        return loaded && playing && rendering;
    }

    private void hold() {
        position = getCurrentPosition();
        handler.removeCallbacks(frame);
    }

    private void go() {
        if (running()) {
            startedAt = SystemClock.elapsedRealtime();
            handler.post(frame);
        }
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
