/*
 * Gson model of a publisher's icon and logo addresses, reached through
 * StoreBrochure.publisherIconUrls.
 */
package com.taltatia.zenrorix.api.store_details.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublisherIconUrls {

    /**
     * Keys with underscores, such as icon_128x128, map to camel-case fields through
     * SerializedName; the logo keys match their field names.
     */
    @Expose
    @SerializedName("icon_128x128")
    public String icon128x128;
    @Expose
    @SerializedName("icon_64x64")
    public String icon64x64;
    @Expose
    @SerializedName("icon_448x314")
    public String icon448x314;
    @Expose
    @SerializedName("icon_224x157")
    public String icon224x157;
    @Expose
    @SerializedName("smallPublisherLogoUrl")
    public String smallPublisherLogoUrl;
    @Expose
    @SerializedName("largePublisherLogoUrl")
    public String largePublisherLogoUrl;
}
