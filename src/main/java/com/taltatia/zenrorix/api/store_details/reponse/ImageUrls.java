/*
 * Gson model of image address strings for several sizes and device variants; SerializedName ties
 * each field to the JSON key of the same name. Keys missing from the JSON leave their fields null,
 * and unknown keys are ignored.
 */
package com.taltatia.zenrorix.api.store_details.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUrls {

    @Expose
    @SerializedName("smallPreview")
    public String smallPreview;
    @Expose
    @SerializedName("largePreview")
    public String largePreview;
    @Expose
    @SerializedName("iphonePreview")
    public String iphonePreview;
    @Expose
    @SerializedName("ipadPreview")
    public String ipadPreview;
    @Expose
    @SerializedName("iphoneFullscreen")
    public String iphoneFullscreen;
    @Expose
    @SerializedName("ipadFullscreen")
    public String ipadFullscreen;
    @Expose
    @SerializedName("medium")
    public String medium;
    @Expose
    @SerializedName("normal")
    public String normal;
    /**
     * zoom and zoomLarge are separate keys, and neither falls back to the other.
     */
    @Expose
    @SerializedName("zoom")
    public String zoom;
    @Expose
    @SerializedName("zoomLarge")
    public String zoomLarge;
}
