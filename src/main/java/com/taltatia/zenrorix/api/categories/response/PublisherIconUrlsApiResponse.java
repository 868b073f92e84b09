/*
 * Gson data holder for the icon and logo URL strings in a JSON response, with read-only getters.
 * Each field maps one JSON key to a String, and nothing else in the class sets or checks the
 * values.
 */
package com.taltatia.zenrorix.api.categories.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublisherIconUrlsApiResponse {

    /**
     * SerializedName ties each field to its JSON key, and Expose keeps it when Gson skips
     * unannotated fields. A key missing from the JSON leaves its field null, and the getter then
     * returns null.
     */
    @SerializedName("icon_128x128")
    @Expose
    private String icon128x128;
    @SerializedName("icon_224x157")
    @Expose
    private String icon224x157;
    @SerializedName("icon_448x314")
    @Expose
    private String icon448x314;
    @SerializedName("icon_64x64")
    @Expose
    private String icon64x64;
    @SerializedName("largePublisherLogoUrl")
    @Expose
    private String largePublisherLogoUrl;
    @SerializedName("smallPublisherLogoUrl")
    @Expose
    private String smallPublisherLogoUrl;


    public String getIcon128x128() {
        return icon128x128;
    }

    public String getIcon224x157() {
        return icon224x157;
    }

    public String getIcon448x314() {
        return icon448x314;
    }

    public String getIcon64x64() {
        return icon64x64;
    }

    public String getLargePublisherLogoUrl() {
        return largePublisherLogoUrl;
    }

    public String getSmallPublisherLogoUrl() {
        return smallPublisherLogoUrl;
    }
}
