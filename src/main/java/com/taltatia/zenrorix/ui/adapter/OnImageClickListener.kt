/*
 * Callback receiving an item of type T, its ImageView and an Int position; a lambda can implement
 * it.
 */
package com.taltatia.zenrorix.ui.adapter

import android.widget.ImageView

fun interface OnImageClickListener<T> {
    fun onImageClick(item: T, imageView: ImageView, position: Int)
}
