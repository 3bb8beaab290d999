/*
 * Gson-mapped wrapper that exposes the server's "Documents" array as DocumentMetaData objects; it
 * is null when the key is absent.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;
import com.galrero.contractor.webservices.models.DocumentMetaData;

import java.io.Serializable;
import java.util.List;

public class DocumentsResponse implements Serializable {

    @SerializedName("Documents")
    private List<DocumentMetaData> documents;

    public List<DocumentMetaData> getDocuments() {
        return documents;
    }
}
