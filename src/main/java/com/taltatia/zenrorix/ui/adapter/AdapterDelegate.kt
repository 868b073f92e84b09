package com.taltatia.zenrorix.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Handles the creation and binding of exactly one ViewHolder type which it can return using
 * [getModelForViewHolder].
 */
interface AdapterDelegate<T : AdapterModel> {
    /**
     * @param adapterModel model object of type [T]
     * @return `true` if this [AdapterDelegate] handles models of this type
     */
    fun isForModel(adapterModel: T): Boolean

    /**
     * @param viewHolder a ViewHolder instance that holds an item that was created using this
     * delegate
     * @return the model object to which the item in the specified ViewHolder is bound
     */
    fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): T?

    /**
     * Creates a ViewHolder instance that holds a single item.
     *
     * @param parent ViewGroup that the item will be added to
     * @return the newly created ViewHolder instance
     */
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Binds data of given model to the given ViewHolder instance.
     *
     * @param viewHolder the ViewHolder instance
     * @param model an object of the specific type [T] that [viewHolder] holds
     * @param payloads a list of partial changes created by
     * [androidx.recyclerview.widget.RecyclerView.Adapter.notifyItemChanged], but can be empty even
     * if partial changes were dispatched before
     */
    fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: T, payloads: List<Any>)
}
