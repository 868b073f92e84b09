package com.taltatia.zenrorix.shelfv2.dornetec.vm

import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

/**
 * delegates the normal behavior of the shelf
 *
 * triggers the expected behavior for a viewModel that does not have a dornetec
 * (as sticky placeholder, for example)
 *
 */
internal class NormalViewModelBehaviorModifier : AbstractViewModelBehaviorModifier() {
    override fun modifyContentListOnLoad(source: List<ShelfListItemModel>): List<ShelfListItemModel> {
        return source
    }
    /**
     * Reports the error as not handled and keeps no state, so content lists always pass through
     * unchanged.
     */
    override fun onDorneTecLoadError() = false
}
