/*
 * Combines a shelf content stream with the favorites list into one LiveData whose brochure items
 * carry favorite flags matching that list. run forwards non-loaded shelf resources unchanged, and
 * on the first loaded result it also subscribes to favorites, so a later change in either source
 * reruns mergeSources. mergeSources rebuilds the list through getFavoriteItemModel and posts
 * either the merged list or an error.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData

import com.taltatia.zenrorix.favorites.domain.usecase.GetFavoritesUseCase
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.repository.favorites.FavoriteModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfBrochureItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfPremiumCarousel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting

import kotlinx.coroutines.CoroutineScope

class GetShelfContentWithFavoritesUseCase(
        private val getShelfContentUseCase: GetShelfContentUseCase,
        private val getFavoritesUseCase: GetFavoritesUseCase
) {

    /**
     * An item counts as favorite when some favorite's type name equals its favoriteType and either
     * the values match or the favorite's publisherId is non-null and equals the item's.
     */
    private fun getFavoriteItemModel(
            favorites: List<FavoriteModel>,
            shelfItemModel: ShelfBrochureItemModel
    ): ShelfBrochureItemModel {
        val isFavorite = favorites.find { favorite ->
            favorite.type.name == shelfItemModel.favoriteType
                    && (favorite.value == shelfItemModel.favoriteValue || (favorite.publisherId
                    != null && favorite.publisherId == shelfItemModel.publisherId))
        } != null
        // A copy is made only when the flag actually changes, so unchanged items keep their
        // identity.
        return if (shelfItemModel.isFavorite != isFavorite) {
            shelfItemModel.copy(isFavorite = isFavorite)
        } else {
            shelfItemModel
        }
    }

    private fun mergeSources(
        shelfItems: List<ShelfListItemModel>,
        favorites: List<FavoriteModel>,
        sink: MediatorLiveData<Resource<List<ShelfListItemModel>>>,
    ) {
        val collection = ArrayList<ShelfListItemModel>(shelfItems.size)
        // Each input item yields exactly one output item in the same order: a brochure, a carousel
        // and any other item give three items, and only the first two can change.
        for (shelfItem in shelfItems)
            collection.add(
                when (shelfItem) {
                    is ShelfBrochureItemModel -> getFavoriteItemModel(favorites, shelfItem)
                    is ShelfPremiumCarousel -> shelfItem.copy(
                        shelfBrochureItemModel = getFavoriteItemModel(
                            favorites,
                            shelfItem.shelfBrochureItemModel
                        )
                    )
                    else -> shelfItem
                }

            )
        // An empty shelf list is reported as an error, not as an empty loaded list.
        if (collection.isEmpty()) {
            sink.postValue(Resource.ErrorResource("Error loading brochures..", ""))
        } else {
            sink.postValue(Resource.LoadedResource(collection))
        }
    }

    fun run(
        scope: CoroutineScope,
        sorting: ShelfSorting,
        isRefreshing: Boolean = false,
    ): LiveData<Resource<List<ShelfListItemModel>>> {
        val liveData = MediatorLiveData<Resource<List<ShelfListItemModel>>>()
        val shelfContent = getShelfContentUseCase.run(
            scope,
            sorting = sorting,
            isRefreshing = isRefreshing
        )
        // Stops the favorites source from being added again, since this handler runs on every
        // loaded shelf emission.
        var addedFavorites = false
        val favorites = getFavoritesUseCase.run()
        liveData.addSource(
            shelfContent,
            object : Observer<Resource<List<ShelfListItemModel>>> {
                override fun onChanged(resource: Resource<List<ShelfListItemModel>>) {
                    if (resource is Resource.LoadedResource) {
                        if (!addedFavorites) {
                            addedFavorites = true
                            // If favorites is null, the elvis returns from onChanged here, after
                            // the flag is already set, so nothing is posted for this result.
                            liveData.addSource(
                                favorites ?: return,
                                object : Observer<List<FavoriteModel>> {
                                    override fun onChanged(list: List<FavoriteModel>) {
                                        // Favorites changes are merged only while the shelf value
                                        // is loaded and are ignored during loading or error
                                        // states.
                                        if (shelfContent.value !is Resource.LoadedResource<*>) return
                                        ((shelfContent.value as Resource.LoadedResource<*>).data as? List<ShelfListItemModel>)?.let { shelfList ->
                                            mergeSources(shelfList, list, liveData)
                                        }
                                    }
                                },
                            )
                        }
                        // Until favorites has a value, the elvis returns without posting, and the
                        // favorites observer does the merge once a value arrives.
                        mergeSources(
                            resource.data,
                            favorites?.value ?: return,
                            liveData,
                        )
                    } else {
                        // Loading and error resources pass through unchanged.
                        liveData.postValue(resource)
                    }
                }
            },
        )

        return liveData
    }
}
