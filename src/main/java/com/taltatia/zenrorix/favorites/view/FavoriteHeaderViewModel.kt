/*
 * Holds a header's text and overflow flag, and serves as a Favorable through its type and value.
 */
package com.taltatia.zenrorix.favorites.view

import com.taltatia.zenrorix.favorites.data.Favorable

data class FavoriteHeaderViewModel(
    val text: String,
    val hasOverflow: Boolean,
        override val favoriteType: String,
        override val favoriteValue: String) : Favorable
