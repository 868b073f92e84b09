package com.taltatia.zenrorix.shoppinglist.adapter

/**
 * Listener interface for handling filter clicks
 */
interface OnFilterClickListener {
    /**
     * brochureId may be null, so implementations must handle that case.
     */
    fun onFilterClick(id: Int, isChecked: Boolean, brochureId: Long?, tabPosition: Int)
}
