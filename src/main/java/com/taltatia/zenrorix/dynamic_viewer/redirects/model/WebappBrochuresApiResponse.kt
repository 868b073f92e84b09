/*
 * Root of the brochures API response, holding the offers block.
 */
package com.taltatia.zenrorix.dynamic_viewer.redirects.model

data class WebappBrochuresApiResponse(
    val offers: Offers
)
