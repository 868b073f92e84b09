/*
 * Puts either a favorites header or a brochure into one type, so both kinds of row can share a
 * single list and be told apart by isGroupHeader.
 */
package com.taltatia.zenrorix.favorites.view

import com.taltatia.zenrorix.brochures.BrochureViewModel

/**
 * The constructor is private, so callers must use the two factories, which set exactly one of
 * groupHeader and favorite.
 */
data class ItemWrapperViewModel private constructor(val groupHeader: FavoriteHeaderViewModel?,
                                                    val favorite: BrochureViewModel?) {

    companion object {
        @JvmStatic
        fun fromHeader(headerViewModel: FavoriteHeaderViewModel): ItemWrapperViewModel {
            return ItemWrapperViewModel(headerViewModel, null)
        }

        @JvmStatic
        fun fromFavorite(favorite: BrochureViewModel): ItemWrapperViewModel {
            return ItemWrapperViewModel(null, favorite)
        }
    }

    val isGroupHeader: Boolean = groupHeader != null

}
