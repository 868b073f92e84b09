package com.taltatia.zenrorix.api.categories.response;

import h.c.c.C.a;
import h.c.c.C.c;

/**
 * Nothing in this class assigns these fields, so every getter returns null for any key the
 * response did not fill.
 */
public class PublisherIconUrlsApiResponse {

    @c("icon_128x128")
    @a
    private String icon128x128;
    @c("icon_224x157")
    @a
    private String icon224x157;
    @c("icon_448x314")
    @a
    private String icon448x314;
    @c("icon_64x64")
    @a
    private String icon64x64;
    @c("largePublisherLogoUrl")
    @a
    private String largePublisherLogoUrl;
    @c("smallPublisherLogoUrl")
    @a
    private String smallPublisherLogoUrl;


    public String getIcon128x128() {
        return icon128x128;
    }

    public String getIcon224x157() {
        return icon224x157;
    }

    public String getIcon448x314() {
        return icon448x314;
    }

    public String getIcon64x64() {
        return icon64x64;
    }

    public String getLargePublisherLogoUrl() {
        return largePublisherLogoUrl;
    }

    public String getSmallPublisherLogoUrl() {
        return smallPublisherLogoUrl;
    }
}
