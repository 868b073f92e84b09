/*
 * Renders a gallery model as a horizontally paging image carousel inside a delegate-driven list.
 * The outer delegate accepts only GalleryItemModel, builds a holder from the carousel binding and
 * forwards each bound model to it. The holder owns a nested adapter whose single delegate draws
 * the images, snaps one page per swipe, and calls the constructor listener each time a swipe
 * settles on a new page. Indicator and divider visibility is recomputed only after the nested list
 * has been committed.
 */
package G8

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import app.databinding.CarouselBinding
import app.offer.ItemModel
import app.offer.ItemModel.GalleryItemModel

internal class GalleryPagerDelegate(private val onPageScrolledListener: () -> Unit) : AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel): Boolean = adapterModel is GalleryItemModel

    /**
     * The casts hold only because isForModel limits this delegate to gallery models and
     * createViewHolder produces only GalleryPagerViewHolder. Payloads are ignored, so every bind
     * is a full rebind.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ItemModel, payloads: List<Any>) =
        (viewHolder as GalleryPagerViewHolder).bindModel(model as GalleryItemModel)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CarouselBinding.inflate(
        /* inflater = */ LayoutInflater.from(parent.context),
        /* parent = */ parent,
        /* attachToParent = */ false
    ).let { GalleryPagerViewHolder(it, onPageScrolledListener) }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ItemModel? = (viewHolder as GalleryPagerViewHolder).boundModel

    class GalleryPagerViewHolder(
        private val binding: CarouselBinding,
        onPageScrolledListener: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        var boundModel: GalleryItemModel? = null
            private set

        /**
         * Last page the carousel settled on. It starts at NO_POSITION, so the first idle settle
         * fires the listener even on page 0. It is kept across bindModel calls.
         */
        private var currentPosition = RecyclerView.NO_POSITION

        /**
         * One snap helper is shared by the page indicator and the scroll listener, so both agree
         * on which page is current.
         */
        private val snapHelper = PagerSnapHelper()

        private val adapter = DelegateRecyclerViewAdapter(
            delegateManager = AdapterDelegateManager(OfferGalleryDelegate())
        )

        init {
            binding.run {
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = this@GalleryPagerViewHolder.adapter
                    pageIndicator.attachToRecyclerView(
                        this,
                        snapHelper
                    )
                    snapHelper.attachToRecyclerView(this)
                    addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                // The callback runs on every state change (dragging, settling,
                                // idle). The check below fires only when scrolling is idle and the
                                // snapped page differs from the last one. For example, a swipe
                                // from page 0 to 1 fires once, at idle with position 1, and a
                                // swipe that springs back to 0 fires nothing.
                                snapHelper.findSnapView(layoutManager)?.run {
                                    val position = layoutManager?.getPosition(this)
                                    if (position != null && newState == RecyclerView.SCROLL_STATE_IDLE && currentPosition != position) {
                                        currentPosition = position
                                        onPageScrolledListener()
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }

        fun bindModel(model: GalleryItemModel?) {
            boundModel = model
            // A null model submits an empty list. The indicator update runs in the commit
            // callback, so it sees the new item count rather than the old one.
            adapter.submitList(model?.ImageList ?: emptyList()) {
                updateIndicators(model, binding)
            }
        }

        private fun updateIndicators(model: GalleryItemModel?, binding: CarouselBinding) {
            binding.run {
                // Zero or one image hides the indicator and shows the divider instead. With three
                // images the indicator is shown, and onChanged makes it redraw its dots for the
                // new count.
                if ((model?.ImageList?.size ?: 0) <= 1) {
                    pageIndicator.visibility = View.GONE
                    divider.visibility = View.VISIBLE
                } else {
                    pageIndicator.visibility = View.VISIBLE
                    divider.visibility = View.GONE
                    pageIndicator.adapterDataObserver.onChanged()
                }
            }
        }
    }
}
