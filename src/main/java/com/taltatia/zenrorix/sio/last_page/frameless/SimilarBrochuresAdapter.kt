/*
 * Binds similar-brochure view models into grid cells that show a thumbnail, a title, expiry text,
 * a favorite toggle and a progress spinner. A thumbnail click goes to
 * ContainerActions.openBrochure. A favorite click hides the toggle, shows the spinner and asks the
 * repository to toggle the favorite for the host activity. A map keyed by favorite value restores
 * each toggle's checked state when a recycled cell is bound again. Changes to brochures appear
 * only after the caller triggers a notify call.
 */
package com.taltatia.zenrorix.sio.last_page.frameless

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.imageloader.ImageLoader
import app.ui.findActivity
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.brochures.BrochureThumbnailView
import com.taltatia.zenrorix.favorites.FavoriteButton
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository

import fr.taltatia.android.R

/**
 * The adapter for the RecyclerView on the last brochure page.
 */
class SimilarBrochuresAdapter(
    private val imageLoader: ImageLoader,
    private val favoriteManager: FavoriteRepository,
    private val containerActions: ContainerActions
) : RecyclerView.Adapter<SimilarBrochuresAdapter.ViewHolder>() {

    /**
     * Null means nothing to display, and getItemCount then returns 0.
     */
    var brochures: List<SimilarBrochuresViewModel>? = null

    /**
     * Holds the last checked state for each favorite value, so a rebound cell shows the right
     * toggle; entries are never removed, and a missing key reads as unchecked.
     */
    private val favoriteCache = mutableMapOf<String, Boolean>()

    override fun getItemCount(): Int {
        return brochures?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        brochures?.get(position)?.let { brochure ->
            holder.title.text = brochure.getTitle()
            holder.validity.text = brochure.getExpirationText()
            // The spinner is hidden on every bind, so a rebind after a toggle ends the loading
            // state.
            holder.progress.visibility = View.INVISIBLE

            holder.image.setBrochureImage(imageLoader, brochure, null)
            // The view passed to the listener is holder.image itself, so the cast to
            // BrochureThumbnailView holds.
            holder.image.setOnClickListener { brochureImageView ->
                containerActions.openBrochure(brochureImageView as BrochureThumbnailView, brochure)
            }

            val favoriteKey = brochure.getFavoriteValue()
            with(holder.favoriteButton) {
                // The listener is cleared first because a recycled holder's old listener captured
                // the previous brochure's key, and setting isChecked would otherwise write this
                // brochure's state under that old key.
                setOnCheckedChangeListener(null)
                isChecked = favoriteCache[favoriteKey] == true
                setOnCheckedChangeListener { _, isChecked -> favoriteCache[favoriteKey] = isChecked }
                visibility = View.VISIBLE
                // FavoriteType.valueOf throws IllegalArgumentException if getFavoriteType returns
                // a name matching no constant.
                syncFavorite(FavoriteType.valueOf(brochure.getFavoriteType()), brochure.getFavoriteValue())
                setOnClickListener { favoriteButton ->
                    holder.progress.setVisibility(View.VISIBLE)
                    holder.favoriteButton.setVisibility(View.INVISIBLE)
                    favoriteButton.findActivity()?.let { activity ->
                        favoriteManager.privacyAwareToggleFavorite("LastPageDisplay", brochure, activity)
                    }
                }
            }
        }
    }
    /**
     * Every cell uses one layout; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.brochure_last_page_item_a, parent, false)
        return ViewHolder(view)
    }

    /**
     * Views are looked up once per holder and reused on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.B(itemView) {
        val image: BrochureThumbnailView = itemView.findViewById(R.id.similarBrochureImage)
        val title: TextView = itemView.findViewById(R.id.similarBrochureItemTitle)
        val validity: TextView = itemView.findViewById(R.id.similarBrochureItemValidity)
        val favoriteButton: FavoriteButton = itemView.findViewById(R.id.similarBrochureItemFavouriteAddButton)
        val progress: ProgressBar = itemView.findViewById(R.id.similarBrochureItemProgress)
    }

    interface ContainerActions {
        fun openBrochure(previewImageView: BrochureThumbnailView, brochure: SimilarBrochuresViewModel)
    }

}
