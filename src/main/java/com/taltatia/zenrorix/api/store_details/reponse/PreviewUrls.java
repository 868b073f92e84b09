package com.taltatia.zenrorix.api.store_details.reponse;

import h.c.c.C.a;
import h.c.c.C.c;

public class PreviewUrls {

    @a
    @c("smallPreview")
    public String smallPreview;
    @a
    @c("largePreview")
    public String largePreview;
    @a
    @c("iphonePreview")
    public String iphonePreview;
    @a
    @c("ipadPreview")
    public String ipadPreview;
    /**
     * The Java name drops the underscore of the quoted key preview_260x270.
     */
    @a
    @c("preview_260x270")
    public String preview260x270;
    @a
    @c("iphoneFullscreen")
    public String iphoneFullscreen;
}
