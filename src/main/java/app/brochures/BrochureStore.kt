/*
 * Reads and writes the widget brochure lists for one numeric type through WidgetRepository,
 * converting between stored entities and WidgetBrochureState.
 */
package app.brochures

import app.brochure.toDomain
import app.brochure.toEntity
import app.validity.ValidityFormatter
import app.widget.WidgetRepository
import brochure.model.WidgetBrochureState

class BrochureStore(private val widgetBrochuresDatabase: WidgetRepository, private val validityFormatter: ValidityFormatter) {

    suspend fun loadBrochures(type: Int): List<WidgetBrochureState> {
        // Each stored entity is mapped with the validity formatter, so an empty stored list gives
        // an empty result.
        return widgetBrochuresDatabase.getBrochures(type).map { it.toDomain(validityFormatter) }
    }

    suspend fun saveBrochures(type: Int, newList: List<WidgetBrochureState>) {
        widgetBrochuresDatabase.saveBrochures(type, newList.map { it.toEntity(type) })
    }
}
