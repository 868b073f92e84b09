/*
 * Holds the shelf list, its adapter and the banner delegate for the fragment behaviour that
 * differs by dornetec mode. Each subclass decides when to call scrollUp: on request, or after
 * items are inserted.
 */
package com.taltatia.zenrorix.shelfv2.dornetec.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.shelfv2.adapter.dornetec.AppNexusItemAdapterAbstractDelegate
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter

abstract class AbstractFragmentBehaviorModifier(
    protected val shelfList: RecyclerView,
    protected val adapter: DelegateRecyclerViewAdapter<ShelfListItemModel>,
    protected val appnexusDelegate: AppNexusItemAdapterAbstractDelegate<ShelfListItemModel>,
) {
    /**
     * Does nothing unless the list uses a GridLayoutManager.
     */
    protected fun scrollUp() {
        (shelfList.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    abstract fun scrollToDorneTecIfNeeded()

    abstract fun onItemRangeInserted(positionStart: Int, itemCount: Int)
}
