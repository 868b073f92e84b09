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
class FavoriteModelToFavoriteViewModelMapper (private val columnCount: Int): Mapper<FavoriteModel, List<ItemWrapperViewModel<FavoriteHeaderViewModel, BrochureViewModel>>> {

    /**
     * The header shows "too many" only when brochures exceed the column count, e.g. 5 brochures in
     * 3 columns gives true, 3 in 3 gives false.
     */
    private fun mapToFavoriteHeaderViewModel(favorite: FavoriteModel, itemsAvailable: Int, columns: Int): FavoriteHeaderViewModel {
        val tooManyToShow = itemsAvailable > columns

        return FavoriteHeaderViewModel(
                headerTitle = favorite.subject,
                tooManyToShow = tooManyToShow,
                type = favorite.type.name,
                identifier = favorite.value
        )
    }

    /**
     * Brochures whose publisherName equals the subject move to the front. Collections.sort is
     * stable, so order within each group is kept. The list is sorted in place, changing the
     * model's own list.
     */
    private fun sortByManufacturer(subject: String, favoriteResultList: MutableList<FavoriteBrochureModel>){
        Collections.sort(favoriteResultList) { left, right ->
            when {
                left.publisherName != subject && right.publisherName == subject -> 1
                left.publisherName == subject && right.publisherName != subject -> -1
                else -> 0
            }
        }
    }

    fun mapToBrochureViewModel(favorite: FavoriteModel, favoriteResult: FavoriteBrochureModel) = BrochureViewModel(
            id = favoriteResult.brochureId,
            page = favoriteResult.page,
            publisherId = favoriteResult.publisherId,
            retailerId = favoriteResult.publisherName,
            retailerName = "unknown publisher type - could be multiple",
            previewImage = favoriteResult.previewImage,
            publishDate = DateHelper.dateInFormat().format(favoriteResult.publishedFrom),
            dateFrom = favoriteResult.validFrom,
            dateTo = favoriteResult.validUntil,
            screenTitle = favorite.locality,
            screenLat = favorite.lat,
            screenLng = favorite.lng,
            screenPageNumber = favoriteResult.page,
            hideValidity = favoriteResult.shouldHideValidity,
            isDynamic = favoriteResult.brochureType == BrochureType.DYNAMIC,
            placementId = "ad_placement__favorites",
            adFormat = MediaPackagesManager.brochureAdFormat(favoriteResult.page),
            featureName = FeatureName.Favorites
    )

    override fun map(from: FavoriteModel): List<ItemWrapperViewModel<FavoriteHeaderViewModel, BrochureViewModel>> {
        // Sorting must come first so that matching brochures fill the limited row.
        sortByManufacturer(from.subject, from.brochures)
        val casbahItems = mutableListOf<ItemWrapperViewModel<FavoriteHeaderViewModel, BrochureViewModel>>()
        // Shows at most columnCount brochures: 2 brochures with 4 columns gives 2, and an empty
        // list gives only the header.
        val maxColumns = kotlin.math.min(from.brochures.size, columnCount)
        val casbahHeader = mapToFavoriteHeaderViewModel(from, from.brochures.size, columnCount)
        // The header is always the first item, even when there are no brochures.
        casbahItems.add(ItemWrapperViewModel.fromHeader(casbahHeader))

        (0 until maxColumns).map {
            mapToBrochureViewModel(from, from.brochures[it])
        }.forEach {
            casbahItems.add(ItemWrapperViewModel.fromFavorite(it))
        }
        return casbahItems
    }
}
