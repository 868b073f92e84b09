package com.taltatia.zenrorix.api.mall_details.response;

import h.c.c.C.a;
import h.c.c.C.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level mall detail result. Instances may be cached and handed to several callers, so treat
 * the public fields as read-only.
 */
public class MallDetailsResponse {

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
     * Typed double here but Object in Mall, so values cannot be copied between the two without a
     * conversion.
     */
    @c("distance")
    @a
    public double distance;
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
    @c("specialOpeningHours")
    @a
    public List<Object> specialOpeningHours = new ArrayList<>();
    @c("openingHoursDetail")
    @a
    public OpeningHoursDetail openingHoursDetail;
    @c("brochureList")
    @a
    public List<Object> brochureList = new ArrayList<>();
    @c("id")
    @a
    public long id;

    /**
     * Final and initialised empty, so the list itself is never reassigned here and is never null
     * from this class.
     */
    @a
    @c("stores")
    public final List<Store> stores = new ArrayList<>();
}
