/*
 * Loads the brochure list for a numeric type by delegating directly to BrochureStore.
 */
package app.widget.brochures

import app.brochures.BrochureStore
import brochure.model.WidgetBrochureState

class BrochureListSource(private val repository: BrochureStore) {

    suspend fun loadBrochures(type: Int): List<WidgetBrochureState> {
        return repository.loadBrochures(type)
    }
}
