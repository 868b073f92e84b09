package com.taltatia.zenrorix.api.store_details.reponse;

import h.c.c.C.a;
import h.c.c.C.c;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsResponse {

    @a
    @c("id")
    public long id;
    @a
    @c("title")
    public String title;
    @a
    @c("showTitle")
    public boolean showTitle;
    @a
    @c("distance")
    public double distance;
    @a
    @c("street")
    public String street;
    @a
    @c("zip")
    public String zip;
    @a
    @c("city")
    public String city;
    @a
    @c("lat")
    public double lat;
    @a
    @c("lng")
    public double lng;
    @a
    @c("openingHours")
    public String openingHours;
    @a
    @c("openingHoursDetail")
    public OpeningHoursDetail openingHoursDetail;
    @a
    @c("telNumber")
    public String telNumber;
    @a
    @c("publisherId")
    public long publisherId;
    @a
    @c("publisherType")
    public String publisherType;
    @a
    @c("publisherName")
    public String publisherName;
    @a
    @c("retailerId")
    public long retailerId;
    @a
    @c("retailerName")
    public String retailerName;
    @a
    @c("largeLogoUrl")
    public String largeLogoUrl;
    @a
    @c("iphoneLogoUrl")
    public String iphoneLogoUrl;
    @a
    @c("iphoneHighResLogoUrl")
    public String iphoneHighResLogoUrl;
    /**
     * Final and created empty, so the reference never changes and is never null; elements can
     * still be added.
     */
    @a
    @c("brochureList")
    public final List<StoreBrochure> brochureList = new ArrayList<StoreBrochure>();
    /**
     * Held apart from brochureList; nothing here keeps the two in agreement.
     */
    @a
    @c("brochureCount")
    public long brochureCount;
    @a
    @c("additionalInformation")
    public String additionalInformation;
    @a
    @c("smallLogoUrl")
    public String smallLogoUrl;
    @a
    @c("icon_448x314")
    public String icon448x314;
    @a
    @c("icon_224x157")
    public String icon224x157;
    @a
    @c("sector")
    public Sector sector;
    /**
     * Marker sizes are primitive longs, so sizes that were never set read 0.
     */
    @a
    @c("markerHeight")
    public long markerHeight;
    @a
    @c("markerWidth")
    public long markerWidth;
    @a
    @c("markerShadowHeight")
    public long markerShadowHeight;
    @a
    @c("markerShadowWidth")
    public long markerShadowWidth;
    @a
    @c("markerUrl")
    public String markerUrl;
    @a
    @c("markerHighResUrl")
    public String markerHighResUrl;
    @a
    @c("markerShadowUrl")
    public String markerShadowUrl;
    @a
    @c("storeDataUrl")
    public String storeDataUrl;
    @a
    @c("mall")
    public Mall mall;
    /**
     * Unlike brochureList, this list is not final and can be replaced, including with null.
     */
    @a
    @c("specialOpeningHours")
    public List<Object> specialOpeningHours = new ArrayList<>();
}
