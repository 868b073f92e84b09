/*
 * Holds display data for one brochure in the store finder and supplies the fields the
 * impression-tracking interface requires.
 */
package com.taltatia.zenrorix.storefinder

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType

data class StoreBrochureViewModel(
    val id: Long,
    val pageCount: Int,
    val publisherName: String,
    val previewUrl: String,
    val validityText: String,
    val isBrochureNew: Boolean,
    val isRead: Boolean,
    override val isDynamic: Boolean,
    override val publisherId: Long,
    override val placement: String,
    override val format: String,
    override val featureName: FeatureName
) : BrochureImpressionTrackingType {
    /**
     * Impression tracking uses the brochure id as its predicate value.
     */
    override val predicateField = id
    /**
     * The setter is private and nothing in this class assigns it, so it stays false.
     */
    override var premiumRetailer = false
        private set
}
