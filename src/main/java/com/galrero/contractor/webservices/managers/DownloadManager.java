/*
 * Manages VR video downloads listed in one static content list, using Android's system
 * DownloadManager and the app's external Downloads folder. fetchCardboardFiles and
 * fetchCardboardFile enqueue requests and store each returned download id on its CardboardVideo.
 * getDownloadStatusForFile combines that id's live status with whether the file exists on disk.
 * Progress and activity checks query the system download table by status, and file details come
 * from MediaMetadataRetriever. Listener callbacks fire when a bulk fetch starts, when a file is
 * deleted, or when a tracked download is found failed, so a listener must be set before those
 * paths run.
 */
package com.galrero.contractor.webservices.managers;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import com.galrero.contractor.R;
import com.galrero.contractor.ui.cardboard.CardboardVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DownloadManager {

    public interface DownloadManagerListener {

        void onDownloadStarted();

        void onFileDeleted();

        void onDownloadError();
    }

    /**
     * Bitmask of the three in-progress statuses; setFilterByStatus accepts OR-ed status flags, so
     * one query returns paused, pending and running downloads together.
     */
    private static final int downloadActiveFlags =  (android.app.DownloadManager.STATUS_PAUSED
            | android.app.DownloadManager.STATUS_PENDING
            | android.app.DownloadManager.STATUS_RUNNING);

    /**
     * Static, so the list and the download ids later stored on its videos are shared by every
     * instance of this class.
     */
    private static final ArrayList<CardboardVideo> cardboardContentList = createContentList();
    private Context context;
    private android.app.DownloadManager downloadManager;
    /**
     * Holds only the most recently built request; each enqueue in the fetch methods overwrites it.
     */
    private android.app.DownloadManager.Request request;
    private DownloadManagerListener downloadManagerListener;

    private static ArrayList<CardboardVideo> createContentList() {

        ArrayList<CardboardVideo> contentList = new ArrayList<CardboardVideo>();

        contentList.add(
                new CardboardVideo("Innovation Learning Center VR Tour",
                        "galrero-training-center_360_v3.mp4",
                        "https://s3.amazonaws.com/digitalservices-training-center/videos/galrero-training-center_360.mp4",
                        ""));

        return contentList;
    }

    @Inject
    public DownloadManager(Context context) {
        this.context = context;
        downloadManager = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public ArrayList<CardboardVideo> getContentList() {
        return cardboardContentList;
    }

    /**
     * The Uri is parsed from a plain absolute path, so it carries no file scheme, and it is
     * returned whether or not the file exists.
     */
    public Uri getFileLocation(String fileName) {
        File downloadedFile = new File(context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        return Uri.parse(downloadedFile.getAbsolutePath());
    };

    public String getFileDetails(String fileName) {

        File file = new File(context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // Reads metadata from the local file in the app's Downloads folder, not from the download
        // URL.
        mediaMetadataRetriever.setDataSource(context, Uri.fromFile(file));

        long timeInMillisec = 0;

        String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        // A missing duration leaves the time at zero, which formats as 0:0.
        if (time != null) {
            timeInMillisec = Long.parseLong(time);
        }

        try {
            // release declares a checked IOException, which is ignored here.
            mediaMetadataRetriever.release();
        } catch (IOException ignored) {
        }

        // Minutes, then leftover seconds, without zero padding: 125000 ms gives 2 minutes and 125
        // - 120 = 5 seconds, so "2:5".
        String duration = String.format(Locale.getDefault(), "%d:%d",
                TimeUnit.MILLISECONDS.toMinutes(timeInMillisec),
                TimeUnit.MILLISECONDS.toSeconds(timeInMillisec) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMillisec))
        );
        // Whole mebibytes, rounded down by integer division: 5,500,000 bytes gives 5371 KiB and
        // then 5, while a file under 1 MiB gives 0.
        long size =  (file.length() / 1024) / 1024;

        return context.getString(R.string.var_vr_file_details, duration, String.valueOf(size));
    };

    public DownloadStatus getDownloadStatusForFile(String fileName, long downloadId) {

        // The active-download check runs first, so a file already on disk while its id is still
        // paused, pending or running reports DOWNLOADING rather than COMPLETE; this check can also
        // remove a failed download and notify the listener.
        if (isDownloadingFile(downloadId)) {
            return DownloadStatus.DOWNLOADING;
        }
        else if (hasFile(fileName)) {
            return DownloadStatus.COMPLETE;
        }
        else {
            return DownloadStatus.UNSTARTED;
        }
    }

    public void setDownloadManagerListener(DownloadManagerListener downloadManagerListener) {
        this.downloadManagerListener = downloadManagerListener;
    }

    public boolean hasFile(String fileName) {
        File root = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(root, fileName);

        return file.exists();
    }

    /**
     * Returns true as soon as any listed video exists on disk, and false for an empty list.
     */
    public boolean hasCardboardContent() {
        for(CardboardVideo targetVideo : getContentList()) {
            if (hasFile(targetVideo.getFileName())) {
                return true;
            }
        }

        return false;
    }

    public void deleteFile(String fileName) {
        if (hasFile(fileName)) {
            File root = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(root, fileName);
            // The result of delete is not checked; the listener is told only when the file existed
            // beforehand.
            file.delete();
            downloadManagerListener.onFileDeleted();
        }
    }

    public void fetchCardboardFiles() {
        // The listener is notified once, before any request is enqueued.
        downloadManagerListener.onDownloadStarted();

        for(CardboardVideo targetVideo : cardboardContentList) {

            request = new android.app.DownloadManager.Request(Uri.parse(targetVideo.getDownloadUrl()));
            request.setTitle(targetVideo.getFileTitle());
            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, targetVideo.getFileName());

            // The id returned by enqueue is what getDownloadStatusForFile later needs to see this
            // download as active.
            targetVideo.setDownloadReferenceId(downloadManager.enqueue(request));
        }
    }

    public void fetchCardboardFile(String fileName) {

        for(CardboardVideo targetVideo : cardboardContentList) {
            // Every video whose name matches is enqueued; an unknown name enqueues nothing and,
            // unlike the bulk fetch, calls no listener.
            if (targetVideo.getFileName().equals(fileName)) {

                request = new android.app.DownloadManager.Request(Uri.parse(targetVideo.getDownloadUrl()));
                request.setTitle(targetVideo.getFileTitle());
                request.setVisibleInDownloadsUi(true);
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                        targetVideo.getFileName());

                targetVideo.setDownloadReferenceId(downloadManager.enqueue(request));
            }
        }
    }

    /**
     * Looks for the first active download whose title equals the given one and returns its
     * percentage, or 0 when none matches; the cursor is closed by try-with-resources.
     */
    public int getDownloadProgress(String title) {
        android.app.DownloadManager.Query q = new android.app.DownloadManager.Query();
        q.setFilterByStatus(downloadActiveFlags);
        try (Cursor c = downloadManager.query(q)) {
            while (c.moveToNext()) {

                String columnTitle = c.getString(c.getColumnIndex(android.app.DownloadManager.COLUMN_TITLE));

                if(columnTitle.equals(title)) {

                    int bytesSoFar = c.getInt(c
                            .getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                    int totalBytes = c.getInt(c
                            .getColumnIndex(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    // Truncated percentage: 25,000,000 of 100,000,000 bytes gives 0.25 × 100 = 25.
                    return (int) (((double) bytesSoFar / (double) totalBytes)*100);
                }

            }

            return 0;
        }
    }

    public boolean isActive() {
        Cursor cursor = downloadManager.query(new android.app.DownloadManager.Query().setFilterByStatus(downloadActiveFlags));
        // True when at least one download with an active status exists; the cursor is closed
        // before returning.
        boolean active = cursor.moveToFirst();
        cursor.close();

        return active;
    }

    /**
     * An unknown id returns no row and so gives false. Successful and failed downloads give false;
     * a failed one is removed and reported to the listener. Any other status throws.
     */
    private boolean isDownloadingFile(long downloadId) {
        android.app.DownloadManager.Query query = new android.app.DownloadManager.Query();
        query.setFilterById(downloadId);
        try (Cursor c = downloadManager.query(query)) {
            if (c.moveToFirst()) {
                int status = c.getInt(c
                        .getColumnIndex(android.app.DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case android.app.DownloadManager.STATUS_PAUSED:
                    case android.app.DownloadManager.STATUS_PENDING:
                    case android.app.DownloadManager.STATUS_RUNNING:
                        return true;
                    case android.app.DownloadManager.STATUS_SUCCESSFUL:
                        return false;
                    case android.app.DownloadManager.STATUS_FAILED:
                        downloadManager.remove(downloadId);
                        downloadManagerListener.onDownloadError();
                        return false;
                    default:
                        // The download has a status this class does not know
                        throw new RuntimeException("Unrecognized Download Manager");
                }
            }
            else {
                return false;
            }
        }
    }

    public enum DownloadEvent {
        ASK_PERMISSION
    }

    public enum DownloadStatus {
        UNSTARTED,
        DOWNLOADING,
        COMPLETE
    }
}
