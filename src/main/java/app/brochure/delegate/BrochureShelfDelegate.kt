/*
 * Turns a cover-state favorites entry into a shelf row: a horizontally paging list of brochure
 * cards with a page indicator, above a header built from the first brochure. The delegate claims
 * only FavoriteBrochureCoverState models and hands them to its view holder. The holder owns an
 * inner DelegateRecyclerViewAdapter driven by FavoriteBrochureCardDelegate, which gets the
 * tracker, the click binder and a lambda reading this row's position. Each bind resubmits the list
 * and refreshes the indicator and header.
 */
package app.brochure.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import app.brochure9.Badge
import app.brochure9.SimpleFavorable
import app.databinding.BrochureBottomSheetBinding
import app.favorites.state.FavoriteState
import app.impression.ImpressionSection
import app.impression.ImpressionTracker
import com.taltatia.util.ItemViewHolder
import image.ImageBinder

class BrochureShelfDelegate(
    private val impressionTracker: ImpressionTracker,
    private val onImageClickListener: ImageBinder<FavoriteState.FavoriteBrochureState>
) : AdapterDelegate<FavoriteState> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BrochureBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrochureShelfViewHolder(binding, impressionTracker, onImageClickListener)
    }

    /**
     * Only cover states reach bindViewHolder, so the unchecked model cast there holds.
     */
    override fun isForModel(adapterModel: FavoriteState): Boolean = adapterModel is FavoriteState.FavoriteBrochureCoverState

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: FavoriteState, payloads: List<Any>) {
        (viewHolder as? BrochureShelfViewHolder)?.bind(model as FavoriteState.FavoriteBrochureCoverState)
    }

    /**
     * Expects a holder made by createViewHolder, since the cast is unchecked; the result is null
     * until the first bind.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder) = (viewHolder as BrochureShelfViewHolder).item

    class BrochureShelfViewHolder(
        private val binding: BrochureBottomSheetBinding,
        impressionTracker: ImpressionTracker,
        onImageClickListener: ImageBinder<FavoriteState.FavoriteBrochureState>,
    ) : ItemViewHolder<FavoriteState.FavoriteBrochureCoverState>(binding.root) {

        override var item: FavoriteState.FavoriteBrochureCoverState? = null
        private val snapHelper = PagerSnapHelper()
        private val adapter = DelegateRecyclerViewAdapter(
            delegateManager = AdapterDelegateManager(
                FavoriteBrochureCardDelegate(
                    onImageClickListener,
                    impressionTracker,
                    { bindingAdapterPosition },
                    WindowSize.usableWindowWidth()
                )
            )
        )

        init {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@BrochureShelfViewHolder.adapter
                setHasFixedSize(true)
            }
            // The indicator and the list share one PagerSnapHelper instance, so both work from the
            // same snap helper.
            binding.indicator.attachToRecyclerView(binding.recyclerView, snapHelper)
            snapHelper.attachToRecyclerView(binding.recyclerView)
            binding.bottomCard.allowedBadges = arrayOf(Badge.New, Badge.ExpiringSoon)
        }

        fun bind(value: FavoriteState.FavoriteBrochureCoverState?) {
            item = value
            val brochureCount = value?.items?.size ?: 0
            // The callback runs once the new list has been committed, so the indicator hears of
            // the change only after the inner adapter holds the new items.
            adapter.submitList(value?.items) {
                binding.indicator.adapterDataObserver.onChanged()
            }
            // One brochure or none hides the indicator; two or more show it.
            binding.indicator.isVisible = brochureCount > 1
            item?.run(::bindBrochures)
        }

        private fun bindBrochures(brochures: FavoriteState.FavoriteBrochureCoverState) {
            // The header reads only the first brochure; any later entries appear just as cards in
            // the inner list.
            val firstBrochure = brochures.items[0]
            binding.favoriteButton.apply {
                favorable = SimpleFavorable(firstBrochure.favoriteType, firstBrochure.favoriteValue)
                favorableName = firstBrochure.publisherName
                source = ImpressionSection.BrochureCard
            }
            binding.titleText.text = firstBrochure.publisherName
            // A pinned brochure hides both the favorite button and the title, and an unpinned one
            // shows both.
            binding.favoriteButton.isVisible = firstBrochure.isPinned.not()
            binding.titleText.isGone = firstBrochure.isPinned
            binding.bottomCard.brochure = firstBrochure
        }
    }
}
