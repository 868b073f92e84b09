/*
 * Adapter delegate for the push-notification banner in the favorites list. Its holder hosts a
 * Compose view that draws FavoritesBanner with the allow and deny callbacks given to the
 * delegate's constructor. Each bind also registers the holder with the shared ImpressionTracker.
 * As an ImpressionViewHolder, the holder supplies an id, a view, a tracking payload and a debug
 * map. These are getters built from the current adapter position and the bound item, so each value
 * reflects the position at the moment it is read.
 */
package app.brochure.delegate

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import analytics.ScreenName
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComposeViewBinding
import app.favorites.state.FavoriteState
import app.impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import app.tracking.event.BasicUiImpression
import app.ui.favorites.FavoritesBanner
import app.ui.setComposeContent
import com.taltatia.util.ItemViewHolder

class PushBannerDelegate(
    private val impressionTracker: ImpressionTracker,
    private val onAllowClicked: () -> Unit,
    private val onDenyClicked: () -> Unit,
) : AdapterDelegate<FavoriteState> {

    class PushBannerViewHolder(
        private val binding: ComposeViewBinding,
        private val onAllowClicked: () -> Unit,
        private val onDenyClicked: () -> Unit,
    ) : ItemViewHolder<FavoriteState.FavoritePushNotificationBannerState>(binding.root),
        ImpressionViewHolder<BasicUiImpression> {

        /**
         * Set before the null check in bind, so binding null clears it; debugInfo and
         * getModelForViewHolder both read it.
         */
        override var item: FavoriteState.FavoritePushNotificationBannerState? = null
            private set

        /**
         * Rebuilt on every read, so the reported position follows moves of the holder rather than
         * the position at bind time.
         */
        override val trackingData: BasicUiImpression get() =
            BasicUiImpression(
                featureName = ScreenName.FavoritesPushNotificationBanner,
                listPosition = bindingAdapterPosition,
            )

        fun bind(state: FavoriteState.FavoritePushNotificationBannerState?) {
            item = state
            if (state == null) return

            // The content is replaced on every bind and takes nothing from the state, only the two
            // callbacks.
            binding.root.setComposeContent {
                FavoritesBanner(
                    onAllowClicked = onAllowClicked,
                    onDenyClicked = onDenyClicked,
                )
            }
        }

        /**
         * The id depends only on position, for example "push-banner-3" for a banner at index 3, so
         * the same banner at another index counts as a different impression.
         */
        override val impressionId: String get() =
            "push-banner-$bindingAdapterPosition"

        override val impressionView: View get() = itemView

        /**
         * Returns an empty map while no item is bound.
         */
        override val debugInfo get() = buildMap<String, String> {
            item?.let {
                put("id", it.id)
                put("title", "Push banner")
                put("position", bindingAdapterPosition.toString())
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ComposeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PushBannerViewHolder(binding, onAllowClicked, onDenyClicked)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FavoriteState,
        payloads: List<Any>,
    ) {
        // as? means a holder of another type is skipped with no bind and no tracking, while the
        // model cast inside remains unchecked.
        val vh = viewHolder as? PushBannerViewHolder
        vh?.let { h ->
            h.bind(model as FavoriteState.FavoritePushNotificationBannerState)
            // Tracking starts after bind so that item is already set when the tracker reads the
            // holder.
            h.trackWith(impressionTracker)
        }
    }

    /**
     * Unlike bindViewHolder, this cast is unchecked and throws for a holder of another type.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? =
        (viewHolder as PushBannerViewHolder).item

    override fun isForModel(adapterModel: FavoriteState): Boolean =
        adapterModel is FavoriteState.FavoritePushNotificationBannerState
}
