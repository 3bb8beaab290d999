/*
 * Saves a byte array as a named file in the shared public Downloads directory. createFile first
 * checks that external storage is mounted and that the directory exists, creating it if needed.
 * The private overload then opens a FileOutputStream over that path and writes all the bytes,
 * replacing any earlier contents. Failures reach the caller as IOException.
 */
package com.galrero.contractor.utils;

import android.os.Environment;

import com.stablekernel.standardlib.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadFileWriter {
    private static final String TAG = "DownloadFileWriter";

    public static File writeBytesToFile(byte[] bytes, String filename) throws IOException {
        File file = createFile(filename);
        writeBytesToFile(bytes, file);
        return file;
    }

    private static File createFile(final String filename) throws IOException {
        final File storageDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // The storage state is checked before any directory work; any state other than mounted,
        // such as read-only, raises IOException naming that state.
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            throw new IOException("Unable to write to storage with state " + state);
        }
        if (!storageDirectory.exists()) {
            // mkdir creates only the last path element, so this throws if a parent directory is
            // also absent.
            if (!storageDirectory.mkdir()) {
                throw new IOException(
                        "Failed to create folder " + storageDirectory.getAbsolutePath());
            }
        }

        // The File returned is a path; the FileOutputStream in the write step creates or truncates
        // it on disk.
        File file = new File(storageDirectory, filename);
        if (file.exists()) {
            if (!file.createNewFile()) {
                Log.w(TAG, "Failed to create file " + file.getAbsolutePath() +
                        " as it may already exist");
            }
        }
        return file;
    }

    private static boolean writeBytesToFile(byte[] bytes, File file) throws IOException {
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);

        } catch (IOException e) {
            throw e;

        } finally {
            // The stream is null when its constructor threw, leaving nothing to close; a failure
            // while closing is only logged, so the method still returns normally.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "Failed to close fileOutputStream", e);
                    e.printStackTrace();
                }
            }
        }

        return true;
    }
}
