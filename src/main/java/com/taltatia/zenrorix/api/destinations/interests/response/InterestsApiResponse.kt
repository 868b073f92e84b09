/*
 * Wraps the InterestNetworkModel list that getInterests decodes, and extends HasMetadata alongside
 * it.
 */
package com.taltatia.zenrorix.api.destinations.interests.response

import com.taltatia.api.content.model.hal.HasMetadata
import com.taltatia.zenrorix.api.destinations.interests.model.InterestNetworkModel

data class InterestsApiResponse(
    val interests: List<InterestNetworkModel>
) : HasMetadata()
