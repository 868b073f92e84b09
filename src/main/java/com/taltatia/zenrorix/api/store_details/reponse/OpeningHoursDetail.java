package com.taltatia.zenrorix.api.store_details.reponse;

import h.c.c.C.a;
import h.c.c.C.c;

public class OpeningHoursDetail {

    @a
    @c("status")
    public String status;
    /**
     * This is a primitive long, so it cannot be null; an instance where it was never set holds 0.
     */
    @a
    @c("nextStatusChange")
    public long nextStatusChange;
    @a
    @c("displayInfo")
    public String displayInfo;
}
