/*
 * Gson-mapped list of certification details, with a conversion into Certification model objects
 * for use outside the response.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;
import com.galrero.contractor.webservices.models.Certification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CertificationsResponse implements Serializable {

    @SerializedName("Certifications")
    private List<CertificationDetails> certifications;

    public List<CertificationDetails> getCertifications() {
        return certifications;
    }

    /**
     * Builds a new list on each call, one Certification per detail in server order, passing id,
     * display name, external URL and logo URL. Group name and selection flag are not carried over.
     * The Certifications list must be present, since it is iterated without a null check.
     */
    public List<Certification> getCertificationsFromResponse() {
        List<Certification> certificationList = new ArrayList<>();
        for (CertificationDetails details : certifications) {
            Certification certification = new Certification(details.certificationId, details.displayName, details.externalUrl, details.logoUrl);
            certificationList.add(certification);
        }
        return certificationList;
    }

    /**
     * Inner class; each field maps to a capitalized server key such as "CertificationID" or
     * "LogoUrl".
     */
    public class CertificationDetails implements Serializable {
        @SerializedName("CertificationID")
        private String certificationId;

        @SerializedName("DisplayName")
        private String displayName;

        @SerializedName("ExternalURL")
        private String externalUrl;

        @SerializedName("GroupName")
        private String groupName;

        @SerializedName("IsSelected")
        private boolean isSelected;

        @SerializedName("LogoUrl")
        private String logoUrl;

        public String getCertificationId() {
            return certificationId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getExternalUrl() {
            return externalUrl;
        }
    }
}
