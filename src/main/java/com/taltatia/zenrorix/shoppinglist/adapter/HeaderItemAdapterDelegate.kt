/*
 * Binds the header row of the shopping list through the data-binding layout HeaderItemBinding,
 * which receives the ListHeaderItemModel and from which getModelForViewHolder reads it back. The
 * holder adds one behaviour of its own: a click on the right icon runs the action stored in
 * whichever model is bound at that moment.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import de.zenrorix.android.databinding.HeaderItemBinding

class HeaderItemAdapterDelegate : AdapterDelegate<ShoppingListItemModel> {

    override fun isForModel(adapterModel: ShoppingListItemModel): Boolean {
        return adapterModel is ShoppingListItemModel.ListHeaderItemModel
    }

    override fun getModelForViewHolder(
        viewHolder: RecyclerView.ViewHolder
    ): ShoppingListItemModel? {
        val holder = viewHolder as? ViewHolder
        // Returns null for a holder that is not yet bound or that came from another delegate.
        return holder?.binding?.model
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShoppingListItemModel,
        payloads: List<Any>
    ) {
        require(viewHolder is ViewHolder)
        // Payloads are ignored, and the cast throws ClassCastException for any model other than
        // ListHeaderItemModel.
        viewHolder.binding.model = model as ShoppingListItemModel.ListHeaderItemModel
    }

    class ViewHolder(
        val binding: HeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads binding.model at click time, so a
            // recycled holder runs the current row's action. Nothing happens if the model or its
            // rightIconAction is null.
            binding.rightIcon.setOnClickListener {
                binding.model?.rightIconAction?.invoke()
            }
        }

    }
}
