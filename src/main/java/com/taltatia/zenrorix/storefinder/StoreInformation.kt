package com.taltatia.zenrorix.storefinder

/**
 * Interface used to provide shared store information
 */
interface StoreInformation {
    val typeId: Long
    val title: String
    val addressLine: String
    val phone: String?
    val largeLogoUrl: String
    /**
     * Declared as CharSequence rather than String, so formatted text fits.
     */
    val regularOpeningHours: CharSequence?
    val specialOpeningHours: CharSequence?
}
