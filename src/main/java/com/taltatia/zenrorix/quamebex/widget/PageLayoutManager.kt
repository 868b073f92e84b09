/*
 * A non-reversed linear layout base whose subclasses define how scrolling is switched on or off.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

abstract class PageLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {
    abstract fun setScrollingEnabled(enabled: Boolean)
}
