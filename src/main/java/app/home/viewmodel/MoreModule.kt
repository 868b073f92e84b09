/*
 * Registers the Koin definitions for the More screen as soon as a MoreModule is constructed, so
 * Koin must already be started by then. The two presenters wrap the callbacks passed to the
 * constructor. Koin then injects dependencies into four handlers and a HomeViewModel.
 */
package app.home.viewmodel

import androidx.appcompat.app.AppCompatActivity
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
import kotlinx.coroutines.Dispatchers

class MoreModule(
    private val onRestart: (AppCompatActivity?) -> Unit,
    private val onDestinationClick: (SettingsDestination, AppCompatActivity?) -> Unit
) : NavigationRoutesProvider {

    init {
        loadKoinModules(
            module {
                // Factory scope gives a new presenter per request, but every instance shares the
                // same constructor callback.
                factory { DestinationMenuPresenter(onDestinationClick) }
                factory { RestartPresenter(onRestart) }
                // Each handler gets its single dependency from Koin at creation time.
                factory { LanguageSettingsHandler(get()) }
                factory { TrackingHandler(get()) }
                factory { NavigationHandler(get()) }
                factory { MoreMenuHandler(get()) }

                // Dispatchers.Default is read again for each HomeViewModel instance Koin creates.
                viewModel { HomeViewModel(get(), get(), get(), get(), Dispatchers.Default) }
            }
        )
    }

    /**
     * This provider adds no navigation routes.
     */
    override fun getRoutes(): List<NavigationEntry> = emptyList()
}
