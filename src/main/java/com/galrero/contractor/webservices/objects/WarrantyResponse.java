/*
 * Gson-mapped warranty lookup result: a list of units with warranty end dates and a certificate
 * URL. Callers get the first unit's end date as a string and the certificate URL as sent by the
 * server.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyResponse implements Serializable {

    @SerializedName("Units")
    private List<Unit> units;

    @SerializedName("CertificateURL")
    private String certificateUrl;

    /**
     * Reads only the first unit. An empty or missing Units list gives no end date.
     */
    public String getWarrantyEndDate() {
        return units == null || units.isEmpty() ? null : units.get(0).getWarrantyEndDate();
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    /**
     * Private, so units are reached only through getWarrantyEndDate.
     */
    private class Unit implements Serializable {
        @SerializedName("WarrantyEndDate")
        private String warrantyEndDate;

        String getWarrantyEndDate() {
            return warrantyEndDate;
        }
    }
}
