package com.taltatia.zenrorix.shoppinglist.adapter

/**
 * Listener interface for handling notification button for offer shopping list items
 */
interface OnNotificationClickListener<in T> {
    /**
     * Receives the model of the row whose notification button was tapped.
     */
    fun onNotificationClick(model: T)
}
