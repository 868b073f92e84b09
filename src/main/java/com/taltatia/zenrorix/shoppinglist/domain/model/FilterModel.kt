/*
 * Adapter model for a filter, whose id is the filter id as text and which spans one column.
 */
package com.taltatia.zenrorix.shoppinglist.domain.model

import com.taltatia.zenrorix.ui.adapter.AdapterModel

data class FilterModel(val filterId: Int, val title: String, val isSelected: Boolean = false, val brochureId: Long? = null) : AdapterModel {

	override val id = filterId.toString()
	override val columnSpan = 1
}
