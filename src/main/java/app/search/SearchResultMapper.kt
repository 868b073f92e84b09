/*
 * Flattens brochure search groups into one list in which each kept group adds a header followed by
 * its brochure items. Groups of type OTHERS are dropped whenever any other group type is present.
 * Each item carries both its index inside its group and a running index across the whole list.
 */
package app.search

import app.brochure.search.SearchItem
import app.brochure3.BrochureGroupSearchItem
import app.brochure3.BrochureItemViewModel
import app.common.Converter
import app.validity.ValidityFormatter
import analytics.ScreenName
import java.time.OffsetDateTime

internal class SearchResultMapper(
    private val validityFormatter: ValidityFormatter,
) : Converter<List<BrochureGroupSearchItem>, List<SearchItem>> {

    /**
     * An empty input gives an empty list. For example, types [A, OTHERS] keep only A, while
     * [OTHERS, OTHERS] keep both groups.
     */
    override fun convert(from: List<BrochureGroupSearchItem>): List<SearchItem> {
        // "OTHERS" groups are only shown when there is no other kind of group
        val predicate = if (from.any { it.type != "OTHERS" }) ::isNotOthers else ::isOthers
        // Running index of the brochure items across all groups
        var listPosition = 0
        return from
            .filter(predicate)
            .map { searchGroup ->
                val headerItem = buildHeader(searchGroup)
                // groupPosition restarts at 0 in each group, but listPosition keeps counting
                // because map runs eagerly and in order. With groups of 2 and 3 items, the second
                // group's items get listPosition 2, 3 and 4. Headers take no position.
                val brochureItems = searchGroup.items.mapIndexed { groupPosition, item ->
                    buildItem(
                        from = item,
                        searchGroup = searchGroup,
                        groupPosition = groupPosition,
                        listPosition = listPosition++
                    )
                }
                listOf(headerItem) + brochureItems
            }
            .flatten()
    }

    /**
     * A null or empty name gives a generic more-brochures header. Any other name gives a clickable
     * header that carries the group's favorite type and value.
     */
    private fun buildHeader(from: BrochureGroupSearchItem): SearchItem.HeaderItem {
        val text = from.name ?: ""
        return if (text.isNotEmpty()) {
            SearchItem.ClickableHeaderItem(text, from.favoriteType, from.favoriteValue)
        } else {
            SearchItem.MoreBrochuresHeaderItem()
        }
    }

    private fun buildItem(
        from: BrochureItemViewModel,
        searchGroup: BrochureGroupSearchItem,
        groupPosition: Int,
        listPosition: Int
    ): SearchItem.BrochureItem {
        val validityDates = validityFormatter.formatValidityDates(
            from = from.endDate,
            until = from.startDate
        )
        // Highlighted brochures get an empty validity text. Both epoch timestamps read the dates
        // at the system's current UTC offset. Position is shifted down by one, so a position of 1
        // becomes 0.
        return SearchItem.BrochureItem(
            brochureId = from.brochureId,
            title = from.title,
            advertiser = from.advertiser,
            category = from.category,
            distance = from.distance,
            validityPeriod = if (from.isHighlighted) "" else validityDates,
            validityFrom = from.endDate
                .toInstant(OffsetDateTime.now().offset)
                .toEpochMilli(),
            validityUntil = from.startDate
                .toInstant(OffsetDateTime.now().offset)
                .toEpochMilli(),
            thumbnailUrl = from.thumbnail,
            isDynamicBrochure = from.isDynamic,
            trackingInfo = from.trackingInfo,
            eventTrackingInfo = from.event,
            listTrackingTrace = from.trackingId,
            screen = ScreenName.SearchResults,
            isHighlighted = from.isHighlighted,
            location = from.location,
            favoriteType = from.favoriteType,
            favoriteValue = from.favoriteValue,
            isOfferItem = false,
            pageCount = from.pageCount,
            position = from.position - 1,
            categoryId = from.categoryId,
            itemPosition = groupPosition,
            listPosition = listPosition,
            groupName = searchGroup.type,
            groupId = searchGroup.id,
        )
    }

    private fun isNotOthers(it: BrochureGroupSearchItem) = it.type != "OTHERS"

    private fun isOthers(it: BrochureGroupSearchItem) = it.type == "OTHERS"
}
