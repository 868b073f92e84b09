/*
 * Renders regular favorite brochures by forwarding holder creation and binding to a
 * BrochureAdapter. The adapter is set up as for brand brochures but in its default card mode. It
 * also receives getters for the item's favorite id, a key string derived from that id, and the
 * item's parent favorite type. Only New and ExpiringSoon badges are allowed, unread status is
 * kept, the source is always Favorites, and each item's top padding is applied whenever it is set
 * on a holder.
 */
package app.brochure.delegate

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import analytics.ScreenName
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.Badge
import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrochureState
import app.impression.ImpressionTracker
import brochure.list.BrochureAdapter
import brochure.list.BrochureAdapter.BrochureViewHolder
import image.ImageBinder
import app.logging.Logger

internal class FavoriteBrochureListDelegate(
    onImageClickListener: ImageBinder<FavoriteBrochureState>,
    impressionTracker: ImpressionTracker
) : AdapterDelegate<FavoriteState> {
    /**
     * Created once per delegate and reused for every holder this delegate creates and binds.
     */
    private val delegate = BrochureAdapter(
        onImageClickListener,
        { logUnsupportedLocation(it) },
        impressionTracker,
        { favoritesSource() },
        allowedBadges = arrayOf(Badge.New, Badge.ExpiringSoon),
        onItemSet = { item: FavoriteBrochureState, viewHolder: BrochureViewHolder<FavoriteBrochureState> ->
                bindItemToHolder(item, viewHolder)
            },
        favoriteIdGetter = { item -> item.favoriteId },
        favoriteStringGetter = { buildFavoriteKey(it) },
        favoriteTypeGetter = { getRegion(it) },
        hasUnreadStatus = true
    )

    override fun isForModel(adapterModel: FavoriteState): Boolean = adapterModel is FavoriteBrochureState

    /**
     * Any holder that is not a BrochureViewHolder yields null. A BrochureViewHolder holding some
     * other state type makes the cast throw.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? = (viewHolder as? BrochureViewHolder<*>)?.item as FavoriteBrochureState?

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = delegate.createViewHolder(parent)

    /**
     * The unchecked cast relies on isForModel having matched FavoriteBrochureState before this
     * call.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: FavoriteState, payloads: List<Any>) =
        delegate.bindViewHolder(viewHolder, model as FavoriteBrochureState, payloads)

    private companion object {
        // The second adapter callback only logs a fixed message and ignores its item.
        fun logUnsupportedLocation(item: FavoriteBrochureState) = Logger.log("Favorite brochures don't have location button.")

        fun favoritesSource(): ScreenName = ScreenName.Favorites

        fun bindItemToHolder(
            item: FavoriteBrochureState,
            viewHolder: BrochureViewHolder<FavoriteBrochureState>
        ) = with(viewHolder) {
            // Re-applied on every item set, so a recycled holder never keeps the previous item's
            // padding.
            setTopPadding(item.topPadding)
        }

        // The key is a fixed prefix plus the id. For example, favoriteId 42 gives "-favorite-42",
        // and two items with the same id get the same key.
        fun buildFavoriteKey(item: FavoriteBrochureState): String = "-favorite-${item.favoriteId}"

        // Passes parentFavoriteType through unchanged as the adapter's favorite type.
        fun getRegion(item: FavoriteBrochureState): SearchTarget = item.parentFavoriteType
    }
}
