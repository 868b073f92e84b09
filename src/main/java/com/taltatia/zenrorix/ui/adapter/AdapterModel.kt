package com.taltatia.zenrorix.ui.adapter

/**
 * Ids must be distinct, because PagedAdapterDelegateManager treats equal ids as the same item.
 */
interface AdapterModel {
    /**
     * Unique identifier to be used inside a list of adapterModels.
     */
    val id: String

    /**
     * Span size of this item.
     */
    val columnSpan: Int

    @Suppress("UNUSED")
    companion object {
        const val SPAN_ALL_WIDTH = 0
    }
}
