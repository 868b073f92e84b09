/*
 * Turns the use case's Resource stream into the plain LiveData values the carousel needs: whether
 * it is empty, whether it is loaded, and the list of items. The use case runs once, the first time
 * any of these is read, and it runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. Taps go to toggleFavorite, which passes the item to the favourites repository with a
 * fixed origin string.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.domain.usecase.GetSyteLorWithoutFavoritesItemsUseCase
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem

class SuggestedPublisherCarouselViewModel(
    getSyteLorWithoutFavoritesItemsUseCase: GetSyteLorWithoutFavoritesItemsUseCase,
    private val favoriteRepository: FavoriteRepository,
) : ViewModel() {

    /**
     * Lazy, so the use case starts only when an observer first asks for data, and it is not
     * started again on later reads.
     */
    private val syteLorWithoutFavorites: LiveData<Resource<List<SuggestedPublisherItem>>> by lazy {
        getSyteLorWithoutFavoritesItemsUseCase.run(viewModelScope)
    }

    val empty: LiveData<Boolean>
        get() = syteLorWithoutFavorites.map {
            // Examples: an error gives true, a loaded empty list gives true, a loaded list of
            // three gives false, and any other state gives false.
            it is Resource.ErrorResource
                    || it is Resource.LoadedResource && it.data.isEmpty()
        }

    val loaded: LiveData<Boolean>
        get() = syteLorWithoutFavorites.map {
            it is Resource.LoadedResource
        }

    val suggestedPublisherItems: LiveData<List<SuggestedPublisherItem>>
        get() = syteLorWithoutFavorites.map {
            // Any state other than loaded, such as loading or error, becomes an empty list. The
            // fragment reads an empty list as "not visible".
            if (it is Resource.LoadedResource) it.data else emptyList()
        }

    fun toggleFavorite(item: SuggestedPublisherItem, activity: Activity) {
        // The repository handles both adding and removing. The origin string records where the
        // favourite came from.
        favoriteRepository.privacyAwareToggleFavorite(
            FavoriteOriginType.FavoritesRetailerBubbles.getOriginString(),
            item,
            activity
        )
    }
}
