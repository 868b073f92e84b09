package storefinder

import app.publishers.PublisherSearchUseCase
import app.publishers.data.PublisherRepository
import app.store.GetStoresUseCase
import app.storefinder3.DistanceCalculator
import app.storefinder3.OpeningHoursFormatter
import app.storefinder3.SpecialOpeningHoursFormatter
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import storefinder.navigation.StoreFinderDeeplinks

/**
 * Definitions of the store finder feature: the opening-hours formatters and the distance calculator
 * that the store and venue mappers take, the stores-in-area use case of the stores map and the
 * publisher search of the store finder's links. Constructing this class registers them with Koin.
 */
class StorefinderModule : NavigationRoutesProvider {
    init {
        loadKoinModules(
            module {
                factory { SpecialOpeningHoursFormatter() }
                factory { DistanceCalculator() }
                factory { OpeningHoursFormatter(androidContext()) }
                factory { GetStoresUseCase(get()) }
                factory { PublisherRepository(get()) }
                factory { PublisherSearchUseCase(get(), get()) }
            }
        )
    }

    /**
     * The store finder's links (StoreFinderDeeplinks): they open the store finder on a store, a
     * brochure's or a retailer's stores, or all stores around the user.
     */
    override fun getRoutes(): List<NavigationEntry> =
        listOf(StoreFinderDeeplinks(GlobalContext.get().get(), GlobalContext.get().get()))
}
