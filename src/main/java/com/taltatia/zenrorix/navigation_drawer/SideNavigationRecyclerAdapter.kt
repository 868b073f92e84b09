/*
 * Binds row models to inflated drawer views and reports taps on enabled rows through
 * itemClickListener. setItems only swaps the list and does not notify the RecyclerView, so callers
 * must trigger a refresh. Each bind either turns the row into a divider or shows its title and
 * icon, tinting the icon when the row is highlighted.
 */
package com.taltatia.zenrorix.navigation_drawer

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.styles.R

class SideNavigationRecyclerAdapter : RecyclerView.Adapter<SideNavigationItemViewHolder>() {
    var itemClickListener: ((SideNavigationEntry) -> Unit)? = null
    private var items: List<SideNavigationItemViewModel>? = null

    /**
     * Rows with icon 0 hide their icon view; only DIVIDER has icon 0, and it takes the divider
     * path instead.
     */
    private fun isHeaderEntry(entry: SideNavigationEntry): Boolean {
        return entry.iconId != 0
    }

    private fun setDividerProperties(holder: SideNavigationItemViewHolder) {
        with(holder) {
            iconView.visibility = View.GONE
            titleView.visibility = View.GONE
            divider.visibility = View.VISIBLE
        }
    }

    private fun setEntryProperties(holder: SideNavigationItemViewHolder, entry: SideNavigationEntry, highlight: Boolean) {
        with(holder) {
            iconView.visibility = if (isHeaderEntry(entry)) View.VISIBLE else View.GONE
            titleView.visibility = View.VISIBLE
            divider.visibility = View.GONE
            if (highlight) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // uses of the resource. SRC_IN keeps the icon's shape and fills it with the
                // highlight color.
                val drawable = ResourcesCompat.getDrawable(itemView.resources, entry.iconId, null)?.mutate()?.apply {
                    DrawableCompat.setTint(this, ResourcesCompat.getColor(holder.itemView.resources, R.color.side_navigation_drawer_highlight_color, null))
                    DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
                }
                iconView.setImageDrawable(drawable)
            } else {
                // Setting the plain resource replaces any tinted drawable left on a recycled view.
                iconView.setImageResource(entry.iconId)
            }
            titleView.setText(entry.stringId)
        }
    }

    override fun getItemCount() = items?.size ?: 0

    fun setItems(items: List<SideNavigationItemViewModel>?) {
        this.items = items
    }

    override fun onBindViewHolder(holder: SideNavigationItemViewHolder, position: Int) {
        // With no list or an out-of-range position nothing is bound, and the recycled view keeps
        // its old content.
        val item = items?.getOrNull(position)
        item?.apply {
            if (item.enabled) {
                holder.root.setOnClickListener {
                    // The position is read at click time, not bind time, so the reported entry
                    // matches the row's current place.
                    items?.getOrNull(holder.adapterPosition)?.apply {
                        itemClickListener?.invoke(this.sideNavigationEntry)
                    }
                }
            } else {
                // Clearing stops a recycled view from keeping the click handler of a previous row.
                holder.root.setOnClickListener(null)
            }
            if (item.sideNavigationEntry == SideNavigationEntry.DIVIDER) {
                setDividerProperties(holder)
            } else {
                setEntryProperties(holder, item.sideNavigationEntry, item.highLight)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideNavigationItemViewHolder {
        // Inflating with a null parent drops the layout root's own layout params, so RecyclerView
        // applies its defaults.
        val entry = View.inflate(parent.context, fr.taltatia.android.R.layout.entry_sidenavigation, null)
        return SideNavigationItemViewHolder(entry)
    }
}
