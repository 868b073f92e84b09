/*
 * Layout manager for brochure pages whose horizontal scrolling is turned off through
 * setScrollingEnabled, even when the parent would allow it.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Page layout manager whose horizontal scrolling can be switched off.
 */
class HorizontalPageLayoutManager(
	context: Context,
	orientation: Int = LinearLayoutManager.HORIZONTAL
) : PageLayoutManager(context, orientation) {

	var isPagingEnabled: Boolean = true
		private set

	/**
	 * Both the flag and the parent must allow horizontal scrolling.
	 */
	override fun canScrollHorizontally() = isPagingEnabled && super.canScrollHorizontally()

	override fun setScrollingEnabled(enabled: Boolean) {
		isPagingEnabled = enabled
	}

}
