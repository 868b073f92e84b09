/*
 * Supplies third-party tracking URLs per publisher and placement, and preloads their source list.
 */
package com.taltatia.zenrorix.tracking.impressions

interface ThirdPartyImpressionParser {
    fun getPublisherUrl(publisherId: String, placement: String): List<String>?
    fun initPublisherList()
}
