package com.taltatia.zenrorix.brochure_viewer;

/**
 * Enum used to declare page orientation values.
 */
public enum Orientation {

    /**
     * A new constant here affects every switch over Orientation, and those switches now cover only
     * these two.
     */
    PORTRAIT,

    LANDSCAPE

}
