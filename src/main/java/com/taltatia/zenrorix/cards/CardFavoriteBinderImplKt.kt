/*
 * Joins favoriteType and favoriteValue with a hyphen to form the cache key.
 */
@file:JvmName("CardFavoriteBinderImplKt")

package com.taltatia.zenrorix.cards

import com.taltatia.zenrorix.favorites.data.Favorable

fun Favorable.toKeyString(): String {
    return this.favoriteType + "-" + this.favoriteValue
}
