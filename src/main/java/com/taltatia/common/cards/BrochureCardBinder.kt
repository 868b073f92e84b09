/*
 * Declares how a card holder is filled from a brochure model, with the validity text bound
 * separately; the model adds an id, validity dates and publisher data to a preview image URL.
 */
package com.taltatia.common.cards

import android.widget.TextView

import java.time.LocalDateTime

interface BrochureCardBinder {
    fun bind(
        brochureCardViewHolder: CardHolderBindable,
        brochureCardModel: BrochureCardModel,
        highlightMalls: Boolean
    )

    fun bindValidity(validityTextView: TextView, brochureCardModel: BrochureCardModel)

    interface BrochureCardThumbnail {
        val previewImageUrl: String
    }

    interface BrochureCardModel : BrochureCardThumbnail {
        val id: Long
        /**
         * Both validity bounds are nullable, so a binder must allow either end to be missing.
         */
        val validFrom: LocalDateTime?
        val validUntil: LocalDateTime?
        val publishDate: String?
        val publisherName: String?
        val publisherId: Long
        val publisherType: String
        fun hideValidityText(): Boolean
    }
}
