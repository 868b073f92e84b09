/*
 * Distance settings nested in the basic configuration response, pairing a boolean unit flag with a
 * maximum value.
 */
package com.taltatia.zenrorix.api.portal.model

data class BasicDistance(
        val isMile: Boolean,
        val maxDistance: Double
)
