package com.taltatia.common.cards

import android.view.View
import android.widget.TextView

/**
 * The base view holder for cards that are populated with location (or distance) info and a
 * favorite icon.
 */
interface FavoriteAndLocationCardHolderBindable {
    val progressBar: View
    /**
     * A TextView, so binders can put the location or distance text on the button itself.
     */
    val locationButton: TextView
    val favoriteButton: View
}
