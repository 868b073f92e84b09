/*
 * Wraps the list of brochure search groups returned by a search request.
 */
package com.taltatia.zenrorix.api.portal.response

import com.taltatia.zenrorix.api.portal.model.BrochureSearchGroupNetworkModel

data class BrochureSearchApiResponse(val brochureSearchGroups: List<BrochureSearchGroupNetworkModel>)
