/*
 * Gson model of a store's opening status, its next change and a display text.
 */
package com.taltatia.zenrorix.api.store_details.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningHoursDetail {

    @Expose
    @SerializedName("status")
    public String status;
    /**
     * Primitive long, so a missing value reads as 0.
     */
    @Expose
    @SerializedName("nextStatusChange")
    public long nextStatusChange;
    @Expose
    @SerializedName("displayInfo")
    public String displayInfo;
}
