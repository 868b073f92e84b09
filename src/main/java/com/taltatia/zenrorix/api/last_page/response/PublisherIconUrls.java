/*
 * Holds six icon and logo URL strings from an API response, each read through its own getter.
 * Nothing in the class assigns the fields, so a getter returns null unless the object was filled
 * from outside, for example by deserialization.
 */
package com.taltatia.zenrorix.api.last_page.response;

import app.serialization.SerializedName;

/**
 * The object containing the different urls for the publisher icons.
 *
 */
public class PublisherIconUrls {

    /**
     * The four sized icons use keys with an underscore and dimensions that differ from the field
     * names, while the two logo keys match theirs.
     */
    @SerializedName("icon_448x314")
    private String icon448x314;

    @SerializedName("icon_224x157")
    private String icon224x157;

    @SerializedName("icon_128x128")
    private String icon128x128;

    @SerializedName("icon_64x64")
    private String icon64x64;

    @SerializedName("smallPublisherLogoUrl")
    private String smallPublisherLogoUrl;

    @SerializedName("largePublisherLogoUrl")
    private String largePublisherLogoUrl;

    public String getIcon448x314() {
        return icon448x314;
    }

    public String getIcon224x157() {
        return icon224x157;
    }

    public String getIcon128x128() {
        return icon128x128;
    }

    public String getIcon64x64() {
        return icon64x64;
    }

    public String getSmallPublisherLogoUrl() {
        return smallPublisherLogoUrl;
    }

    public String getLargePublisherLogoUrl() {
        return largePublisherLogoUrl;
    }

}
