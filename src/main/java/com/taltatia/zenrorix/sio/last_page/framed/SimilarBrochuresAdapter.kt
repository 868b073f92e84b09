/*
 * Shows a list of similar brochures as cards with a title, expiry text, cover image and favorite
 * button, and reports each card to an impression tracker. The host assigns brochures and the
 * adapter binds each entry into a recycled ViewHolder. A tap on the cover goes to
 * ContainerActions.openBrochure, and a tap on favorite swaps the button for a progress bar and
 * asks favoriteRepository to toggle through the hosting activity. favoriteCache, keyed by
 * favoriteValue, keeps checked states across recycled holders. The ViewHolder recomputes its
 * trackingId whenever its model is set and builds a BrochureImpression on demand.
 */
package com.taltatia.zenrorix.sio.last_page.framed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import app.ui.findActivity
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.favorites.FavoriteButton
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.tracking.events.BrochureImpression

import fr.taltatia.android.R

class SimilarBrochuresAdapter(
        private val imageLoader: ImageLoader,
        val favoriteRepository: FavoriteRepository,
        val containerActions: ContainerActions,
        private val impressionTracker: ImpressionTracker)
    : RecyclerView.Adapter<SimilarBrochuresAdapter.ViewHolder>() {

    /**
     * Null and empty both give zero items. Assigning this does not notify the adapter, so a redraw
     * must be requested separately.
     */
    var brochures: List<SimilarBrochuresViewModel?>? = null

    /**
     * Entries are only added, never removed, and brochures with the same favoriteValue share one
     * checked state.
     */
    private val favoriteCache: MutableMap<String, Boolean> = LinkedHashMap()

    override fun getItemCount(): Int {
        return brochures?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null entry still gets a holder and impression registration, but its views are left as
        // they were.
        val similarBrochuresViewModel = brochures?.get(position)
        // Assigned first because the setter also recomputes trackingId.
        holder.similarBrochuresViewModel = similarBrochuresViewModel

        if (similarBrochuresViewModel != null) {

            // populate fields with values
            holder.title.text = similarBrochuresViewModel.title
            holder.validity.text = similarBrochuresViewModel.expirationText

            // Reset on every bind because a recycled holder may still show the spinner from an
            // earlier favorite click.
            holder.progress.visibility = View.INVISIBLE

            //load image
            imageLoader.loadUrl(similarBrochuresViewModel.coverImageUrl, holder.image, true)

            holder.image.setOnClickListener { view -> containerActions.openBrochure(view as ImageView, similarBrochuresViewModel) }

            //load image
            imageLoader.loadUrl(similarBrochuresViewModel.coverImageUrl, holder.image, true)

            val favoriteValue = similarBrochuresViewModel.favoriteValue

            // Cache values for fav buttons as they might get reused.
            holder.favoriteButton.setOnCheckedChangeListener(null)
            // The listener was cleared just above, so restoring the cached state does not write
            // back into the cache. A missing key reads as unchecked.
            holder.favoriteButton.isChecked = favoriteCache[favoriteValue] == true
            holder.favoriteButton.setOnCheckedChangeListener { _, isChecked -> favoriteCache[favoriteValue] = isChecked }

            // Show the fav button and start the sync process to show the correct icon.
            holder.favoriteButton.visibility = View.VISIBLE
            // valueOf throws IllegalArgumentException when favoriteType does not match a
            // FavoriteType constant name.
            holder.favoriteButton.syncFavorite(FavoriteType.valueOf(similarBrochuresViewModel.favoriteType), similarBrochuresViewModel.favoriteValue)
            holder.favoriteButton.setOnClickListener {

                // Show progress bar and hide fav button
                holder.progress.visibility = View.VISIBLE
                // The button stays hidden until a later bind makes it visible again.
                holder.favoriteButton.visibility = View.INVISIBLE

                // If the clicked view has no activity, no toggle request is made.
                it.findActivity()?.let { activity ->
                    favoriteRepository.privacyAwareToggleFavorite(FavoriteOriginType.BrochureCard.getOriginString(), similarBrochuresViewModel, activity)
                }
            }
        }

        // register view for impression tracking
        holder.registerWith(impressionTracker)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.brochure_last_page_item, parent, false))
    }

    interface ContainerActions {
        fun openBrochure(previewImageView: ImageView, brochure: SimilarBrochuresViewModel)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), SimilarBrochuresViewHolder, ImpressionViewHolder<BrochureImpression> {

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        val image = itemView.findViewById<ImageView>(R.id.similarBrochureImage)
        val title = itemView.findViewById<TextView>(R.id.similarBrochureItemTitle)
        val validity = itemView.findViewById<TextView>(R.id.similarBrochureItemValidity)
        val favoriteButton = itemView.findViewById<FavoriteButton>(R.id.similarBrochureItemFavouriteAddButton)
        val progress = itemView.findViewById<ProgressBar>(R.id.similarBrochureItemProgress)

        override var similarBrochuresViewModel: SimilarBrochuresViewModel? = null
            set(similarBrochuresViewModel) {
                field = similarBrochuresViewModel
                // For example, featureName "similar" and brochureId 42 give "similar-brochure-42".
                // A null model gives "null-brochure-null" because toString on null yields "null".
                trackingId = similarBrochuresViewModel?.featureName.toString() + "-brochure-" + similarBrochuresViewModel?.brochureId
            }

        override var trackingData: BrochureImpression?
            get() = similarBrochuresViewModel?.let {
                // adapterPosition is read on each access, so it reflects the current list
                // position, or NO_POSITION while the holder is detached.
                BrochureImpression(it.brochureId, adapterPosition, it.publisherId, it.isDynamic, it.featureName, it.format, it.placement)
            }
            set(_) {
            }

        override var impressionView: View = itemView
        override var trackingId: String = ""

        /**
         * Each access rebuilds trackingData three times, once for each key that reads it.
         */
        override val debugInfo: Map<String, String>
            get() = mapOf(
                    "title" to similarBrochuresViewModel?.title.toString(),
                    "brochureId" to trackingData?.brochureId.toString(),
                    "listPosition" to trackingData?.shelfPosition.toString(),
                    "adFormat" to trackingData?.format.toString())
    }
}
