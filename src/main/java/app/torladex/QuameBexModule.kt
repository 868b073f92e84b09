/*
 * Creating this object loads Koin definitions for a ModeSwitchViewModel built from injected layout
 * mode reader, writer and tracking processor, and registers the given resource provider as a
 * singleton.
 */
package app.torladex

import app.modeswitch.ModeSwitchViewModel
import app.tracking2.TrackingEventProcessor
import app.viewsettings.LayoutModeProvider
import app.viewsettings.LayoutModeWriter
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class QuameBexModule(
    private val quameBexResourceProvider: QuameBexResourceProvider
) : NavigationRoutesProvider {

    init {
        // This runs in init, so Koin must already be started before the class is constructed.
        loadKoinModules(module {
            viewModel {
                ModeSwitchViewModel(
                    get<LayoutModeProvider>(),
                    get<LayoutModeWriter>(),
                    get<TrackingEventProcessor>()
                )
            }
            single<QuameBexResourceProvider> { quameBexResourceProvider }
        })
    }

    /**
     * Each call returns a new one-entry list.
     */
    override fun getRoutes(): List<NavigationEntry> = listOf(QuameBexNavigation())
}
