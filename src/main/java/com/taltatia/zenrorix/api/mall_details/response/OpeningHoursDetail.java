package com.taltatia.zenrorix.api.mall_details.response;

import h.c.c.C.a;
import h.c.c.C.c;

/**
 * nextStatusChange is a primitive long, so it reads 0 when no value was set.
 */
public class OpeningHoursDetail {

    @c("nextStatusChange")
    @a
    public long nextStatusChange;
    @c("status")
    @a
    public String status;
    @c("displayInfo")
    @a
    public String displayInfo;

}
