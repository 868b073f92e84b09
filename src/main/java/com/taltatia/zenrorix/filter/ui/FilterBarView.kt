/*
 * A horizontal RecyclerView that shows a carousel of filter items and passes user selections and
 * user-driven scroll ends to the onFilterSelected and onScrolled callbacks. The
 * FilterCarouselAdapter is created lazily on first use, so it picks up the item layout read from
 * XML attributes in init. setItems submits the list, hides the bar when at most one item has a
 * name, and otherwise smooth-scrolls to the first active item. Before that scroll it sets
 * scrollPending, so the scroll listener swallows the next idle state instead of reporting it.
 */
package com.taltatia.zenrorix.filter.ui

import analytics.ScreenName
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.withStyledAttributes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.favoritesfilter.FilterCarouselAdapter
import com.taltatia.zenrorix.R
import app.impression.ImpressionTracker
import app.model.item.NamedActivatableItem
import app.ui.spacing.ItemSpacingDecoration
import app.ui.dpToPx

class FilterBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attributeSet, defStyleAttr) {
    var onScrolled: (() -> Unit)? = null
    var onFilterSelected: ((NamedActivatableItem, Boolean) -> Unit)? = null

    // Set before a programmatic scroll so that its end is not reported through onScrolled
    private var scrollPending: Boolean = false
    var featureName: ScreenName? = null
    var impressionTracker: ImpressionTracker? = null
    /**
     * Built on the first call to refreshFilters or setItems, which is after init has read
     * itemLayout; building it also installs it as this view's adapter.
     */
    private val filterAdapter: FilterCarouselAdapter by lazy { createFilterAdapter() }
    private var itemLayout = R.layout.list_item_filter_v2

    private fun createFilterAdapter(): FilterCarouselAdapter =
        FilterCarouselAdapter(::impressionTracker, ::featureName, itemLayout) { selectedCategory, manual ->
            onFilterSelected?.invoke(selectedCategory, manual)
        }.also {
            adapter = it
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_bar, this, true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER
        if (attributeSet != null) {
            context.withStyledAttributes(attributeSet, R.styleable.FilterBarView) {
                itemLayout = getResourceId(R.styleable.FilterBarView_itemLayout, R.layout.list_item_filter_v2)
            }
        }
        addItemDecoration(ItemSpacingDecoration(16f.dpToPx(resources).toFloat()))
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the transition to idle counts as a finished scroll; intermediate dragging
                // and settling states are ignored.
                if (newState == SCROLL_STATE_IDLE) {
                    if (scrollPending) {
                        scrollPending = false
                    } else {
                        onScrolled?.invoke()
                    }
                }
            }
        })
    }

    /**
     * Resets the pending filter impression of the adapter.
     */
    fun refreshFilters() {
        filterAdapter.resetImpressionPending()
    }

    fun setItems(items: List<NamedActivatableItem>) {
        filterAdapter.submitList(items)
        // Only items with a non-null name count: for example, a list of one unnamed item and one
        // named "A" counts 1, so the bar is hidden.
        if (items.filter { it.name != null }.size <= 1) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            val index = items.indexOfFirst { it.isActive }
            // Marks the coming programmatic scroll so that its idle state clears the flag instead
            // of calling onScrolled.
            scrollPending = true
            if (index != -1) {
                smoothScrollToPosition(index)
            }
        }
    }
}
