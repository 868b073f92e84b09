package com.taltatia.zenrorix.ui.adapter

/**
 * Thrown when an item is added to an
 * [androidx.recyclerview.widget.RecyclerView.Adapter] that does not have a matching delegate.
 */
internal class DelegateNotFoundException(message: String) : RuntimeException(message)
