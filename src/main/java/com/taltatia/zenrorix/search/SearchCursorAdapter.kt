package com.taltatia.zenrorix.search

import android.content.Context
import f.d.a.a

abstract class SearchCursorAdapter(
    val context: Context) : a(context, null, false) {

    /**
     * Defaults give empty text and no history, so subclasses override only what they need.
     */
    open fun getItemText(position: Int) : String {
        return ""
    }

    open fun isItemFromHistory(position: Int): Boolean {
        return false
    }
}
