package com.taltatia.zenrorix.api.mall_details.response;

/**
 * Has no fields, so nothing beyond null versus non-null can be read from it.
 */
public class Sector {
    /* This sector object is empty */
}
