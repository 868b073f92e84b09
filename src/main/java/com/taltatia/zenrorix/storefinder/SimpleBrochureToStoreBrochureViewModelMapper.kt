/*
 * Maps a simple brochure to the view model listed on the store finder details screen. Most fields
 * are copied directly. The validity text comes from the formatter, the new flag from the publish
 * date, and the read flag from the stored view statistics, so it changes once a brochure has been
 * read.
 */
package com.taltatia.zenrorix.storefinder

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.BrochureViewStatsSettings
import com.taltatia.common.utils.ValidityFormatter
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.util.BrochureUtils
import com.taltatia.model.Brochure
import com.taltatia.model.BrochureType

@ApplicationScope
class SimpleBrochureToStoreBrochureViewModelMapper(
    private val validityFormatter: ValidityFormatter,
    private val brochureViewStatsSettings: BrochureViewStatsSettings
) : Mapper<Brochure.SimpleBrochure, StoreBrochureViewModel> {
    /**
     * Placement, feature name and ad format are the same constants for every brochure this mapper
     * produces. isDynamic is true only for the DYNAMIC brochure type.
     */
    override fun map(from: Brochure.SimpleBrochure) = StoreBrochureViewModel(
        id = from.id,
        pageCount = from.pageCount,
        publisherName = from.publisher.name,
        previewUrl = from.previewImageUrl,
        validityText = validityFormatter.format(from.validFrom, from.validUntil),
        isBrochureNew = BrochureUtils.isBrochureNew(from.publishedFrom),
        isRead = brochureViewStatsSettings.isReadBrochure(from.id),
        isDynamic = from.type == BrochureType.DYNAMIC,
        publisherId = from.publisher.id,
        placement = "ad_placement__store_finder",
        format = MediaPackagesManager.brochureAdFormat(0),
        featureName = FeatureName.StoreFinderDetails,
    )
}
