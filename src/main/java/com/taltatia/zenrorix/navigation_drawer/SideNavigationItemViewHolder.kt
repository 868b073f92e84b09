/*
 * Looks up the icon, title and divider views of one inflated drawer row once, so the adapter can
 * switch their visibility on each bind.
 */
package com.taltatia.zenrorix.navigation_drawer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.taltatia.android.R

/**
 * RecyclerView ViewHolder that holds a Side Navigation item
 */

class SideNavigationItemViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val iconView: ImageView = root.findViewById(R.id.sideNavigationEntryIcon)
    val titleView: TextView = root.findViewById(R.id.sideNavigationEntryTitle)
    val divider: View = root.findViewById(R.id.sideNavigationDividerView)
}
