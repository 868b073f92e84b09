/*
 * Gson model for the sector object nested in Mall and Store: an id, a name and four icon URL
 * strings, all read-only after parsing.
 */
package com.taltatia.zenrorix.api.malls_and_stores.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sector {

    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    /**
     * Stays 0 when the key is absent or null, so 0 cannot be told apart from a missing id.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("mobileIconUrl")
    @Expose
    private String mobileIconUrl;
    @SerializedName("mobileOffersIconUrl")
    @Expose
    private String mobileOffersIconUrl;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("smallIconUrl")
    @Expose
    private String smallIconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public long getId() {
        return id;
    }

    public String getMobileIconUrl() {
        return mobileIconUrl;
    }

    public String getMobileOffersIconUrl() {
        return mobileOffersIconUrl;
    }

    public String getName() {
        return name;
    }

    public String getSmallIconUrl() {
        return smallIconUrl;
    }
}
