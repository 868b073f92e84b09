/*
 * Holds two SeasonalShelfBanner values side by side, named phone and tablet.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class SeasonalShelfImage(
    val phone: SeasonalShelfBanner,
    val tablet: SeasonalShelfBanner
)
