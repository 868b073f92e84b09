/*
 * Shows a grid of brochures similar to the current one on the brochure viewer's last page, driven
 * by an injected presenter. Construction injects dependencies, sets up a vertical grid, then binds
 * itself to the presenter and starts it. loadContent asks the presenter for similar brochures, and
 * they come back through showSimilarBrochures, which attaches and fills the lazily built adapter.
 * Taps reported by the adapter arrive in openBrochure, which launches the viewer for the chosen
 * brochure with a shared-element transition, and onDestroy hands teardown to the presenter.
 */
package com.taltatia.zenrorix.sio.last_page.framed

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import app.ui.findActivity
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.brochures.BrochureThumbnailView
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.sio.last_page.LastPageContract
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.zenrorix.tracking.MediaPackagesManager

import fr.taltatia.android.R

import javax.inject.Inject

class SimilarBrochuresLastPageViewHolder(
    val context: Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView), LastPageContract.View, SimilarBrochuresAdapter.ContainerActions {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: LastPageContract.Presenter

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    lateinit var impressionTracker: ImpressionTracker

    val recyclerView: RecyclerView = itemView.findViewById(R.id.lastPageRecyclerView)

    /**
     * Lazy, because its arguments are lateinit fields that only exist after injection in init; it
     * is first read in showSimilarBrochures or refreshFavoritesInfo, both of which run after
     * construction.
     */
    val adapter by lazy { SimilarBrochuresAdapter(imageLoader, favoriteRepository, this, impressionTracker) }

    init {
        // Must run first: the lateinit fields read below (presenter) and later (adapter arguments)
        // throw if accessed before injection.
        AppDependencyInjection.getComponent(context).inject(this)

        // The column count comes from resources, so it can differ by screen configuration.
        val columnCount = context.resources.getInteger(R.integer.grid_columns)
        val layoutManager = GridLayoutManager(context, columnCount)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        // The view is registered before init, so the presenter already holds this holder when init
        // runs.
        presenter.setView(this)
        presenter.init()
    }

    override fun refreshFavoritesInfo() {
        // When nothing is laid out both positions are NO_POSITION (-1), so the range is just -1,
        // whose lookup returns null and is dropped by filterIsInstance. With first 4 and last 9,
        // six positions are examined.
        val first = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        val last = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()

        /**
         * Do not redraw all items, instead collect visible entries for which we should refresh favorite state and
         * only refresh acquired visible indexes
         */
        (first..last).map { recyclerView.findViewHolderForLayoutPosition(it) }
                .filterIsInstance<SimilarBrochuresAdapter.ViewHolder>()
                // Keep only items whose progress indicator is shown
                .filter { it.progress.visibility == View.VISIBLE }
                .forEach { adapter.notifyItemChanged(it.adapterPosition) }
    }

    fun loadContent(brochure: BrochureViewModel) {
        presenter.loadSimilarBrochures(brochure)
    }

    override fun onDestroy() {
        presenter.destroy()
    }

    override fun showSimilarBrochures(similarBrochures: List<SimilarBrochuresViewModel>) {
        // The adapter is attached only once data arrives, not in init, so an empty grid has no
        // adapter until then.
        recyclerView.adapter = adapter
        adapter.brochures = similarBrochures
        // A full refresh, since the whole list is replaced rather than individual items changed.
        adapter.notifyDataSetChanged()
    }

    override fun openBrochure(previewImageView: ImageView, brochure: SimilarBrochuresViewModel) {
        // If no activity can be found from the view, nothing is launched and the tap is ignored.
        previewImageView.findActivity()?.also { activity ->
            val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, previewImageView, "last_page")
            // The URL actually loaded into the thumbnail is preferred, so the transition starts
            // from the image on screen. The model's URL is used when the view is not a
            // BrochureThumbnailView or has nothing loaded.
            val previewUrl = (previewImageView as? BrochureThumbnailView)?.lastLoadedImageUrl ?: brochure.previewImageUrl

            // The transition name "last_page" must match the one given to
            // makeSceneTransitionAnimation above, or the shared-element animation cannot pair the
            // views.
            val intent = QuameBexIntentBuilder()
                    .setBrochureId(brochure.brochureId)
                    .setPageCount(brochure.pageCount)
                    .setPageType("LastPageDisplay")
                    .setDynamicBrochure(brochure.isDynamic)
                    .setPreviewUrl(previewUrl)
                    .setTransitionName("last_page")
                    .setSourceAdFormat(brochure.format ?: MediaPackagesManager.brochureAdFormat(0))
                    .setSourcePlacement(brochure.placement ?: "ad_placement__last_page_display")
                    .setSourceElement("brochure")
                    .setSourceFeature("brochure_viewer_last_page_display")
                    .setCameFrom(QuameBexIntentBuilder.CameFrom.OtherBrochure)
                    .build(activity)

            // The options bundle carries the scene transition to the launched activity.
            ContextCompat.startActivity(activity, intent, activityOptions.toBundle())
        }
    }
}
