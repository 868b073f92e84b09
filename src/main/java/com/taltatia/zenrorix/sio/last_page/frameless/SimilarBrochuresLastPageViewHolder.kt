/*
 * Hosts the similar-brochures grid and serves as both the last-page contract view and the
 * adapter's container. Construction injects dependencies, builds the adapter, registers with the
 * presenter and then starts it. The presenter supplies data through showSimilarBrochures and asks
 * for favorite updates through refreshFavoritesInfo. Opening a brochure builds an intent that
 * carries the shared transition name "last_page".
 */
package com.taltatia.zenrorix.sio.last_page.frameless

import android.content.Context
import android.view.View

import androidx.core.app.b
import androidx.core.content.a
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.imageloader.ImageLoader
import com.taltatia.common.navigation.QuameBexIntentBuilder
import app.ui.findActivity
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.brochures.BrochureThumbnailView
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.sio.last_page.LastPageContract

import fr.taltatia.android.R

import javax.inject.Inject

class SimilarBrochuresLastPageViewHolder(
        val context: Context,
        view: View) : RecyclerView.B(view), LastPageContract.View, SimilarBrochuresAdapter.ContainerActions {

    /**
     * The number of grid columns comes from a resource integer.
     */
    val recyclerView = view.findViewById<RecyclerView>(R.id.lastPageRecyclerView)
    val adapter: SimilarBrochuresAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    lateinit var presenter: LastPageContract.Presenter

    init {
        // Injection must run before the adapter is built, because reading a lateinit field earlier
        // throws UninitializedPropertyAccessException.
        AppDependencyInjection.getComponent(context).inject(this)
        val columns = context.resources.getInteger(R.integer.grid_columns)
        recyclerView.a(GridLayoutManager(context, columns).also {
            it.orientation = LinearLayoutManager.VERTICAL
        })

        adapter = SimilarBrochuresAdapter(imageLoader, favoriteRepository, this)

        // The view is registered before init, so the presenter has a target once it starts.
        presenter.setView(this)
        presenter.init()
    }

    override fun onDestroy() {
        presenter.destroy()
    }

    override fun openBrochure(previewImageView: BrochureThumbnailView, brochure: SimilarBrochuresViewModel) {
        // Nothing happens when the thumbnail has no activity.
        previewImageView.findActivity()?.let { activity ->
            val options = b.a(activity, previewImageView, "last_page")
            // The last loaded image URL goes along as the preview, so the opened viewer can show
            // it at once.
            val previewUrl = previewImageView.getLastLoadedImageUrl()
            val intent = QuameBexIntentBuilder()
                    .setBrochureId(brochure.getBrochureId())
                    .setPageCount(brochure.getPageCount())
                    .setPageType("LastPageDisplay")
                    .setDynamicBrochure(brochure.getDynamic())
                    .setPreviewUrl(previewUrl)
                    .setTransitionName("last_page")
                    .build(activity)
            a.a(activity, intent, options.a())
        }
    }

    /**
     * Only visible cells whose spinner is showing, meaning a toggle is pending, are rebound; for
     * example, with positions 2 to 7 visible and a spinner at 4, only position 4 is notified, and
     * its rebind hides the spinner again.
     */
    override fun refreshFavoritesInfo() {
        ((recyclerView.m() as GridLayoutManager).findFirstVisibleItemPosition()..(recyclerView.m() as GridLayoutManager).findLastVisibleItemPosition()).mapNotNull {
            recyclerView.c(it)
        }.filterIsInstance<SimilarBrochuresAdapter.ViewHolder>()
                .filter { it.progress.visibility == View.VISIBLE }
                .forEach {
                    adapter.notifyItemChanged(it.adapterPosition)
                }
    }

    override fun showSimilarBrochures(similarBrochures: List<SimilarBrochuresViewModel>) {
        // The adapter is attached only when data first arrives; each call replaces the whole list
        // and rebinds every cell.
        recyclerView.a(adapter)
        adapter.brochures = similarBrochures
        adapter.notifyDataSetChanged()
    }

}
