/*
 * Wraps the list of shelf entries found in a group's embedded data.
 */
package com.taltatia.zenrorix.api.destinations.model

data class SeasonalShelfEmbeded(
    val brochureSearchReferences: List<SeasonalShelfNetworkModel>,
)
