package com.galrero.contractor;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * The system's download manager as the host runs it: Robolectric's keeps what the app enqueues; like the
 * system's, a new download is pending, a query by status gives only the downloads in those states, and its
 * cursor reads the size columns as ints too. The tests move each download on themselves ({@link #progress},
 * {@link #complete}); with {@link #runByItself} each one runs as on a device: pending, then running with its bytes
 * growing over a few seconds, then successful with a placeholder video at its destination. Nothing is fetched.
 */
@Implements(DownloadManager.class)
public class HostDownloadManager extends ShadowDownloadManager {

    /** The placeholder video that a download that runs by itself leaves: its size and its length. */
    static final long VIDEO_BYTES = 4 * 1024 * 1024, VIDEO_MILLIS = 90000;
    private static final int STEPS = 8;
    private static final long STEP_MILLIS = 400;
    private static boolean byItself;
    private static int openCursors;

    @Resetter
    public static void reset() {
        ShadowDownloadManager.reset();
        byItself = false;
        openCursors = 0;
    }

    /** From now on each enqueued download runs to its end by itself as the main thread's time passes. */
    public static void runByItself() {
        byItself = true;
    }

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        request(id).setStatus(DownloadManager.STATUS_PENDING);
        if (byItself) step(id, 0);
        return id;
    }

    /** Step n of a download that runs by itself; one that the app has removed stops. */
    private static void step(long id, int n) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (host().getRequest(id) == null) return;
            if (n < STEPS) {
                progress(id, VIDEO_BYTES * n / STEPS, VIDEO_BYTES);
                step(id, n + 1);
            } else {
                complete(id, VIDEO_BYTES, VIDEO_MILLIS);
            }
        }, STEP_MILLIS);
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        Cursor cursor = super.query(query);
        Integer states = ReflectionHelpers.getField(query, "mStatusFlags");
        if (states != null) {
            List<DownloadManager.Request> requests = ReflectionHelpers.getField(cursor, "requests");
            requests.removeIf(request -> (((ShadowRequest) Shadow.extract(request)).getStatus() & states) == 0);
        }
        openCursors++;
        return new CursorWrapper(cursor) {
            @Override
            public int getInt(int column) {
                return column == getColumnIndex(DownloadManager.COLUMN_STATUS) ? super.getInt(column) : (int) getLong(column);
            }

            @Override
            public void close() {
                if (!isClosed()) openCursors--;
                super.close();
            }
        };
    }

    /** The cursors that the app's queries got and that it has not closed. */
    static int openCursors() {
        return openCursors;
    }

    static HostDownloadManager host() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
    }

    static ShadowRequest request(long id) {
        return Shadow.extract(host().getRequest(id));
    }

    /** The download has the given bytes of its total. */
    static void progress(long id, long bytes, long total) {
        ShadowRequest download = request(id);
        download.setStatus(DownloadManager.STATUS_RUNNING);
        download.setBytesSoFar(bytes);
        download.setTotalSize(total);
    }

    /** The download ends: its file is there (a video of the given length), then the broadcast. */
    static void complete(long id, long bytes, long millis) {
        ShadowRequest download = request(id);
        File file = new File(download.getDestination().getPath());
        try (RandomAccessFile video = new RandomAccessFile(file, "rw")) {
            video.setLength(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        download.setBytesSoFar(bytes);
        download.setTotalSize(bytes);
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        broadcastComplete(id);
    }

    static void broadcastComplete(long id) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }
}
