package com.taltatia.zenrorix.repository.offers.model;

/**
 * The Frequency represents one of the times that a deal is available.
 */
public enum Frequency {
    /**
     * Declaration order fixes each constant's ordinal(), so reordering shifts those values.
     */
    ONCE,
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY
}
