/*
 * An abstract RecyclerView view holder for offer search items, requiring each subclass to expose a
 * string id whose getter is annotated @Keep.
 */
package com.taltatia.feature.search.view

import android.view.View
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

/**
 * Base view holder for offer search items.
 */
@StabilityInferred(parameters = 1)
abstract class SearchOfferViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @get:Keep
    abstract val id: String
}
