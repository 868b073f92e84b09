/*
 * Converts one BrochurePreview into a SimilarBrochuresViewModel for the similar-brochures grid.
 * Manufacturer publishers are mapped to the SEARCH favorite type and keyed by publisher name. Any
 * other publisher keeps its own type, keyed by its numeric publisher id as text. The validity
 * dates are parsed into epoch milliseconds and passed to the injected DaysValidityFormatter, which
 * builds the expiration text.
 */
package com.taltatia.zenrorix.brochure_viewer.similar

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.DateHelper
import com.taltatia.common.utils.DaysValidityFormatter
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.model.BrochurePreview
import java.text.ParseException

class SimilarBrochureMapper(private val daysValidityFormatter: DaysValidityFormatter) :
    Mapper<BrochurePreview, SimilarBrochuresViewModel> {

    override fun map(from: BrochurePreview): SimilarBrochuresViewModel {
        val publisherType: String
        val id: String
        if ("MANUFACTURER" == from.publisherType) {
            // Manufacturers use the search type and the publisher name as id
            publisherType = FavoriteType.SEARCH.name
            id = from.publisherName
        } else {
            publisherType = from.publisherType
            id = from.publisherId.toString()
        }

        // A date that is not parsed keeps 0, and the formatter still runs. For example, a
        // malformed validUntil leaves validToDate at 0 while validFromDate keeps its parsed time,
        // and the error is only logged.
        var validFromDate: Long = 0
        var validToDate: Long = 0
        try {
            // A null parse result becomes a ParseException, so it takes the same logging path as a
            // malformed string.
            validFromDate = DateHelper.dateInFormat()
                .parse(from.validFrom)?.time ?: throw ParseException("Empty date", 0)
            validToDate = DateHelper.dateInFormat()
                .parse(from.validUntil)?.time ?: throw ParseException("Empty date", 0)
        } catch (ex: ParseException) {
            Hipster.e(ex, "Failed parsing validity dates")
        }

        return SimilarBrochuresViewModel(
            favoriteType = publisherType,
            favoriteValue = id,
            brochureId = from.brochureId,
            pageCount = from.pageCount,
            coverImageUrl = from.brochurePreviewUrl,
            title = from.publisherName,
            expirationText = daysValidityFormatter.format(
                validFromDate,
                validToDate
            ),
            highlighted = false,
            isDynamic = from.type == BrochurePreview.Type.DYNAMIC,
            publisherId = from.publisherId,
            placement = from.placement,
            format = from.adFormat,
            featureName = FeatureName.QuameBex
        )
    }
}
