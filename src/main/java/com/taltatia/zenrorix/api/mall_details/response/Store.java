/*
 * Gson model of one entry in MallDetailsResponse.stores, bound by the @SerializedName keys. Its
 * nested mall field holds a Mall, which declares no stores list, so nesting stops there. Some
 * numeric types differ from Mall's: retailerId is long, and markerWidth, markerHeight and
 * brochureCount are int.
 */
package com.taltatia.zenrorix.api.mall_details.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Store {

    @SerializedName("publisherType")
    @Expose
    public String publisherType;
    @SerializedName("publisherName")
    @Expose
    public String publisherName;
    @SerializedName("publisherId")
    @Expose
    public long publisherId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("mall")
    @Expose
    public Mall mall;
    @SerializedName("largeLogoUrl")
    @Expose
    public String largeLogoUrl;
    /**
     * Sector has no fields, so the contents of the sector object are dropped.
     */
    @SerializedName("sector")
    @Expose
    public Sector sector;
    @SerializedName("showTitle")
    @Expose
    public boolean showTitle;
    @SerializedName("retailerName")
    @Expose
    public String retailerName;
    /**
     * As a primitive long, a missing retailerId reads 0 and a non-integral JSON number fails
     * parsing, unlike the Object-typed retailerId in Mall.
     */
    @SerializedName("retailerId")
    @Expose
    public long retailerId;
    @SerializedName("smallLogoUrl")
    @Expose
    public String smallLogoUrl;
    @SerializedName("iphoneLogoUrl")
    @Expose
    public String iphoneLogoUrl;
    @SerializedName("iphoneHighResLogoUrl")
    @Expose
    public String iphoneHighResLogoUrl;
    @SerializedName("icon_224x157")
    @Expose
    public String icon224x157;
    @SerializedName("icon_448x314")
    @Expose
    public String icon448x314;
    @SerializedName("markerShadowUrl")
    @Expose
    public String markerShadowUrl;
    @SerializedName("markerUrl")
    @Expose
    public String markerUrl;
    @SerializedName("markerHighResUrl")
    @Expose
    public String markerHighResUrl;
    @SerializedName("markerShadowWidth")
    @Expose
    public long markerShadowWidth;
    @SerializedName("markerShadowHeight")
    @Expose
    public long markerShadowHeight;
    /**
     * These are int rather than long, so a JSON value beyond 2147483647 fails to parse instead of
     * overflowing.
     */
    @SerializedName("markerWidth")
    @Expose
    public int markerWidth;
    @SerializedName("markerHeight")
    @Expose
    public int markerHeight;
    /**
     * distance reads 0.0 when the key is absent.
     */
    @SerializedName("distance")
    @Expose
    public double distance;
    @SerializedName("street")
    @Expose
    public String street;
    @SerializedName("zip")
    @Expose
    public String zip;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("lat")
    @Expose
    public double lat;
    @SerializedName("lng")
    @Expose
    public double lng;
    @SerializedName("openingHours")
    @Expose
    public String openingHours;
    /**
     * This list and brochureList start empty and stay empty when their key is absent; their
     * elements are untyped JSON values such as Double, String or map.
     */
    @SerializedName("specialOpeningHours")
    @Expose
    public List<Object> specialOpeningHours = new ArrayList<>();
    @SerializedName("openingHoursDetail")
    @Expose
    public OpeningHoursDetail openingHoursDetail;
    @SerializedName("brochureList")
    @Expose
    public List<Object> brochureList = new ArrayList<>();
    @SerializedName("storeDataUrl")
    @Expose
    public String storeDataUrl;
    @SerializedName("telNumber")
    @Expose
    public String telNumber;
    /**
     * brochureCount is int here, while MallDetailsResponse uses long.
     */
    @SerializedName("brochureCount")
    @Expose
    public int brochureCount;
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("additionalInformation")
    @Expose
    public String additionalInformation;

}
