/*
 * Gson-mapped product search result for one product, carrying many product attributes plus a list
 * of other matches. It can also be built from a single ProductMatch, which fills only a few
 * fields. Callers reach the extra matches only through getAdditionalProductMatches, which returns
 * a fresh brand-filtered copy, and hasMultipleMatches builds on that filtered view. Apart from
 * setInstanceId, values are read-only after construction.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;
import com.galrero.contractor.webservices.models.ProductMatch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class ProductSearchResponse implements Serializable {

    /**
     * Raw server list; it may be null or hold matches of other brands, so read it through
     * getAdditionalProductMatches.
     */
    @SerializedName("AdditionalProductMatches")
    private ArrayList<ProductMatch> additionalProductMatches;

    @SerializedName("CategoryName2")
    private String categoryName2;

    @SerializedName("GroupName")
    private String groupName;

    @SerializedName("ProductID")
    private String productId;

    @SerializedName("EquipmentType")
    private String equipmentType;

    @SerializedName("Model")
    private String model;

    @SerializedName("ModelNumber")
    private String modelNumber;

    @SerializedName("ModelNumbers")
    private String modelNumbers;

    @SerializedName("LiteratureDescriptions")
    private String literatureDescriptions;

    @SerializedName("ProductInformation")
    private String productInformation;

    @SerializedName("Country")
    private String country;

    @SerializedName("CategoryName")
    private String categoryName;

    @SerializedName("ProductCopy")
    private String productCopy;

    @SerializedName("Disabled")
    private boolean isDisabled;

    @SerializedName("Subbrand")
    private String subbrand;

    @SerializedName("WarrantyText")
    private String warranty;

    @SerializedName("IsWarrantyRegistered")
    private boolean isWarrantyRegistered;

    @SerializedName("Certifications")
    private String certifications;

    @SerializedName("Badges")
    private String badges;

    @SerializedName("ProClubPoints")
    private int proClubPoints;

    @SerializedName("ManufacturingDate")
    private String manufacturingDate;

    @SerializedName("BrandName")
    private String brandName;

    @SerializedName("InstanceID")
    private String instanceId;

    @SerializedName("Documents")
    private String documents;

    @SerializedName("Parts")
    private String parts;

    @SerializedName("PTSURL")
    private String ptsURL;

    @SerializedName("Images")
    private String images;

    @SerializedName("Residential")
    private boolean isResidential;

    @SerializedName("Commercial")
    private boolean isCommercial;

    @SerializedName("AvailableForLiterature")
    private boolean isAvailableForLiterature;

    @SerializedName("IsEcoNetEnabled")
    private boolean isEcoNetEnabled;

    @SerializedName("IsCanadian")
    private boolean isCanadian;

    @SerializedName("IsInternational")
    private boolean isInternational;

    /**
     * Copies id, model number, marketing model (stored as categoryName), points, brand, instance
     * id and the Canadian flag; every other field keeps its default of null, false or 0.
     */
    public ProductSearchResponse(ProductMatch productMatch) {
        this.productId = productMatch.getProductId();
        this.modelNumber = productMatch.getModelNumber();
        this.categoryName = productMatch.getMarketingModel();
        this.proClubPoints = productMatch.getProClubPoints();
        this.brandName = productMatch.getBrandName();
        this.instanceId = productMatch.getInstanceId();
        this.isCanadian = productMatch.isCanadian();
    }

    /**
     * True only when at least two matches survive the brand filter; the size check alone decides,
     * and the list is rebuilt for each call. Example: three raw matches with one of the wanted
     * brand gives a one-item list, so false.
     */
    public boolean hasMultipleMatches() {
        return !getAdditionalProductMatches().isEmpty() && getAdditionalProductMatches().size() > 1;
    }

    /**
     * Holds the server's CategoryName, or the match's marketing model when built from a
     * ProductMatch.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returns a new list, empty when the raw list is null, keeping raw order. Each match must have
     * a non-null brand name.
     */
    public ArrayList<ProductMatch> getAdditionalProductMatches() {
        ArrayList<ProductMatch> outList = new ArrayList<>();
        if (additionalProductMatches == null) {
            return outList;
        }

        for (ProductMatch productMatch : additionalProductMatches) {
            // Both sides are lowercased with the same default locale, so the brand comparison
            // ignores case.
            if (productMatch.getBrandName().toLowerCase(Locale.getDefault()).equals("ruud".toLowerCase(Locale.getDefault())))
                outList.add(productMatch);
        }

        return outList;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public boolean isWarrantyRegistered() {
        return isWarrantyRegistered;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getProductCopy() {
        return productCopy;
    }

    /**
     * Case-sensitive match on the equipment type code "WH"; a missing type gives false.
     */
    public boolean isWaterHeater() {
        return equipmentType != null && equipmentType.equals("WH");
    }

    public String getInstanceId() {
        return instanceId;
    }

    /**
     * The only setter, so instanceId is the one value callers can change after construction.
     */
    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public int getProClubPoints() {
        return proClubPoints;
    }

    public String getManufacturingDate() {
        return manufacturingDate;
    }
}
