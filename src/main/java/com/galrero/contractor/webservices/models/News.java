/*
 * Gson-mapped news item whose date getters turn server dates written as yyyy-MM-dd into
 * MM.dd.yyyy. When a date cannot be parsed, the getters return the raw string unchanged.
 */
package com.galrero.contractor.webservices.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class News {

    @SerializedName("NewsID")
    String newsId;

    @SerializedName("NewsHeadline")
    String newsHeadline;

    @SerializedName("ModificationDate")
    String modificationDate;

    @SerializedName("Author")
    String author;

    @SerializedName("AuthorPersonID")
    String authorPersonId;

    @SerializedName("PreviewContent")
    String previewContent;

    @SerializedName("Location")
    String location;

    @SerializedName("NewsContent")
    String newsContent;

    @SerializedName("PublicationDate")
    String publicationDate;

    @SerializedName("PreviewHeadline")
    String previewHeadline;

    @SerializedName("IsLive")
    Boolean isLive;

    @SerializedName("NewsType")
    String newsType;


    public News() {
    }


    public String getHeadline() {
        return newsHeadline;
    }

    public String getModificationDate() {
        return formattedDate(modificationDate);
    }

    public String getAuthor() {
        return author;
    }

    public String getContentPreview() {
        return previewContent;
    }

    public String getContent() {
        return newsContent;
    }

    public String getPublicationDate() {
        return formattedDate(publicationDate);
    }

    /**
     * Compares the raw strings, not the formatted ones. A null modificationDate throws
     * NullPointerException.
     */
    public boolean hasBeenModified() {
        return !modificationDate.equals(publicationDate);
    }

    public String getNewsId() {
        return newsId;
    }

    /**
     * Returns the boxed value, which is null when the JSON has no IsLive key, so unboxing it would
     * throw.
     */
    public Boolean isLive() {
        return this.isLive;
    }

    private String formattedDate(String date){
        try {
            // DateFormat.parse(String) needs only a leading match, so text after the day, such as
            // a time part, is ignored. New formatters are created on each call because
            // SimpleDateFormat is not thread-safe.
            Date parsedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            return new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault()).format(parsedDate);
        } catch (ParseException e) {
            // On a parse failure the trace is logged and the original string is returned.
            e.printStackTrace();
        }
        return date;
    }
}
