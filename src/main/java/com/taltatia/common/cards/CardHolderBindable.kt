package com.taltatia.common.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The card view holder that shows preview image and validity.
 */
interface CardHolderBindable {
    val previewImage: ImageView
    val titleView: TextView
    /**
     * May return null. Binders skip validity for holders without this view.
     */
    val validityView: TextView?
    val readStatus: ImageView
    val newStatus: ImageView
    val itemView: View
}
