/*
 * The fields each impression event reports: feature, placement, ad format and publisher id.
 */
package com.taltatia.zenrorix.tracking

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName

interface ImpressionTrackingType {
    val featureName: FeatureName?
    val placement: String?
    val format: String?
    val publisherId: Long
}
