/*
 * Gson model of the opening-hours detail nested in Mall, MallDetailsResponse and Store; a missing
 * nextStatusChange reads 0 and missing texts read null.
 */
package com.taltatia.zenrorix.api.mall_details.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningHoursDetail {

    @SerializedName("nextStatusChange")
    @Expose
    public long nextStatusChange;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("displayInfo")
    @Expose
    public String displayInfo;

}
