/*
 * Gson model of the mall embedded in a Store; fields are bound by the keys in @SerializedName, and
 * JSON keys the class does not declare are ignored. It mirrors MallDetailsResponse, but it has no
 * stores or brochureList and types distance as Object instead of double.
 */
package com.taltatia.zenrorix.api.mall_details.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Mall {

    @SerializedName("publisherType")
    @Expose
    public String publisherType;
    @SerializedName("publisherName")
    @Expose
    public String publisherName;
    /**
     * Numeric fields such as this long read 0 when the key is missing. Gson rejects a fractional
     * value like 3.5 for a long with a JsonSyntaxException.
     */
    @SerializedName("publisherId")
    @Expose
    public long publisherId;
    @SerializedName("storeCount")
    @Expose
    public long storeCount;
    @SerializedName("totalBrochureCount")
    @Expose
    public long totalBrochureCount;
    @SerializedName("brochureCount")
    @Expose
    public long brochureCount;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("mallDataUrl")
    @Expose
    public String mallDataUrl;
    @SerializedName("largeLogoUrl")
    @Expose
    public String largeLogoUrl;
    /**
     * Sector declares no fields, so whatever the JSON sector object contains is discarded; only
     * whether it was present or null survives.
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
     * Typed as Object, so Gson picks the runtime type from the JSON: a number becomes a Double,
     * text becomes a String and an object becomes a map.
     */
    @SerializedName("retailerId")
    @Expose
    public Object retailerId;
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
    @SerializedName("markerWidth")
    @Expose
    public long markerWidth;
    @SerializedName("markerHeight")
    @Expose
    public long markerHeight;
    @SerializedName("distance")
    @Expose
    public Object distance;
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
     * Starts as an empty list, which stays when the key is absent because Gson runs the no-arg
     * constructor; elements are untyped values, as with retailerId.
     */
    @SerializedName("specialOpeningHours")
    @Expose
    public List<Object> specialOpeningHours = new ArrayList<>();
    @SerializedName("openingHoursDetail")
    @Expose
    public OpeningHoursDetail openingHoursDetail;
    @SerializedName("id")
    @Expose
    public long id;

}
