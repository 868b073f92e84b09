/*
 * Draws each brand brochure card inside the brand carousel by forwarding holder creation and
 * binding to a BrochureAdapter in BrandCarousel card mode. That adapter shows only the New and
 * ExpiringSoon badges, keeps unread status, and reports Favorites as its source. Its onItemSet
 * hook applies each item's top padding to the card.
 */
package app.brochure.delegate

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import analytics.ScreenName
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.Badge
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrandBrochureState
import app.impression.ImpressionTracker
import brochure.list.BrochureAdapter
import brochure.list.BrochureAdapter.BrochureViewHolder
import com.taltatia.feature.brochures.ui.BrochureCardView
import image.ImageBinder
import app.logging.Logger

internal class FavoriteBrochureDelegate(
    impressionTracker: ImpressionTracker,
    onImageClickListener: ImageBinder<FavoriteBrandBrochureState>
) : AdapterDelegate<FavoriteState> {
    /**
     * Built once per delegate. Because BrandCarouselViewHolder creates one delegate per carousel,
     * each carousel has its own BrochureAdapter.
     */
    private val brochureAdapter = BrochureAdapter(
        onImageClickListener,
        { logUnsupportedLocation(it) },
        impressionTracker,
        { favoritesSource() },
        allowedBadges = arrayOf(Badge.New, Badge.ExpiringSoon),
        brochureCardMode = BrochureCardView.BrochureCardMode.BrandCarousel,
        onItemSet = { item: FavoriteBrandBrochureState, viewHolder: BrochureViewHolder<FavoriteBrandBrochureState> ->
                bindItemToHolder(item, viewHolder)
            },
        hasUnreadStatus = true
    )

    override fun isForModel(adapterModel: FavoriteState): Boolean = adapterModel is FavoriteBrandBrochureState

    /**
     * Any holder that is not a BrochureViewHolder yields null. A BrochureViewHolder whose item is
     * of another state type makes the cast throw.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? = (viewHolder as? BrochureViewHolder<*>)?.item as FavoriteBrandBrochureState?

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = brochureAdapter.createViewHolder(parent)

    /**
     * The unchecked cast assumes the manager routed only FavoriteBrandBrochureState models here.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: FavoriteState, payloads: List<Any>) =
        brochureAdapter.bindViewHolder(viewHolder, model as FavoriteBrandBrochureState, payloads)

    private companion object {
        // Only writes a fixed log line. The item is ignored.
        fun logUnsupportedLocation(item: FavoriteBrandBrochureState) = Logger.log("Favorite brochures don't have location button.")

        fun favoritesSource(): ScreenName = ScreenName.Favorites

        fun bindItemToHolder(
            item: FavoriteBrandBrochureState,
            viewHolder: BrochureViewHolder<FavoriteBrandBrochureState>
        ) = with(viewHolder) {
            // Runs whenever the adapter sets an item, so the padding always matches the current
            // item.
            setTopPadding(item.topPadding)
        }
    }
}
