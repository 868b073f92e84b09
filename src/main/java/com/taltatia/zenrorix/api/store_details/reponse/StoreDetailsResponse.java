/*
 * Gson model of the store details reply that StoreDetailApiImpl caches and emits. Fields bind
 * through SerializedName. @Expose has no effect with the Gson built there, since that Gson is not
 * set to exclude unexposed fields. Absent keys leave primitives at 0 or false and references at
 * null, while list fields keep their preset empty lists.
 */
package com.taltatia.zenrorix.api.store_details.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsResponse {

    @Expose
    @SerializedName("id")
    public long id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("showTitle")
    public boolean showTitle;
    @Expose
    @SerializedName("distance")
    public double distance;
    @Expose
    @SerializedName("street")
    public String street;
    @Expose
    @SerializedName("zip")
    public String zip;
    @Expose
    @SerializedName("city")
    public String city;
    /**
     * The store's own coordinates from the reply, separate from the lat and lng sent in the
     * request and used in the cache key.
     */
    @Expose
    @SerializedName("lat")
    public double lat;
    @Expose
    @SerializedName("lng")
    public double lng;
    @Expose
    @SerializedName("openingHours")
    public String openingHours;
    /**
     * Null when the key is absent, independent of the openingHours string.
     */
    @Expose
    @SerializedName("openingHoursDetail")
    public OpeningHoursDetail openingHoursDetail;
    @Expose
    @SerializedName("telNumber")
    public String telNumber;
    @Expose
    @SerializedName("publisherId")
    public long publisherId;
    @Expose
    @SerializedName("publisherType")
    public String publisherType;
    @Expose
    @SerializedName("publisherName")
    public String publisherName;
    @Expose
    @SerializedName("retailerId")
    public long retailerId;
    @Expose
    @SerializedName("retailerName")
    public String retailerName;
    @Expose
    @SerializedName("largeLogoUrl")
    public String largeLogoUrl;
    @Expose
    @SerializedName("iphoneLogoUrl")
    public String iphoneLogoUrl;
    @Expose
    @SerializedName("iphoneHighResLogoUrl")
    public String iphoneHighResLogoUrl;
    /**
     * Declared final with an empty list, yet Gson's reflective binding still assigns the parsed
     * list when the key is present.
     */
    @Expose
    @SerializedName("brochureList")
    public final List<StoreBrochure> brochureList = new ArrayList<StoreBrochure>();
    /**
     * Sent by the server; nothing here ties it to the size of brochureList.
     */
    @Expose
    @SerializedName("brochureCount")
    public long brochureCount;
    @Expose
    @SerializedName("additionalInformation")
    public String additionalInformation;
    @Expose
    @SerializedName("smallLogoUrl")
    public String smallLogoUrl;
    /**
     * Underscored JSON keys are bound to camel-case fields through SerializedName.
     */
    @Expose
    @SerializedName("icon_448x314")
    public String icon448x314;
    @Expose
    @SerializedName("icon_224x157")
    public String icon224x157;
    @Expose
    @SerializedName("sector")
    public Sector sector;
    @Expose
    @SerializedName("markerHeight")
    public long markerHeight;
    @Expose
    @SerializedName("markerWidth")
    public long markerWidth;
    @Expose
    @SerializedName("markerShadowHeight")
    public long markerShadowHeight;
    @Expose
    @SerializedName("markerShadowWidth")
    public long markerShadowWidth;
    @Expose
    @SerializedName("markerUrl")
    public String markerUrl;
    @Expose
    @SerializedName("markerHighResUrl")
    public String markerHighResUrl;
    @Expose
    @SerializedName("markerShadowUrl")
    public String markerShadowUrl;
    @Expose
    @SerializedName("storeDataUrl")
    public String storeDataUrl;
    /**
     * Mall has no fields, so the only thing that survives parsing is whether the key held an
     * object, which leaves this field non-null.
     */
    @Expose
    @SerializedName("mall")
    public Mall mall;
    /**
     * Entries stay generic: a JSON object becomes a map and numbers become Double.
     */
    @Expose
    @SerializedName("specialOpeningHours")
    public List<Object> specialOpeningHours = new ArrayList<>();
}
