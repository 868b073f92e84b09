/*
 * Binds a favorite toggle on a card and remembers each toggle's checked state in a map keyed by
 * the favorable's type and value. Recycled holders therefore show the state last chosen for their
 * new item, not the state left over from their previous item.
 */
package com.taltatia.zenrorix.cards

import android.view.View

import com.taltatia.common.cards.FavoriteAndLocationCardHolderBindable
import com.taltatia.zenrorix.favorites.FavoriteButton
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.favorites.data.FavoriteType

class CardFavoriteBinderImpl : CardFavoriteBinder {

    /**
     * Lives as long as this binder, so the remembered states are shared across every card it
     * binds.
     */
    internal val favoriteCache = mutableMapOf<String, Boolean>()

    override fun bind(brochureCardViewHolder: FavoriteAndLocationCardHolderBindable, favorable: Favorable) {
        brochureCardViewHolder.favoriteButton.visibility = View.VISIBLE
        brochureCardViewHolder.progressBar.visibility = View.GONE
        // Throws ClassCastException if the bound view is not a FavoriteButton.
        val favoriteButton = brochureCardViewHolder.favoriteButton as FavoriteButton
        val favoriteKey = favorable.toKeyString()

        // Remove the listener so that restoring isChecked with `setChecked(...)` doesn't trigger it
        favoriteButton.setOnCheckedChangeListener(null)
        // A missing key reads as null, which the comparison turns into false, so never-toggled
        // items start unchecked.
        favoriteButton.isChecked = favoriteCache[favoriteKey] == true

        // Remember the checked state per favorite key
        favoriteButton.setOnCheckedChangeListener { _, isChecked ->
            favoriteCache[favoriteKey] = isChecked
        }

        // Runs after the new listener is attached.
        favoriteButton.syncFavorite(
            FavoriteType.valueOf(favorable.favoriteType),
            favorable.favoriteValue
        )
    }
}
