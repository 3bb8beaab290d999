/*
 * Holds one cardboard video's title, file name, download URL and thumbnail URL, all fixed in the
 * constructor, plus a download reference id that can be set later. It is Serializable, so it can
 * be stored in a Bundle or Intent.
 */
package com.galrero.contractor.ui.cardboard;

import java.io.Serializable;

public class CardboardVideo implements Serializable{


    private String thumbnailUrl;
    private String fileName;
    private String downloadUrl;
    private String fileTitle;
    /**
     * 0 until setDownloadReferenceId is called; the list passes it to the manager when asking a
     * file's status.
     */
    private long downloadReferenceId;

    public CardboardVideo(String fileTitle, String fileName, String downloadUrl, String thumbnailUrl) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.fileTitle = fileTitle;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getDownloadReferenceId() {
        return downloadReferenceId;
    }

    public void setDownloadReferenceId(long downloadReferenceId){
        this.downloadReferenceId = downloadReferenceId;
    }
}
