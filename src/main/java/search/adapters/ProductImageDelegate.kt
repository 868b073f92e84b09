/*
 * Adapts a BrochureAdapter into the search list for SearchItem.BrochureItem rows. Creation and
 * binding are forwarded to one wrapped instance built from the constructor arguments, after the
 * model is narrowed to BrochureItem. Reading an item back works only for
 * BrochureAdapter.BrochureViewHolder holders; any other holder yields null.
 */
package search.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.ScreenName
import app.brochure.search.SearchItem
import app.impression.ImpressionTracker
import app.session2.SessionTokens
import brochure.list.BrochureAdapter
import delegates.AdapterDelegate
import delegates.ItemClickListener
import image.ImageBinder

class ProductImageDelegate(
    onImageClickListener: ImageBinder<SearchItem.BrochureItem>,
    onLocationClickListener: ItemClickListener<SearchItem.BrochureItem>,
    impressionTracker: ImpressionTracker,
    getFeatureName: () -> ScreenName,
    searchIdManager: SessionTokens,
) : AdapterDelegate<SearchItem> {

    private val delegate = BrochureAdapter<SearchItem.BrochureItem>(
        onImageClickListener,
        onLocationClickListener,
        impressionTracker,
        getFeatureName,
        searchIdManager,
    )

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return delegate.createViewHolder(parent)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: SearchItem,
        payloads: List<Any>,
    ) {
        // Payloads are passed through, so partial rebinds behave as they do in BrochureAdapter.
        return delegate.bindViewHolder(viewHolder, model as SearchItem.BrochureItem, payloads)
    }

    override fun getItemFromViewHolder(viewHolder: RecyclerView.ViewHolder): SearchItem? {
        return if (viewHolder is BrochureAdapter.BrochureViewHolder) {
            viewHolder.item as SearchItem.BrochureItem?
        } else {
            null
        }
    }

    override fun isSupported(adapterModel: SearchItem) = adapterModel is SearchItem.BrochureItem

    companion object {
        @JvmField
        val spanCount = BrochureAdapter.DEFAULT_SPAN_COUNT
    }
}
