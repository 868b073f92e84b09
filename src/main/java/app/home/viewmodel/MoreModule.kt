package app.home.viewmodel

import androidx.appcompat.app.d_2
import app.menu.LanguageSettingsHandler
import app.menu.MoreMenuHandler
import app.menu.NavigationHandler
import app.menu.TrackingHandler
import app.settings2.SettingsDestination
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import menu.DestinationMenuPresenter
import menu.RestartPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import rg.i0_2

class MoreModule(
    private val onRestart: (d_2) -> Unit,
    private val onDestinationClick: (SettingsDestination, d_2) -> Unit
) : NavigationRoutesProvider {

    init {
        // These definitions exist only after MoreModule is constructed. Resolving the presenters
        // or HomeViewModel before then fails in Koin.
        loadKoinModules(
            module {
                // Factory: every get builds a new presenter around the same callback.
                factory { DestinationMenuPresenter(onDestinationClick) }
                factory { RestartPresenter(onRestart) }
                factory { LanguageSettingsHandler(get()) }
                factory { TrackingHandler(get()) }
                factory { NavigationHandler(get()) }
                factory { MoreMenuHandler(get()) }

                // i0_2.a() runs again for each HomeViewModel instance Koin creates.
                viewModel { HomeViewModel(get(), get(), get(), get(), i0_2.a()) }
            }
        )
    }

    /**
     * This module adds no navigation entries.
     */
    override val routes: List<NavigationEntry>
        get() = emptyList()
}
