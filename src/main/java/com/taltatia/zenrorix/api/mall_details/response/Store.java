package com.taltatia.zenrorix.api.mall_details.response;

import h.c.c.C.a;
import h.c.c.C.c;

import java.util.ArrayList;
import java.util.List;

/**
 * A store inside MallDetailsResponse.stores. Its retailerId is a long, and its marker sizes and
 * brochureCount are int, unlike the long or Object types in Mall.
 */
public class Store {

    @c("publisherType")
    @a
    public String publisherType;
    @c("publisherName")
    @a
    public String publisherName;
    @c("publisherId")
    @a
    public long publisherId;
    @c("title")
    @a
    public String title;
    /**
     * Refers to Mall, not to MallDetailsResponse, so the nesting ends here and does not lead back
     * to a stores list.
     */
    @c("mall")
    @a
    public Mall mall;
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
    public long retailerId;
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
    public int markerWidth;
    @c("markerHeight")
    @a
    public int markerHeight;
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
    @c("storeDataUrl")
    @a
    public String storeDataUrl;
    @c("telNumber")
    @a
    public String telNumber;
    @c("brochureCount")
    @a
    public int brochureCount;
    @c("id")
    @a
    public long id;
    @c("additionalInformation")
    @a
    public String additionalInformation;

}
