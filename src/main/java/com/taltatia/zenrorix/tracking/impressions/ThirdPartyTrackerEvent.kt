/*
 * Describes one third-party tracking request: a target URL and its HTTP verb, GET by default.
 */
package com.taltatia.zenrorix.tracking.impressions

data class ThirdPartyTrackerEvent(val url: String, val verb: HttpVerb = HttpVerb.GET)
