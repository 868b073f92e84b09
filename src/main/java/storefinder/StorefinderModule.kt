package storefinder

import app.store.GetStoresUseCase
import app.storefinder3.DistanceCalculator
import app.storefinder3.OpeningHoursFormatter
import app.storefinder3.SpecialOpeningHoursFormatter
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.PathRule
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import di.NavigationRoutesProvider
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Definitions of the store finder feature: the opening-hours formatters and the distance calculator
 * that the store and venue mappers take, and the stores-in-area use case of the stores map.
 * Constructing this class registers them with Koin.
 */
class StorefinderModule : NavigationRoutesProvider {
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

    /**
     * The "stores" and "map" links (the More menu's store finder option) open the store finder map.
     */
    override fun getRoutes(): List<NavigationEntry> = listOf(object : NavigationEntry {
        override fun register(navigationGraph: NavigationRouter) = navigationGraph.register(
            Destination.ofLinks(listOf(PathRule("stores"), PathRule("map"))),
            NavigationTarget.ToActivity(StoreFinderActivity::class.java)
        )
    })
}
