package app.location.compose

import com.taltatia.feature.location.LocationItem

/**
 * Applies [transform] to the item at the given index of [items].
 */
class ListItemMapper(
    private val transform: (LocationItem) -> Any,
    private val items: List<LocationItem>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index falls outside the items list.
     */
    override fun invoke(index: Int): Any = transform(items[index])
}
