package com.taltatia.zenrorix.rx;

/**
 * Enumeration with only a single value.
 */
public enum Irrelevant {

    /**
     * The only value, usable wherever a non-null placeholder is required.
     */
    INSTANCE

}
