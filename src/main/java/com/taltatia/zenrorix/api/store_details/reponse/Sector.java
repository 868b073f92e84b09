package com.taltatia.zenrorix.api.store_details.reponse;

import h.c.c.C.a;
import h.c.c.C.c;

public class Sector {

    /**
     * This is a primitive long, so an id that was never set reads 0 rather than null.
     */
    @a
    @c("id")
    public long id;
    @a
    @c("name")
    public String name;
    @a
    @c("iconUrl")
    public String iconUrl;
    @a
    @c("smallIconUrl")
    public String smallIconUrl;
    @a
    @c("mobileIconUrl")
    public String mobileIconUrl;
    @a
    @c("mobileOffersIconUrl")
    public String mobileOffersIconUrl;
}
