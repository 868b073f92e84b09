/*
 * Turns a list of network brochure categories into one flat list of rows for a category screen.
 * For each category it adds a header row, then up to `columns` brochure rows, each built from that
 * brochure's content, ad format and placement. The header keeps every brochure's content and a
 * flag saying whether some were left out. The mapper keeps no state between calls, so one instance
 * can map many lists.
 */
package com.taltatia.zenrorix.api.categories

import com.taltatia.api.destinations.data.model.categories.CategoryNetworkModel
import com.taltatia.api.destinations.data.model.categories.ContentBrochureCategoriesNetworkModel
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperLegacyNetworkModel
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.categories.CategoriesViewModel
import com.taltatia.zenrorix.categories.CategoryBrochureViewModel
import com.taltatia.zenrorix.categories.CategoryHeaderViewModel
import com.taltatia.zenrorix.tracking.toBrochureCardAdFormat
import com.taltatia.location.domain.model.toPrettyDistance

import kotlin.math.min

/**
 * Mapper for content brochure categories style V2.
 *
 * @property columns Number of columns.
 * @property previewSize Preview image size to be mapped from network.
 */
class ContentBrochureCategoriesMapperV2(
    val columns: Int,
    val previewSize: String
) : Mapper<List<CategoryNetworkModel<ContentWrapperLegacyNetworkModel<ContentBrochureCategoriesNetworkModel>>>, List<CategoriesViewModel>> {

    /**
     * Map list of [CategoryNetworkModel] to list of [CategoriesViewModel].
     *
     * @param from List of [CategoryNetworkModel] to be mapped.
     */
    override fun map(
        from: List<CategoryNetworkModel<ContentWrapperLegacyNetworkModel<ContentBrochureCategoriesNetworkModel>>>
    ): List<CategoriesViewModel> {
        // Rows are added category by category in input order, each header right before its
        // brochures; an empty input gives an empty list.
        val models = mutableListOf<CategoriesViewModel>()
        from.forEach { category ->
            // Ensure not to generate more items than the number of columns.
            val count = min(category.brochures.size, columns)
            // For example, with columns = 3, five brochures give count 3 and containsMore true,
            // two give count 2 and false, and none give count 0, false and a header alone.
            val containsMore = category.brochures.size > count
            // The header's CategoryNetworkModel holds the content of all the category's brochures,
            // not only the first count, while the other category fields are copied unchanged.
            val categoryHeaderModel = CategoryHeaderViewModel(
                CategoryNetworkModel(
                    category.brochures.map { (_, _, _, content) -> content },
                    category.iconUrl,
                    category.id,
                    category.mobileIconUrl,
                    category.mobileOffersIconUrl,
                    category.name,
                    category.smallIconUrl
                ),
                containsMore
            )
            // Adding header definition.
            models.add(
                CategoriesViewModel(
                    categoryHeader = categoryHeaderModel
                )
            )
            // Adding brochures.
            (0 until count).forEach { index ->
                val brochureContent = category.brochures[index].content
                // Each brochure row carries the same header model as its category's header row;
                // the type matches "DYNAMIC" in any letter case, and a null placement falls back
                // to "ad_placement__shelf_sector".
                models.add(
                    CategoriesViewModel(
                        brochure = CategoryBrochureViewModel(
                            brochureContent.id,
                            brochureContent.pageCount,
                            brochureContent.publisherId,
                            brochureContent.publisherName,
                            brochureContent.publisherType,
                            brochureContent.publishedFrom,
                            brochureContent.type.equals("DYNAMIC", ignoreCase = true),
                            DateHelper.parse(brochureContent.validFrom),
                            DateHelper.parse(brochureContent.validUntil),
                            brochureContent.minDistance.toPrettyDistance(),
                            previewImageUrl = brochureContent.previewUrls[previewSize]!!,
                            hideValidityText = brochureContent.hideValidity,
                            format = category.brochures[index].adFormat.toBrochureCardAdFormat(),
                            placement = category.brochures[index].placement ?: "ad_placement__shelf_sector",
                            featureName = FeatureName.SectorShelf
                        ),
                        categoryHeader = categoryHeaderModel
                    )
                )
            }
        }
        // The list holds, for each category, one header row plus min(brochure count, columns)
        // brochure rows, e.g. 4 rows for five brochures and three columns.
        return models
    }

}
