package com.taltatia.zenrorix.shoppinglist.adapter

/**
 * Listener interface for handling checked state of shopping list items
 */
interface OnCheckedListener<in T> {
    /**
     * Receives the row's model and the checkbox's new state.
     */
    fun onItemChecked(model: T, isChecked: Boolean)
}
