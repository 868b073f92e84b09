/*
 * Saves a brochure list under a numeric type by passing it directly to BrochureStore.
 */
package app.widget.brochures

import app.brochures.BrochureStore
import brochure.model.WidgetBrochureState

class BrochureListSaver(
    private val repository: BrochureStore,
) {

    suspend fun saveBrochures(type: Int, newList: List<WidgetBrochureState>) {
        repository.saveBrochures(type, newList)
    }
}
