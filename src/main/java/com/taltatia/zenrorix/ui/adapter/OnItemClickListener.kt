/*
 * Callback receiving one model of type T; being a fun interface, a lambda can implement it.
 */
package com.taltatia.zenrorix.ui.adapter

fun interface OnItemClickListener<T> {
    fun onItemClick(model: T)
}
