/*
 * Draws one row of a lazy list of location items, picking a composable by the item's subtype.
 * Click callbacks go to row types only; section headers get just a resolved title string.
 */
package app.location.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.taltatia.feature.location.LocationItem

class ListItemsContent(
    private val items: List<LocationItem>,
    private val onItemClick: (LocationItem) -> Unit,
) {

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // The exhaustive when covers three subtypes: a section becomes a header, and each of the
        // two location kinds gets its own row.
        when (val item = items[index]) {
            is LocationItem.Section -> SectionHeader(title = stringResource(item.titleRes))
            is LocationItem.Location2.NamedLocation.NamedLocationItem -> NamedLocationItemRow(
                item = item,
                onClick = onItemClick,
            )
            is LocationItem.Location2.NamedLocation.LocationItemModel -> LocationItemRowPublic(
                item = item,
                onClick = onItemClick,
            )
        }
    }
}
