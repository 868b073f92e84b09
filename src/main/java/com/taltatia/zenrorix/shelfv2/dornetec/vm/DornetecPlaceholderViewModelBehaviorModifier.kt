package com.taltatia.zenrorix.shelfv2.dornetec.vm

import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

/**
 * For each normal ShelfViewModel, there may be a dornetec placeholder ViewModel
 *
 * this one implements the behavior of that one: It assumes the dornetec and the contents shown with
 * it are persistent by default. If the dornetec fails to load something, the content should disappear
 * instead of the dornetec.
 *
 */
internal class DornetecPlaceholderViewModelBehaviorModifier : AbstractViewModelBehaviorModifier() {

    /**
     * Set once and never reset, so after the first failure every later load drops AppNexus items.
     */
    private var dorneTecLoadFailed = false

    override fun modifyContentListOnLoad(source: List<ShelfListItemModel>): List<ShelfListItemModel> =
        if (dorneTecLoadFailed) {
            // Builds a new list, so the source list is left untouched.
            mutableListOf<ShelfListItemModel>()
                .apply {
                    addAll(
                        source.filterNot { ShelfListItemModel.AppNexusItemModel::class.java.isInstance(it) }
                    )
                }
        } else {
            source
        }

    override fun onDorneTecLoadError(): Boolean {
        dorneTecLoadFailed = true
        return true
    }
}
