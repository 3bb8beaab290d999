package com.galrero.contractor.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class InternalStorage {
    private InternalStorage() {
        // no-op constructor; ensures this can't be instantiated
    }

    /**
     * Deletes, then writes object by Java serialization to a private app file named key. The
     * object must be Serializable, and IOException is rethrown unchecked after the partial file
     * is deleted.
     */
    public static void writeObject(Context context, String key, Object object) {
        deleteObject(context, key);
        try (FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(object);
        } catch (IOException e) {
            deleteObject(context, key);
            throw new RuntimeException(e);
        }
    }

    /**
     * The cast is unchecked, so a wrong T fails at the caller with ClassCastException. A missing
     * key throws FileNotFoundException.
     */
    public static <T> T readObject(Context context, String key) throws IOException,
            ClassNotFoundException {
        try (FileInputStream fis = context.openFileInput(key);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            return (T) ois.readObject();
        }

    }

    public static void deleteObject(Context context, String key) {
        context.deleteFile(key);
    }

    public static String readObjectSize(Context context, String key) throws IOException,
            ClassNotFoundException {
        int bytesRead;
        try (FileInputStream fis = context.openFileInput(key)) {
            bytesRead = fis.read(new byte[(int) fis.getChannel().size()]);
        }
        // Whole megabytes, truncated: 1,572,864 bytes gives 1536 KB, then "1".
        int kbRead = bytesRead / 1024;
        int mbRead = kbRead / 1024;
        return String.valueOf(mbRead);
    }
}
