/*
 * Type and value pair implementing Favorable; the secondary constructor stores the enum's name as
 * the type.
 */
package com.taltatia.zenrorix.favorites.data

data class SimpleFavorable(override val favoriteType: String, override val favoriteValue: String) :
    Favorable {

    constructor(favoriteType: FavoriteType, favoriteValue: String) : this(
        favoriteType.name, favoriteValue
    )
}
