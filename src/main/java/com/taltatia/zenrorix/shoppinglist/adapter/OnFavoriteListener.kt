/*
 * Functional callback that receives the model of a favorite click.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

fun interface OnFavoriteListener<in T> {
    fun onFavoriteClick(model: T)
}
