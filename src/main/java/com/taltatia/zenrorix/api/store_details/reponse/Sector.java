/*
 * Gson model of a sector's id, name and icon addresses, used by both StoreBrochure and
 * StoreDetailsResponse.
 */
package com.taltatia.zenrorix.api.store_details.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sector {

    /**
     * Primitive long: an absent id reads as 0, which cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("id")
    public long id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("iconUrl")
    public String iconUrl;
    @Expose
    @SerializedName("smallIconUrl")
    public String smallIconUrl;
    @Expose
    @SerializedName("mobileIconUrl")
    public String mobileIconUrl;
    @Expose
    @SerializedName("mobileOffersIconUrl")
    public String mobileOffersIconUrl;
}
