/*
 * Binds the footer row of the shopping list by handing the ListFooterItemModel to the data-binding
 * layout FooterItemBinding, which does all the drawing. The same binding's model is read back when
 * a holder is asked which model it shows.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import de.zenrorix.android.databinding.FooterItemBinding

class FooterItemAdapterDelegate : AdapterDelegate<ShoppingListItemModel> {

    override fun isForModel(adapterModel: ShoppingListItemModel): Boolean {
        return adapterModel is ShoppingListItemModel.ListFooterItemModel
    }

    override fun getModelForViewHolder(
        viewHolder: RecyclerView.ViewHolder
    ): ShoppingListItemModel? {
        val holder = viewHolder as? ViewHolder
        // The model is read from the binding itself, so it is null for a holder that is not yet
        // bound or that came from another delegate.
        return holder?.binding?.model
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShoppingListItemModel,
        payloads: List<Any>
    ) {
        require(viewHolder is ViewHolder)
        // require throws IllegalArgumentException for a foreign holder, and the cast throws
        // ClassCastException for a non-footer model; payloads are ignored.
        viewHolder.binding.model = model as ShoppingListItemModel.ListFooterItemModel
    }

    class ViewHolder(
        val binding: FooterItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
