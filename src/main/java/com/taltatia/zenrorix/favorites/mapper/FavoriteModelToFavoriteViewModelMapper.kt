/*
 * Turns one FavoriteModel into a flat list for one grid row: a header item followed by at most
 * columnCount brochure items. Brochures are first reordered in place so those whose publisher name
 * equals the favorite's subject come first. The leading ones are then converted to
 * BrochureViewModel with the favorite's locality and coordinates attached. The header reports
 * overflow when more brochures exist than fit.
 */
package com.taltatia.zenrorix.favorites.mapper

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.brochures.BrochureType
import com.taltatia.zenrorix.brochures.BrochureViewModel
import com.taltatia.zenrorix.favorites.view.FavoriteHeaderViewModel
import com.taltatia.zenrorix.favorites.view.ItemWrapperViewModel
import com.taltatia.zenrorix.repository.favorites.FavoriteBrochureModel
import com.taltatia.zenrorix.repository.favorites.FavoriteModel
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import java.util.Collections

/**
 * @param columnCount number of columns to use for favorites results
 */
class FavoriteModelToFavoriteViewModelMapper (private val columnCount: Int): Mapper<FavoriteModel, List<ItemWrapperViewModel>> {

    private fun mapToFavoriteHeaderViewModel(favorite: FavoriteModel, itemsAvailable: Int, columns: Int): FavoriteHeaderViewModel {
        // With 5 brochures and 3 columns hasOverflow is true; with exactly 3 it is false.
        val tooManyToShow = itemsAvailable > columns

        return FavoriteHeaderViewModel(
                text = favorite.subject,
                hasOverflow = tooManyToShow,
                favoriteType = favorite.type.name,
                favoriteValue = favorite.value
        )
    }

    private fun sortByManufacturer(subject: String, favoriteResultList: List<FavoriteBrochureModel>){
        // Sorts the given list in place, so it must be mutable at runtime. The sort is stable, so
        // each group keeps its original relative order.
        Collections.sort(favoriteResultList) { left, right ->
            when {
                // A positive result puts left after right, so brochures from other publishers sink
                // behind the subject's own.
                left.publisherName != subject && right.publisherName == subject -> 1
                left.publisherName == subject && right.publisherName != subject -> -1
                else -> 0
            }
        }
    }

    /**
     * Location, lat and lng come from the favorite; everything else comes from the brochure entry.
     */
    fun mapToBrochureViewModel(favorite: FavoriteModel, favoriteResult: FavoriteBrochureModel) = BrochureViewModel(
            brochureId = favoriteResult.brochureId,
            page = favoriteResult.page,
            publisherId = favoriteResult.publisherId,
            publisherName = favoriteResult.publisherName,
            publisherType = "unknown publisher type - could be multiple",
            previewImageUrl = favoriteResult.previewImage,
            publishDate = DateHelper.dateInFormat().format(favoriteResult.publishedFrom),
            validFrom = favoriteResult.validFrom,
            validUntil = favoriteResult.validUntil,
            location = favorite.locality,
            lat = favorite.lat,
            lng = favorite.lng,
            pageCount = favoriteResult.page,
            hideValidity = favoriteResult.shouldHideValidity,
            isDynamic = favoriteResult.brochureType == BrochureType.DYNAMIC,
            placement = "ad_placement__favorites",
            format = MediaPackagesManager.brochureAdFormat(favoriteResult.page),
            featureName = FeatureName.Favorites
    )

    override fun map(from: FavoriteModel): List<ItemWrapperViewModel> {
        // Must run before the slice below, so the subject's own brochures are the ones shown when
        // not all fit.
        sortByManufacturer(from.subject, from.brochures)
        val casbahItems = mutableListOf<ItemWrapperViewModel>()
        // 2 brochures with 3 columns shows 2, and 7 brochures shows 3; an empty list yields only
        // the header.
        val maxColumns = kotlin.math.min(from.brochures.size, columnCount)
        // Gets the full brochure count rather than maxColumns, so the overflow flag reflects
        // brochures that are hidden.
        val casbahHeader = mapToFavoriteHeaderViewModel(from, from.brochures.size, columnCount)
        casbahItems.add(ItemWrapperViewModel.fromHeader(casbahHeader))

        (0 until maxColumns).map {
            mapToBrochureViewModel(from, from.brochures[it])
        }.forEach {
            casbahItems.add(ItemWrapperViewModel.fromFavorite(it))
        }
        return casbahItems
    }
}
