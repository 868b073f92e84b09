/*
 * Gson model of one brochure in StoreDetailsResponse.brochureList. Nested objects bind to Sector,
 * PreviewUrls and PublisherIconUrls. Fields typed Object or List<Object> keep raw JSON as generic
 * maps, lists, strings, booleans or Double numbers.
 */
package com.taltatia.zenrorix.api.store_details.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreBrochure {

    @Expose
    @SerializedName("id")
    public long id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("publisherId")
    public long publisherId;
    @Expose
    @SerializedName("publisherName")
    public String publisherName;
    @Expose
    @SerializedName("publisherType")
    public String publisherType;
    @Expose
    @SerializedName("retailerId")
    public long retailerId;
    @Expose
    @SerializedName("retailerName")
    public String retailerName;
    @Expose
    @SerializedName("sector")
    public Sector sector;
    /**
     * Preset to an empty list, which stays when the key is absent; an array in the JSON replaces
     * it, and an explicit JSON null sets it to null.
     */
    @Expose
    @SerializedName("additionalSectors")
    public List<Object> additionalSectors = new ArrayList<Object>();
    @Expose
    @SerializedName("hasProducts")
    public boolean hasProducts;
    @Expose
    @SerializedName("hasCoupons")
    public boolean hasCoupons;
    @Expose
    @SerializedName("hasLinkOuts")
    public boolean hasLinkOuts;
    /**
     * Validity dates stay as raw strings; nothing here parses or compares them.
     */
    @Expose
    @SerializedName("validFrom")
    public String validFrom;
    @Expose
    @SerializedName("validUntil")
    public String validUntil;
    /**
     * An absent count reads as 0.
     */
    @Expose
    @SerializedName("pageCount")
    public int pageCount;
    @Expose
    @SerializedName("previewUrls")
    public PreviewUrls previewUrls;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("hideValidity")
    public boolean hideValidity;
    /**
     * Typed Object, so an array arrives as a List and an object as a map.
     */
    @Expose
    @SerializedName("pages")
    public Object pages;
    @Expose
    @SerializedName("couponIds")
    public List<Object> couponIds = new ArrayList<Object>();
    @Expose
    @SerializedName("highlights")
    public List<Object> highlights = new ArrayList<Object>();
    @Expose
    @SerializedName("directBrochureUrl")
    public String directBrochureUrl;
    @Expose
    @SerializedName("publisherIconUrls")
    public PublisherIconUrls publisherIconUrls;
    /**
     * Also typed Object: a numeric id arrives as a Double, so 17 becomes 17.0, and null stays
     * null.
     */
    @Expose
    @SerializedName("mallId")
    public Object mallId;
    @Expose
    @SerializedName("brochureDataUrl")
    public String brochureDataUrl;
    @Expose
    @SerializedName("publishedFrom")
    public String publishedFrom;
}
