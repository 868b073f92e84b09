package com.taltatia.zenrorix.brochures

/**
 * Represents different types of brochures.
 *
 * This enum provides a helper function to convert a given network type string into
 * a corresponding [BrochureType]. If the type doesn't match [DYNAMIC], it defaults to [REGULAR].
 */
enum class BrochureType(val networkType: String) {
    REGULAR("BROCHURE"),
    DYNAMIC("DYNAMIC");

    companion object {
        /**
         * The match is exact and case-sensitive; any other string, including an empty one, yields
         * REGULAR.
         */
        fun fromNetworkType(networkType: String): BrochureType =
            if (networkType == DYNAMIC.networkType) DYNAMIC else REGULAR
    }
}
