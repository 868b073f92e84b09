/*
 * Gson model for the nested openingHoursDetail object of a Mall or Store, holding a display
 * string, a status string and a long next-status-change value. Unlike the other response models it
 * has setters, so callers can overwrite each value after parsing.
 */
package com.taltatia.zenrorix.api.malls_and_stores.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningHoursDetail {

    @SerializedName("displayInfo")
    @Expose
    private String displayInfo;
    @SerializedName("nextStatusChange")
    @Expose
    private long nextStatusChange;
    @SerializedName("status")
    @Expose
    private String status;

    public String getDisplayInfo() {
        return displayInfo;
    }

    public long getNextStatusChange() {
        return nextStatusChange;
    }

    public String getStatus() {
        return status;
    }

    public void setDisplayInfo(String displayInfo) {
        this.displayInfo = displayInfo;
    }

    public void setNextStatusChange(long nextStatusChange) {
        this.nextStatusChange = nextStatusChange;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
