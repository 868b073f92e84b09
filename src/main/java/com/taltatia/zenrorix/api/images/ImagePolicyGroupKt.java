package com.taltatia.zenrorix.api.images;

/**
 * Zero is the width that OFFER_DETAILS and BROCHURE_PAGE pass to mean full width.
 */
public final class ImagePolicyGroupKt {
    /**
     * Width value meaning that the full screen width is used.
     */
    private static final int FULL_WIDTH = 0;
}
