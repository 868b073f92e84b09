/*
 * Bundles the tracking URLs and click UUID for one brochure view, so they can travel in Android
 * Bundles.
 */
package com.taltatia.zenrorix.tracking.internal

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BrochureViewTrackingInfo(
        val brochureCloseActionUrl: String?,
        val brochureExitExternalTrackingUrls: List<String>?,
        val additionalTrackingUrlOnPageTurnList: List<String>?,
        val additionalTrackingUrlOnEnter: List<String>,
        val brochureClickUuid: String
) : Parcelable
