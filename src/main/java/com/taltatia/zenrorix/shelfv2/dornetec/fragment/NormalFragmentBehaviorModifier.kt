package com.taltatia.zenrorix.shelfv2.dornetec.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.shelfv2.adapter.dornetec.AppNexusItemAdapterAbstractDelegate
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.AppNexusItemModel
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter

class NormalFragmentBehaviorModifier(
    shelfList: RecyclerView,
    adapter: DelegateRecyclerViewAdapter<ShelfListItemModel>,
    appnexusDelegate: AppNexusItemAdapterAbstractDelegate<ShelfListItemModel>
) : AbstractFragmentBehaviorModifier(shelfList, adapter, appnexusDelegate) {
    override fun scrollToDorneTecIfNeeded() {
        // Scroll to dornetec if needed
        val layoutManager: GridLayoutManager = shelfList.layoutManager as? GridLayoutManager ?: return
        // NO_POSITION means nothing is laid out yet, so there is no item to check.
        val superFirstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // Do nothing if item is not visible
        if (superFirstVisibleItem == RecyclerView.NO_POSITION) return

        // Early out if first visible item is not DorneTec
        if (adapter.currentList[superFirstVisibleItem] !is AppNexusItemModel) return

        // First visible item is DorneTec item => scroll
        scrollUp()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart < 2) {
            // Scroll only for first two positions
            val scrollNeeded =
                ((shelfList.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: Int.MAX_VALUE) < 3
            if (scrollNeeded) {
                scrollUp()
            }
        }

        // Refresh only if at least one dornetec is present
        if (adapter.currentList.any { it is AppNexusItemModel }) {
            appnexusDelegate.refreshBanner()
        }
    }
}
