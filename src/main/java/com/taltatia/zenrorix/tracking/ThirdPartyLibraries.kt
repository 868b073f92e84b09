/*
 * Compile-time string keys for third-party libraries, for example APPNEXUS, which the AppNexus
 * opt-out event carries.
 */
package com.taltatia.zenrorix.tracking

/**
 * Definition of all third party libraries.
 */
object ThirdPartyLibraries {
    const val ADJUST = "adjust"
    const val ZENDESK = "zendesk"
    const val LOCALYTICS = "localytics"
    const val FACEBOOK = "facebook"
    const val APPTIMIZE = "apptimize"
    const val APPNEXUS = "appnexus"
    const val FIREBASE = "firebase"
    const val AGOF = "agof"
    const val INTERNAL_TRACKING = "internal_tracking"
    const val RADAR = "radar"
}
