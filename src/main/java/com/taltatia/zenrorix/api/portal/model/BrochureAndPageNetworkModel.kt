package com.taltatia.zenrorix.api.portal.model

/**
 * Network model pairing a brochure with a page number.
 */
data class BrochureAndPageNetworkModel(val brochure: BrochureNetworkModel, val page: Int)
