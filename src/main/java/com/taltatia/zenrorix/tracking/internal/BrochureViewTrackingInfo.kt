package com.taltatia.zenrorix.tracking.internal

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Only the on-enter URL list and the click UUID are non-null.
 */
@PaperParcel
data class BrochureViewTrackingInfo(
        val brochureCloseActionUrl: String?,
        val brochureExitExternalTrackingUrls: List<String>?,
        val additionalTrackingUrlOnPageTurnList: List<String>?,
        val additionalTrackingUrlOnEnter: List<String>,
        val brochureClickUuid: String
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrochureViewTrackingInfo> = PaperParcelBrochureViewTrackingInfo.CREATOR
    }
}
