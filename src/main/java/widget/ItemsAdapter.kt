/*
 * Shows each list item as text in a RecyclerView row and passes a debounced row click back to the
 * listener with that item.
 */
package widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextViewBinding2
import listeners.ItemClickListener
import ui.setDebouncedClickListener

internal class ItemsAdapter<V>(
    data: List<V>,
    private val listener: ItemClickListener<V>,
) : RecyclerView.Adapter<ItemsAdapter.ItemViewHolder2>() {

    /**
     * Holds the caller's list reference without copying it; positions index straight into it.
     */
    private val items = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder2 {
        return ItemViewHolder2(TextViewBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder2, position: Int) {
        val item = items[position]
        // Binding a recycled holder replaces its click listener, so a click reports the item
        // currently bound at this position.
        holder.itemView.setDebouncedClickListener { listener.onItemClick(item) }
        holder.textView.text = item.toString()
    }

    override fun getItemCount() = items.size

    class ItemViewHolder2(binding: TextViewBinding2) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.moreText
    }
}
