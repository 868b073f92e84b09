/*
 * Pairs a nullable campaign with a list of brochure network models as one seasonal shelf response.
 */
package com.taltatia.zenrorix.api.destinations.shelf.response

import com.taltatia.zenrorix.api.destinations.shelf.model.SeasonalShelfBrochureNetworkModel
import com.taltatia.zenrorix.api.destinations.shelf.model.SeasonalShelfCampaign

data class SeasonalShelfNetworkResponse(
        val campaignInfo: SeasonalShelfCampaign?,
        val brochures: List<SeasonalShelfBrochureNetworkModel>
)
