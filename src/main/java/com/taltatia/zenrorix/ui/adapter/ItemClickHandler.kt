package com.taltatia.zenrorix.ui.adapter

/**
 * Like OnItemClickListener, for an expand/collapse item: it also gets whether the list is collapsed
 * after the click.
 */
fun interface ItemClickHandler<T> {
    fun onClick(model: T, isCollapsed: Boolean)
}
