/*
 * Callback receiving a model of type T plus an Int position; a lambda can implement it.
 */
package com.taltatia.zenrorix.ui.adapter

fun interface OnItemWithPositionClickListener<T> {
    fun onItemClick(model: T, position: Int)
}
