/*
 * Gson model for one loyalty program, read through getters only; fields are filled from JSON keys
 * with the same name, except where @SerializedName remaps them.
 */
package com.taltatia.zenrorix.api.loyalty_cards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyProgram {

    private String id;
    private String name;
    /**
     * The JSON key here is "authentication"; with "image-bg-color" below, these are the two keys
     * that differ from their field names.
     */
    @SerializedName("authentication")
    private String authenticationMethod;
    private String image;
    @SerializedName("image-bg-color")
    private String imageBgColor;

    private final List<Retailer> retailers = null;

    public String getAuthenticationMethod() {
        return authenticationMethod;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageBgColor() {
        return imageBgColor;
    }

    public String getName() {
        return name;
    }

    public List<Retailer> getRetailers() {
        return retailers;
    }
}
