package com.taltatia.zenrorix.api.mall_details.response;

import h.c.c.C.a;
import h.c.c.C.c;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall nested inside a Store. It has no brochureList or stores, and retailerId and distance
 * are Object here, unlike the double distance in MallDetailsResponse.
 */
public class Mall {

    @c("publisherType")
    @a
    public String publisherType;
    @c("publisherName")
    @a
    public String publisherName;
    @c("publisherId")
    @a
    public long publisherId;
    @c("storeCount")
    @a
    public long storeCount;
    @c("totalBrochureCount")
    @a
    public long totalBrochureCount;
    @c("brochureCount")
    @a
    public long brochureCount;
    @c("title")
    @a
    public String title;
    @c("mallDataUrl")
    @a
    public String mallDataUrl;
    @c("largeLogoUrl")
    @a
    public String largeLogoUrl;
    @c("sector")
    @a
    public Sector sector;
    @c("showTitle")
    @a
    public boolean showTitle;
    @c("retailerName")
    @a
    public String retailerName;
    @c("retailerId")
    @a
    public Object retailerId;
    @c("smallLogoUrl")
    @a
    public String smallLogoUrl;
    @c("iphoneLogoUrl")
    @a
    public String iphoneLogoUrl;
    @c("iphoneHighResLogoUrl")
    @a
    public String iphoneHighResLogoUrl;
    @c("icon_224x157")
    @a
    public String icon224x157;
    @c("icon_448x314")
    @a
    public String icon448x314;
    @c("markerShadowUrl")
    @a
    public String markerShadowUrl;
    @c("markerUrl")
    @a
    public String markerUrl;
    @c("markerHighResUrl")
    @a
    public String markerHighResUrl;
    @c("markerShadowWidth")
    @a
    public long markerShadowWidth;
    @c("markerShadowHeight")
    @a
    public long markerShadowHeight;
    @c("markerWidth")
    @a
    public long markerWidth;
    @c("markerHeight")
    @a
    public long markerHeight;
    /**
     * Declared Object, so callers must check the runtime type before treating it as a number.
     */
    @c("distance")
    @a
    public Object distance;
    @c("street")
    @a
    public String street;
    @c("zip")
    @a
    public String zip;
    @c("city")
    @a
    public String city;
    @c("lat")
    @a
    public double lat;
    @c("lng")
    @a
    public double lng;
    @c("openingHours")
    @a
    public String openingHours;
    /**
     * Starts empty, so an absent list reads as empty rather than null.
     */
    @c("specialOpeningHours")
    @a
    public List<Object> specialOpeningHours = new ArrayList<>();
    @c("openingHoursDetail")
    @a
    public OpeningHoursDetail openingHoursDetail;
    @c("id")
    @a
    public long id;

}
