package storefinder

import app.store.GetStoresUseCase
import app.storefinder3.DistanceCalculator
import app.storefinder3.OpeningHoursFormatter
import app.storefinder3.SpecialOpeningHoursFormatter
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Definitions of the store finder feature: the opening-hours formatters and the distance calculator
 * that the store and venue mappers take, and the stores-in-area use case of the stores map.
 * Constructing this class registers them with Koin.
 */
class StorefinderModule {
    init {
        loadKoinModules(
            module {
                factory { SpecialOpeningHoursFormatter() }
                factory { DistanceCalculator() }
                factory { OpeningHoursFormatter() }
                factory { GetStoresUseCase(get()) }
            }
        )
    }
}
