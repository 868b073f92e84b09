package com.taltatia.zenrorix.filter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.taltatia.android.R
import filterdata.FilterCategory
import filteradapter.FilterAdapter
import decorations.SpacingItemDecoration
import tracking.ImpressionTracker
import styles.Styleables
import features.FeatureName
import utils.dpToPx

/**
 * A custom implementation of [RecyclerView] tailored for showing [FilterCategory] items in a horizontal list
 */
class FilterBar : RecyclerView {

    /**
     * Callback to be invoked when a [FilterCategory] has been selected by the user
     */
    var onFilterSelected: ((FilterCategory) -> Unit)? = null

    /**
     * Callback to be invoked when [FilterBar] has been scrolled sideways
     */
    var onScrolled: (() -> Unit)? = null

    var featureName: FeatureName? = null

    var impressionTracker: ImpressionTracker? = null

    /**
     * Set by setItems so the idle state after its programmatic scroll does not fire onScrolled.
     */
    private var selectionMade = false

    /**
     * Lazy, so the adapter is built on first use, after the constructor has read itemLayoutId from
     * the attributes. Building it also attaches it as the adapter.
     */
    private val filterAdapter by lazy {
        FilterAdapter(impressionTrackerProvider = { impressionTracker },
                      featureNameProvider = { featureName },
                      itemLayoutId = itemLayoutId,
                      onClicked = { onFilterSelected?.invoke(it) }).also { adapter = it }
    }

    @LayoutRes
    private var itemLayoutId: Int = R.layout.filter_bar_item

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.filter_bar, this, true)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        clipToPadding = false
        overScrollMode = View.OVER_SCROLL_NEVER

        attrs?.let {
            // Index 0 of Styleables.FilterBar, falling back to the default item layout when it is
            // absent.
            context.obtainStyledAttributes(it, Styleables.FilterBar, 0, 0).let {
                itemLayoutId = it.getResourceId(
                    0,
                    R.layout.filter_bar_item
                )
                it.recycle()
            }
        }

        // add a padding between the items
        val padding = 16f.dpToPx(resources)
        addItemDecoration(SpacingItemDecoration(padding = padding))

        // track the scrolling events for sideways scrolling
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Consumes one idle event. The flag is set even when nothing is selected
                        // and no scroll starts, so the next idle event is skipped as well.
                        if (selectionMade) {
                            selectionMade = false
                        } else {
                            onScrolled?.invoke()
                        }
                    }
                }
            }
        })
    }

    /**
     * Sets the data to be shown in the [FilterBar] and updates the view
     */
    fun setItems(items: List<FilterCategory>) {
        filterAdapter.submitList(items)

        // hide the bar when at most one category has a name,
        // as its presence is redundant in this case
        val shouldBeHidden: Boolean = items
            .filter { it.name != null }
            .size <= 1

        if (shouldBeHidden) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            var selectedIndex = -1
            // Finds the first selected item. The return only skips to the next item, so the -1
            // check keeps later selections from overriding it.
            items.forEachIndexed { index, categoryItem ->
                if (selectedIndex == -1 && categoryItem.isSelected) {
                    selectedIndex = index
                    return@forEachIndexed
                }
            }
            selectionMade = true
            if (selectedIndex != -1) {
                smoothScrollToPosition(selectedIndex)
            }
        }
    }

    /**
     * Clears any selection available
     */
    fun clearSelection() {
        filterAdapter.clearSelection()
    }
}
