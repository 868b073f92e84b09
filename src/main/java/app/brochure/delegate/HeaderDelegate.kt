/*
 * Adapter delegate that handles the header entry of a favorites list and draws it with an inflated
 * stats layout. The adapter uses isForModel to route FavoriteHeaderState models here, and
 * createViewHolder inflates the layout without attaching it to the parent. bindViewHolder passes
 * the model to the holder, which keeps it so getModelForViewHolder can return it later.
 */
package app.brochure.delegate

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.SimpleFavorable
import app.databinding.FavoriteStatsBinding
import app.favorites.state.FavoriteState
import app.impression.ImpressionSection

class HeaderDelegate : AdapterDelegate<FavoriteState> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            FavoriteStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    /**
     * Both casts are unchecked, so this relies on the adapter passing only holders made by
     * createViewHolder and models accepted by isForModel; payloads are ignored, so every rebind
     * redraws the whole header.
     */
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FavoriteState,
        payloads: List<Any>,
    ) {
        (viewHolder as HeaderViewHolder).bind(model as FavoriteState.FavoriteHeaderState)
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FavoriteState? {
        return (viewHolder as HeaderViewHolder).model
    }

    override fun isForModel(adapterModel: FavoriteState): Boolean {
        return adapterModel is FavoriteState.FavoriteHeaderState
    }

    class HeaderViewHolder(private val binding: FavoriteStatsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the last state given to bind, including null, and is read back by
         * getModelForViewHolder.
         */
        var model: FavoriteState.FavoriteHeaderState? = null
            private set

        private fun applyTopPadding(topPadding: Int) {
            // Sets all four paddings, so any left, right or bottom padding from the layout is
            // replaced by zero.
            binding.root.setPadding(0, topPadding, 0, 0)
        }

        fun bind(state: FavoriteState.FavoriteHeaderState?) {
            model = state
            // The model is stored before this check, so binding null clears it but leaves the
            // views showing the previous content.
            if (state == null) return

            with(binding) {
                text1.text = state.title
                text2.text = state.locality
                text3.visibility =
                    if (state.showNoBrochuresText) View.VISIBLE else View.GONE

                favoriteButton.favorable =
                    SimpleFavorable(
                        state.favoriteType,
                        state.favoriteValue,
                    )
                // The title is used both as the visible heading and as the favorite button's name.
                favoriteButton.favorableName = state.title
                favoriteButton.source = ImpressionSection.FavoritesHeadline
                applyTopPadding(state.topPadding)
            }
        }
    }
}
