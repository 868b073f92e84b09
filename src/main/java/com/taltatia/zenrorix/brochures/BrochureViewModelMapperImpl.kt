/*
 * Builds one BrochureViewModel per network brochure entry, keeping input order, so an empty list
 * yields an empty list. Each entry's fields are copied, its validity dates are parsed with
 * DateHelper, and the fields the network model does not supply are filled with constants.
 */
package com.taltatia.zenrorix.brochures

import android.content.Context
import com.taltatia.api.destinations.data.model.categories.ContentBrochureCategoriesNetworkModel
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.location.domain.model.toPrettyDistance
import fr.taltatia.android.R

class BrochureViewModelMapperImpl(val context: Context) : BrochureViewModelMapper {

    /**
     * Resolved once per mapper instance and used as the key into each brochure's previewUrls map;
     * a brochure with no URL for that key gets an empty string rather than null.
     */
    private val previewSize = context.getString(R.string.legacy_preview_size)

    override fun map(
        brochureList: List<ContentBrochureCategoriesNetworkModel>,
        featureName: FeatureName,
    ): List<BrochureViewModel> {
        // Arguments are positional. The distance becomes the location text, and lat, lng and page
        // are always zero. A type of "dynamic" in any letter case marks the brochure dynamic, and
        // the placement is the same constant for every entry.
        return brochureList.map { brochure ->
            BrochureViewModel(
                brochure.id,
                brochure.pageCount,
                brochure.publisherId,
                brochure.publisherName,
                brochure.publisherType,
                brochure.previewUrls[previewSize] ?: "",
                brochure.publishedFrom,
                DateHelper.parse(brochure.validFrom),
                DateHelper.parse(brochure.validUntil),
                brochure.minDistance.toPrettyDistance(),
                0.0,
                0.0,
                0,
                brochure.hideValidity,
                brochure.type.equals("DYNAMIC", ignoreCase = true),
                "ad_placement__shelf_sector",
                MediaPackagesManager.brochureAdFormat(0),
                featureName
            )
        }
    }
}
