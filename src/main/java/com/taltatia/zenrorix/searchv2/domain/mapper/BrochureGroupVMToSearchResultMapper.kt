/*
 * Turns brochure search groups into one flat list of result rows: each kept group gives a header
 * row followed by one row per brochure. The public map first chooses which groups to keep by their
 * OTHERS type, then calls the private header and brochure mappers for each group in order. A
 * running list position is shared across all groups, while group position restarts in each group.
 */
package com.taltatia.zenrorix.searchv2.domain.mapper

import android.content.Context
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.BrochureViewStatsSettings
import com.taltatia.common.utils.DateHelper
import com.taltatia.common.utils.ValidityFormatter
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.view.model.ImageModel
import com.taltatia.zenrorix.search.BrochureGroupVM
import com.taltatia.zenrorix.search.BrochureSearchGroupType
import com.taltatia.zenrorix.search.SearchBrochureViewModel
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel
import com.taltatia.zenrorix.util.BrochureUtils
import fr.taltatia.android.R

class BrochureGroupVMToSearchResultMapper(
    context: Context,
    private val validityFormatter: ValidityFormatter,
    private val brochureViewStatsSettings: BrochureViewStatsSettings,
) : Mapper<List<BrochureGroupVM>, List<SearchResultModel>> {

    /**
     * Read once when the mapper is built; it is the header text for any group whose label is null
     * or empty.
     */
    private val otherHeaderTitle: String = context.getString(R.string.search_header_more_section)

    private fun map(from: BrochureGroupVM): SearchResultModel.HeaderModel {
        // Header rows are always built with isFavorite set to false.
        return SearchResultModel.HeaderModel(
            text = if (from.label.isNullOrEmpty()) otherHeaderTitle else from.label,
            favoriteType = from.favoriteType,
            favoriteId = from.id,
            isFavorite = false,
        )
    }

    private fun map(
        from: SearchBrochureViewModel,
        searchGroup: BrochureGroupVM,
        groupPosition: Int,
        listPosition: Int,
    ): SearchResultModel.BrochureSearchResultModel {
        // The not-null assertions mean validFrom and validUntil must be set, or this throws; the
        // text is formatted even when hideValidityText later replaces it with an empty string.
        val rawValidityText = validityFormatter.format(from.validFrom!!, from.validUntil!!)
        return SearchResultModel.BrochureSearchResultModel(
            brochureId = from.id,
            title = from.title,
            previewImage = ImageModel.ScalableImageModel(
                baseUrl = from.rawPreviewImageUrl,
                imagePolicy = ImagePolicyGroup.BROCHURE_PREVIEW_ON_SHELF,
            ),
            publisherName = from.publisherName ?: "",
            distance = from.locationInfo,
            validity = if (from.hideValidityText()) "" else rawValidityText,
            isUnread = !brochureViewStatsSettings.isReadBrochure(from.id),
            isNew = BrochureUtils.isBrochureNew(DateHelper.parseDateFromNetwork(from.publishDate!!)),
            isFavorite = false,
            isDynamic = from.isDynamic,
            publisherType = from.publisherType ?: "",
            placement = from.placement,
            format = from.format,
            publisherId = from.publisherId,
            featureName = FeatureName.SearchResults,
            isEcommerce = false,
            pageCount = from.pageCount,
            // pageWithResult is 1-based
            page = from.pageWithResult - 1,
            groupPosition = groupPosition,
            listPosition = listPosition,
            groupType = searchGroup.type,
            groupId = searchGroup.id
        )
    }

    /**
     * Filtering example: types [A, OTHERS, B] keep [A, B]; [OTHERS, OTHERS] keep both; an empty
     * input gives an empty result.
     */
    override fun map(from: List<BrochureGroupVM>): List<SearchResultModel> {
        val hasNonOthersSection =
            from.any { it.type != BrochureSearchGroupType.OTHERS.name }

        // If the list contains any type other than OTHERS, the OTHERS groups are filtered out.
        // If the list only contains the OTHERS type, only the OTHERS section is displayed.
        val filteredList = if (hasNonOthersSection) {
            from.filter { it.type != BrochureSearchGroupType.OTHERS.name }
        } else {
            from.filter { it.type == BrochureSearchGroupType.OTHERS.name }
        }

        // Counts brochure rows across all groups; header rows do not advance it.
        var listPosition = 0

        // Example: group X with two brochures and group Y with one give header X, (group 0, list
        // 0), (group 1, list 1), header Y, (group 0, list 2).
        return filteredList.flatMap { searchGroup ->
            listOf(map(searchGroup)) + searchGroup.brochures.mapIndexed { groupPosition, brochure ->
                val resultModel = map(brochure, searchGroup, groupPosition, listPosition)
                // Incremented after the row is built, so the first brochure gets 0; this depends
                // on mapIndexed and flatMap running in order.
                listPosition++
                resultModel
            }
        }
    }
}
