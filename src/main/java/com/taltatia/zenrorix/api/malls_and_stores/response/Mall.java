/*
 * Gson model for one entry in the malls list of MallsAndStoresResponse; Store also nests it as its
 * mall. Gson fills the fields by reflection under the SerializedName keys. The Gson built in
 * MallsAndStoresApiImpl does not call excludeFieldsWithoutExposeAnnotation, so there the Expose
 * marks do not change which fields are read. There are only getters, so values are fixed after
 * parsing, except for the list returned by getSpecialOpeningHours.
 */
package com.taltatia.zenrorix.api.malls_and_stores.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Mall {

    /**
     * Primitive fields like this one keep 0 or false when their key is absent or null in the JSON.
     */
    @SerializedName("brochureCount")
    @Expose
    private int brochureCount;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Taken as the server sends it; nothing here computes it from lat and lng.
     */
    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("icon_224x157")
    @Expose
    private String icon224x157;
    @SerializedName("icon_448x314")
    @Expose
    private String icon448x314;
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("iphoneHighResLogoUrl")
    @Expose
    private String iphoneHighResLogoUrl;
    @SerializedName("iphoneLogoUrl")
    @Expose
    private String iphoneLogoUrl;
    @SerializedName("largeLogoUrl")
    @Expose
    private String largeLogoUrl;
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    @SerializedName("mallDataUrl")
    @Expose
    private String mallDataUrl;
    @SerializedName("markerHeight")
    @Expose
    private int markerHeight;
    @SerializedName("markerHighResUrl")
    @Expose
    private String markerHighResUrl;
    /**
     * Declared long here but int in Store, so a value beyond the int range parses here but throws
     * when read into a Store.
     */
    @SerializedName("markerShadowHeight")
    @Expose
    private long markerShadowHeight;
    @SerializedName("markerShadowUrl")
    @Expose
    private String markerShadowUrl;
    @SerializedName("markerShadowWidth")
    @Expose
    private long markerShadowWidth;
    @SerializedName("markerUrl")
    @Expose
    private String markerUrl;
    @SerializedName("markerWidth")
    @Expose
    private int markerWidth;
    @SerializedName("openingHours")
    @Expose
    private String openingHours;
    /**
     * Nested object parsed with OpeningHoursDetail; it stays null when the key is absent.
     */
    @SerializedName("openingHoursDetail")
    @Expose
    private OpeningHoursDetail openingHoursDetail;
    @SerializedName("publisherId")
    @Expose
    private long publisherId;
    @SerializedName("publisherName")
    @Expose
    private String publisherName;
    @SerializedName("publisherType")
    @Expose
    private String publisherType;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a number such as 42 becomes the
     * Double 42.0, a string stays a String, and null stays null. Store declares the same key as
     * long.
     */
    @SerializedName("retailerId")
    @Expose
    private Object retailerId;
    @SerializedName("retailerName")
    @Expose
    private String retailerName;
    /**
     * Nested object parsed with Sector; it stays null when the key is absent.
     */
    @SerializedName("sector")
    @Expose
    private Sector sector;
    /**
     * Read through shouldShowTitle, not through a get accessor.
     */
    @SerializedName("showTitle")
    @Expose
    private boolean showTitle;
    @SerializedName("smallLogoUrl")
    @Expose
    private String smallLogoUrl;
    /**
     * Starts as an empty list. When the key is present, Gson replaces it by reflection even though
     * it is final, and an explicit JSON null sets it to null. The elements are untyped, so JSON
     * objects arrive as maps.
     */
    @SerializedName("specialOpeningHours")
    @Expose
    private final List<Object> specialOpeningHours = new ArrayList<>();
    @SerializedName("storeCount")
    @Expose
    private long storeCount;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("totalBrochureCount")
    @Expose
    private long totalBrochureCount;
    @SerializedName("zip")
    @Expose
    private String zip;

    public int getBrochureCount() {
        return brochureCount;
    }

    public String getCity() {
        return city;
    }

    public double getDistance() {
        return distance;
    }

    public String getIcon224x157() {
        return icon224x157;
    }

    public String getIcon448x314() {
        return icon448x314;
    }

    public long getId() {
        return id;
    }

    public String getIphoneHighResLogoUrl() {
        return iphoneHighResLogoUrl;
    }

    public String getIphoneLogoUrl() {
        return iphoneLogoUrl;
    }

    public String getLargeLogoUrl() {
        return largeLogoUrl;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMallDataUrl() {
        return mallDataUrl;
    }

    public int getMarkerHeight() {
        return markerHeight;
    }

    public String getMarkerHighResUrl() {
        return markerHighResUrl;
    }

    public long getMarkerShadowHeight() {
        return markerShadowHeight;
    }

    public String getMarkerShadowUrl() {
        return markerShadowUrl;
    }

    public long getMarkerShadowWidth() {
        return markerShadowWidth;
    }

    public String getMarkerUrl() {
        return markerUrl;
    }

    public int getMarkerWidth() {
        return markerWidth;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public OpeningHoursDetail getOpeningHoursDetail() {
        return openingHoursDetail;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getPublisherType() {
        return publisherType;
    }

    public Object getRetailerId() {
        return retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public Sector getSector() {
        return sector;
    }

    public String getSmallLogoUrl() {
        return smallLogoUrl;
    }

    /**
     * Returns the field itself, so any change a caller makes shows up in this Mall.
     */
    public List<Object> getSpecialOpeningHours() {
        return specialOpeningHours;
    }

    public long getStoreCount() {
        return storeCount;
    }

    public String getStreet() {
        return street;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalBrochureCount() {
        return totalBrochureCount;
    }

    public String getZip() {
        return zip;
    }

    public boolean shouldShowTitle() {
        return showTitle;
    }
}
