/*
 * Adapts a list of favorite brochure results to BrochureCardCollection. Card code reads brochures
 * by position, while callers can still fetch the full result through the index operator; both
 * follow List indexing.
 */
package com.taltatia.zenrorix.brochures

import com.taltatia.common.cards.BrochureCardCollection
import com.taltatia.common.network.model.Brochure
import com.taltatia.zenrorix.favorites.FavoriteBrochureResult

class FavoriteBrochureList(private val favoriteBrochures: List<FavoriteBrochureResult>) : BrochureCardCollection {
    operator fun get(position: Int): FavoriteBrochureResult = favoriteBrochures[position]

    override fun getBrochure(position: Int): Brochure = favoriteBrochures[position].brochure

    override fun size(): Int = favoriteBrochures.size
}
