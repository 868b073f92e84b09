package com.taltatia.zenrorix.repository.offers.model;

/**
 * The deal type represents the discriminator, for what type the model is.
 */
public enum DealType{
    /**
     * Declaration order fixes each constant's ordinal(), so reordering shifts those values.
     */
    SALES_PRICE,
    REGULAR_PRICE,
    SPECIAL_PRICE,
    OTHER
}
