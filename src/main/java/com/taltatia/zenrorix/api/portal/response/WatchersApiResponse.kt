/*
 * Pairs one udid string with its list of WatcherNetworkModel entries.
 */
package com.taltatia.zenrorix.api.portal.response

import com.taltatia.zenrorix.api.portal.model.WatcherNetworkModel

data class WatchersApiResponse(
    val udid: String,
    val watchers: List<WatcherNetworkModel>
)
