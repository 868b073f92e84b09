package storefinder

import app.storefinder3.DistanceCalculator
import app.storefinder3.SpecialOpeningHoursFormatter
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Definitions of the store finder feature: the special opening-hours formatter and the distance
 * calculator that the store and venue mappers take. Constructing this class registers them with
 * Koin.
 */
class StorefinderModule {
    init {
        loadKoinModules(
            module {
                factory { SpecialOpeningHoursFormatter() }
                factory { DistanceCalculator() }
            }
        )
    }
}
