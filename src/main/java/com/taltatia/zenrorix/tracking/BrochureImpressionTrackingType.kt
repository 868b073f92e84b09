/*
 * Impression data for brochures, adding retailer and dynamic flags and requiring a non-null
 * feature name.
 */
package com.taltatia.zenrorix.tracking

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName

interface BrochureImpressionTrackingType : ImpressionTrackingType {
    val premiumRetailer: Boolean
    val isDynamic: Boolean
    val predicateField: Long
    override val featureName: FeatureName
}
