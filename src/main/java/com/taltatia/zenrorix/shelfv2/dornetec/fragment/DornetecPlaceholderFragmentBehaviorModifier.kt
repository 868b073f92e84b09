/*
 * Fragment behaviour for placeholder mode: it never scrolls on request. After an insert, it
 * scrolls back to the top only when a topic shelf lands in one of the first two positions while
 * the user is still near the top.
 */
package com.taltatia.zenrorix.shelfv2.dornetec.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.shelfv2.adapter.dornetec.AppNexusItemAdapterAbstractDelegate
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.TopicShelfModel
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter

class DornetecPlaceholderFragmentBehaviorModifier(
    shelfList: RecyclerView,
    adapter: DelegateRecyclerViewAdapter<ShelfListItemModel>,
    appnexusDelegate: AppNexusItemAdapterAbstractDelegate<ShelfListItemModel>
) : AbstractFragmentBehaviorModifier(shelfList, adapter, appnexusDelegate) {
    override fun scrollToDorneTecIfNeeded() {
        // noop
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Scroll to topic shelf if needed
        if (positionStart < 2) {
            // Scroll only for first two positions

            val scrollNeeded = (positionStart until (positionStart + itemCount)).any {
                // Checks only the inserted indices, so positionStart 1 with itemCount 2 checks
                // positions 1 and 2.
                adapter.currentList[it] is TopicShelfModel
            }

            if (scrollNeeded) {
                val layoutManager: GridLayoutManager = shelfList.layoutManager as? GridLayoutManager ?: return

                val superFirstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // NO_POSITION is -1, so when no item is visible this check also passes and the
                // list scrolls up.
                if (superFirstVisibleItem < 3) {
                    scrollUp()
                }
            }
        }
    }
}
