/*
 * Inflates and binds the cards of the suggested publisher carousel, and it accepts every
 * SuggestedPublisherItem as its model. Setting the ViewHolder's item pushes the publisher into the
 * data binding and picks an icon URL that suits the screen size. The same setter points the card
 * and its favourite button at one onClick callback. getModelForViewHolder reads that same item
 * back, so the adapter can tell which publisher a holder shows.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.utils.BitmapUtils
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

import de.zenrorix.android.databinding.FavouriteSuggestedPublisherItemBinding

class SuggestedPublisherCarouselAdapterDelegate(
        private val onClick: (SuggestedPublisherItem) -> Unit,
) : AdapterDelegate<SuggestedPublisherItem> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            FavouriteSuggestedPublisherItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
        // The callback goes to each holder and is fired with the holder's current item when a tap
        // comes.
        return ViewHolder(binding, onClick)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder,
                                model: SuggestedPublisherItem,
                                payloads: List<Any>) {
        (viewHolder as ViewHolder).item = model
    }

    /**
     * Every item goes to this one delegate, because the carousel shows a single kind of card.
     */
    override fun isForModel(adapterModel: SuggestedPublisherItem): Boolean = true

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): SuggestedPublisherItem? =
        (viewHolder as ViewHolder).item

    class ViewHolder(
            private val binding: FavouriteSuggestedPublisherItemBinding,
            private val onClick: (SuggestedPublisherItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigning the item refreshes the whole card, so the holder needs no separate bind
         * method.
         */
        var item: SuggestedPublisherItem? = null
            set(value) {
                field = value
                binding.item = value
                binding.icon = value?.let(::scaledIcon)
                // The listeners read item when a tap comes, not at assignment time, so a tap after
                // rebinding acts on the newest item.
                binding.itemCard.setOnClickListener { onClick(item!!) }
                binding.favouriteButton.setOnClickListener { onClick(item!!) }
            }

        // Larger screens get the high resolution icon; an unknown size falls back to the small one.
        private fun scaledIcon(publisherItem: SuggestedPublisherItem): String =
            when (BitmapUtils.getRecommendedImageSize(binding.carouselItemImage.context, true)) {
                // For example, a LARGE or EXTRA_LARGE device gets the 448x314 URL, and SMALL or an
                // unknown size gets 224x157.
                BitmapUtils.ImageSize.LARGE, BitmapUtils.ImageSize.EXTRA_LARGE ->
                    publisherItem.icon_448x314
                else -> publisherItem.icon_224x157
            }
    }
}
