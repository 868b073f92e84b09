/*
 * Base RecyclerView holder whose subclasses expose their bound Identifiable item, which may be
 * null.
 */
package com.taltatia.util

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import common.Identifiable

abstract class ItemViewHolder<T : Identifiable>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    @get:Keep
    abstract val item: T?
}
