/*
 * Bundles app identity, an integer action code, a timestamp and extra string parameters in one
 * data class.
 */
package com.taltatia.zenrorix.tracking.platforms.mam

data class MamTrackingParameters(val appName: String, val appVersion: String, val installationId: String,
                                 val action: Int, val timestamp: Long, val additionalParameters: Map<String, String>)
