/*
 * Gson model for one entry in the stores list of MallsAndStoresResponse. It shares most of Mall's
 * keys and adds additionalInformation, storeDataUrl, telNumber and a nested mall, but has no
 * mallDataUrl, storeCount or totalBrochureCount. Values are filled by reflection under the
 * SerializedName keys and read through getters, and setOpeningHours is the only way to change one
 * afterwards.
 */
package com.taltatia.zenrorix.api.malls_and_stores.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Store {

    @SerializedName("additionalInformation")
    @Expose
    private String additionalInformation;
    /**
     * Primitive fields like this one keep 0 or false when their key is absent or null.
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
    /**
     * Parsed with the same model as the top-level malls; it is null when the store JSON has no
     * mall key.
     */
    @SerializedName("mall")
    @Expose
    private Mall mall;
    @SerializedName("markerHeight")
    @Expose
    private int markerHeight;
    @SerializedName("markerHighResUrl")
    @Expose
    private String markerHighResUrl;
    /**
     * int here but long in Mall; a value beyond the int range makes Gson throw a
     * JsonSyntaxException, and parsing of the whole response fails.
     */
    @SerializedName("markerShadowHeight")
    @Expose
    private int markerShadowHeight;
    @SerializedName("markerShadowUrl")
    @Expose
    private String markerShadowUrl;
    @SerializedName("markerShadowWidth")
    @Expose
    private int markerShadowWidth;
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
     * Parsed separately from the openingHours string, and setOpeningHours leaves this object as it
     * was.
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
     * long here while Mall uses Object. A JSON null leaves 0, and a non-numeric string makes Gson
     * throw and fails the whole response.
     */
    @SerializedName("retailerId")
    @Expose
    private long retailerId;
    @SerializedName("retailerName")
    @Expose
    private String retailerName;
    @SerializedName("sector")
    @Expose
    private Sector sector;
    /**
     * Read through shouldShowTitle; it is false when the key is absent.
     */
    @SerializedName("showTitle")
    @Expose
    private boolean showTitle;
    @SerializedName("smallLogoUrl")
    @Expose
    private String smallLogoUrl;
    /**
     * Starts empty. Gson replaces it when the key is present and sets it to null on an explicit
     * JSON null, and JSON objects inside arrive as maps because the element type is Object.
     */
    @SerializedName("specialOpeningHours")
    @Expose
    private final List<Object> specialOpeningHours = new ArrayList<>();
    @SerializedName("storeDataUrl")
    @Expose
    private String storeDataUrl;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("telNumber")
    @Expose
    private String telNumber;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("zip")
    @Expose
    private String zip;

    public String getAdditionalInformation() {
        return additionalInformation;
    }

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

    public Mall getMall() {
        return mall;
    }

    public int getMarkerHeight() {
        return markerHeight;
    }

    public String getMarkerHighResUrl() {
        return markerHighResUrl;
    }

    public int getMarkerShadowHeight() {
        return markerShadowHeight;
    }

    public String getMarkerShadowUrl() {
        return markerShadowUrl;
    }

    public int getMarkerShadowWidth() {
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

    public long getRetailerId() {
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
     * Returns the list itself, not a copy.
     */
    public List<Object> getSpecialOpeningHours() {
        return specialOpeningHours;
    }

    public String getStoreDataUrl() {
        return storeDataUrl;
    }

    public String getStreet() {
        return street;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getZip() {
        return zip;
    }

    /**
     * The only mutator in this class; it replaces the parsed openingHours text and leaves
     * openingHoursDetail as it was.
     */
    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public boolean shouldShowTitle() {
        return showTitle;
    }
}
