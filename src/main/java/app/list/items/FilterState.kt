/*
 * Filter entry adapted to NamedActivatableItem: title serves as the name and isSelected as the
 * active flag.
 */
package app.list.items

import app.brochure9.PublisherId
import app.model.item.NamedActivatableItem

data class FilterState(
    val filterId: Int,
    val title: String,
    val isSelected: Boolean = false,
    val publisherId: PublisherId? = null,
) : NamedActivatableItem {
    /**
     * The id is the decimal text of filterId, so filterId 42 yields the id "42".
     */
    override val id: String = filterId.toString()
    override val name = title
    val sortOrder = 1
    override val isActive = isSelected
}
