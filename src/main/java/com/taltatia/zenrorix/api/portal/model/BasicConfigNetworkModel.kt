package com.taltatia.zenrorix.api.portal.model

/**
 * Network model for the basic configuration response.
 */
data class BasicConfigNetworkModel(
        val basicDistance: BasicDistance,
        val baseLocation: BaseLocation,
        val urlTemplates: Map<String, String>
)
