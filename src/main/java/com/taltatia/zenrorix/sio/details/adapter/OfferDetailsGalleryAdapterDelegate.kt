/*
 * Shows the image gallery row of the offer details list as a horizontal pager nested inside the
 * list. Each view holder owns an inner DelegateRecyclerViewAdapter of ImageListItemModel, and
 * binding a GalleryItemModel submits its imageUrls to that adapter and refreshes the pager
 * indicator. A PagerSnapHelper makes the inner list stop on one image at a time, and a scroll
 * listener calls onPageScrolledListener each time scrolling comes to rest on a page other than the
 * last one reported.
 */
package com.taltatia.zenrorix.sio.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.taltatia.zenrorix.sio.details.domain.model.ImageListItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter

import de.zenrorix.android.databinding.ListItemOfferGalleryBinding

import kotlin.Unit

class OfferDetailsGalleryAdapterDelegate(
    private val onPageScrolledListener: () -> Unit
) : AdapterDelegate<OfferDetailsListItemModel> {

    override fun isForModel(adapterModel: OfferDetailsListItemModel): Boolean {
        return true.takeIf { adapterModel is OfferDetailsListItemModel.GalleryItemModel }
            ?: false
    }

    /**
     * Every row gets the same page callback; only the view holder decides when to invoke it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemOfferGalleryBinding.inflate(inflater, parent, false)
        return ViewHolder(
            binding,
            onPageScrolledListener
        )
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: OfferDetailsListItemModel,
        payloads: List<Any>
    ) {
        (viewHolder as ViewHolder).item = model as OfferDetailsListItemModel.GalleryItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): OfferDetailsListItemModel? {
        return (viewHolder as ViewHolder).item
    }

    class ViewHolder(
        private val binding: ListItemOfferGalleryBinding,
        onPageScrolledListener: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One instance shared by the pager indicator and the scroll listener, so both work from the same
         * snapped view.
         */
        internal val pageSnapHelper = PagerSnapHelper()
        /**
         * Created per view holder, so each gallery row keeps its own image list.
         */
        private val adapter =
            DelegateRecyclerViewAdapter<ImageListItemModel>(AdapterDelegateManager(GalleryImageAdapterDelegate()))
        /**
         * Page last reported to onPageScrolledListener; starting at NO_POSITION makes the first
         * settle on any page, page 0 included, count as new.
         */
        internal var lastPosition = RecyclerView.NO_POSITION

        var item: OfferDetailsListItemModel.GalleryItemModel? = null
            set(value) {
                field = value

                // A null model shows an empty gallery rather than keeping the previous images.
                val imageUrls = value?.imageUrls ?: emptyList()
                adapter.submitList(imageUrls)
                // The pager indicator is told about every new list by hand, including an empty one.
                binding.offerDetailsGalleryPagerIndicator.adapterDataObserver.onChanged()
            }

        init {
            binding.offerDetailsGallery.apply {
                // Horizontal and not reversed, so images page sideways in the order of imageUrls.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@ViewHolder.adapter
                with(binding.offerDetailsGalleryPagerIndicator) {
                    attachToRecyclerView(this@apply, this@ViewHolder.pageSnapHelper)
                }
                with(pageSnapHelper) {
                    attachToRecyclerView(this@apply)
                }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // findSnapView gives the view the snap helper would settle on; it is
                        // looked up on every state change but acted on only below.
                        pageSnapHelper.findSnapView(layoutManager)?.let { snapCurrentView ->
                            layoutManager?.getPosition(snapCurrentView)?.let { snapPosition ->
                                // Notify only once the scroll has settled on a new page
                                if (newState == RecyclerView.SCROLL_STATE_IDLE
                                    && (lastPosition != snapPosition)
                                ) {
                                    // Example: lastPosition 0, the user swipes to page 1 and
                                    // scrolling goes idle, so lastPosition becomes 1 and the
                                    // listener fires once; a later swipe that snaps back to page 1
                                    // fires nothing.
                                    lastPosition = snapPosition
                                    onPageScrolledListener.invoke()
                                }
                            }
                        }
                    }
                })
            }
        }
    }

}
