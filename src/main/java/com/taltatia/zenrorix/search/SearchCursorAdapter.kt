/*
 * Base CursorAdapter that starts with no cursor and auto-requery off; subclasses may override
 * per-position text and history flags, which default to empty and false.
 */
package com.taltatia.zenrorix.search

import android.content.Context
import androidx.cursoradapter.widget.CursorAdapter

abstract class SearchCursorAdapter(
    val context: Context) : CursorAdapter(context, null, false) {

    open fun getItemText(position: Int) : String {
        return ""
    }

    open fun isItemFromHistory(position: Int): Boolean {
        return false
    }
}
