package com.taltatia.zenrorix.api.store_details.reponse;

import h.c.c.C.a;
import h.c.c.C.c;

public class PublisherIconUrls {

    /**
     * Field names drop the underscore of the quoted keys, e.g. icon_128x128 becomes icon128x128.
     */
    @a
    @c("icon_128x128")
    public String icon128x128;
    @a
    @c("icon_64x64")
    public String icon64x64;
    @a
    @c("icon_448x314")
    public String icon448x314;
    @a
    @c("icon_224x157")
    public String icon224x157;
    @a
    @c("smallPublisherLogoUrl")
    public String smallPublisherLogoUrl;
    @a
    @c("largePublisherLogoUrl")
    public String largePublisherLogoUrl;
}
