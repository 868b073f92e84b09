package com.taltatia.zenrorix.shelfv2.dornetec.vm

import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

/**
 * Defines a behavior-modified aspect for the dornetec sticky header
 */
abstract class AbstractViewModelBehaviorModifier {
    /**
     * Returning true means this modifier took over the failure and may change later results of
     * modifyContentListOnLoad.
     */
    abstract fun onDorneTecLoadError(): Boolean
    abstract fun modifyContentListOnLoad(source: List<ShelfListItemModel>): List<ShelfListItemModel>
}
