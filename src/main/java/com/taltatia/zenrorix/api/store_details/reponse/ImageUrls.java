package com.taltatia.zenrorix.api.store_details.reponse;

import h.c.c.C.a;
import h.c.c.C.c;

/**
 * Field names match the quoted keys exactly; the values are plain strings and their format is not
 * checked.
 */
public class ImageUrls {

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
    @a
    @c("iphoneFullscreen")
    public String iphoneFullscreen;
    @a
    @c("ipadFullscreen")
    public String ipadFullscreen;
    @a
    @c("medium")
    public String medium;
    @a
    @c("normal")
    public String normal;
    @a
    @c("zoom")
    public String zoom;
    @a
    @c("zoomLarge")
    public String zoomLarge;
}
