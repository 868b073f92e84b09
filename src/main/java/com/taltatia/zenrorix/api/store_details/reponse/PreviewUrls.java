/*
 * Gson model of brochure preview image addresses, reached through StoreBrochure.previewUrls;
 * absent keys leave their fields null.
 */
package com.taltatia.zenrorix.api.store_details.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewUrls {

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
    /**
     * SerializedName binds the JSON key preview_260x270 to a camel-case field name.
     */
    @Expose
    @SerializedName("preview_260x270")
    public String preview260x270;
    @Expose
    @SerializedName("iphoneFullscreen")
    public String iphoneFullscreen;
}
