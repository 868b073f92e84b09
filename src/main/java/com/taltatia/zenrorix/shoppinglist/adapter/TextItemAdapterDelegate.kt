/*
 * Binds plain text entries of a shopping list to a RecyclerView row. The delegate accepts only
 * TextItemModel, inflates the row binding, and on bind hands the model to the holder. The holder's
 * item setter pushes the model into the data binding and reattaches the click and checkbox
 * listeners to that item. Unlike the offer delegate, it does no impression tracking.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import de.zenrorix.android.databinding.ListItemSlTextItemBinding

class TextItemAdapterDelegate(
    private val onClickListener: OnItemClickListener<ShoppingListItemModel>,
    private val onCheckedListener: OnCheckedListener<ShoppingListItemModel>
) : AdapterDelegate<ShoppingListItemModel> {

    override fun isForModel(adapterModel: ShoppingListItemModel): Boolean {
        return adapterModel is ShoppingListItemModel.TextItemModel
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ListItemSlTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onClickListener, onCheckedListener)
    }

    /**
     * A holder from another delegate fails the require check, and a non-text model fails the cast.
     * Payloads are ignored.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ShoppingListItemModel, payloads: List<Any>) {
        require(viewHolder is ViewHolder)
        viewHolder.item = model as ShoppingListItemModel.TextItemModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShoppingListItemModel? {
        return (viewHolder as? ViewHolder)?.item
    }

    class ViewHolder(
        private val binding: ListItemSlTextItemBinding,
        private val onClickListener: OnItemClickListener<ShoppingListItemModel>,
        private val onCheckedListener: OnCheckedListener<ShoppingListItemModel>
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: ShoppingListItemModel.TextItemModel? = null
            set(value) {
                field = value

                // Old listeners are removed first, so a null item leaves the row with no handlers,
                // and handlers tied to an earlier item never outlive a rebind.
                binding.root.setOnClickListener(null)
                binding.checkBox.setOnCheckedChangeListener(null)

                value?.let { item ->
                    binding.item = item

                    // Clicks on an entry that is already checked are ignored.
                    binding.root.setOnClickListener {
                        if (!item.isChecked) onClickListener.onItemClick(item)
                    }

                    binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                        onCheckedListener.onItemChecked(item, isChecked)
                    }
                }
            }
    }
}
