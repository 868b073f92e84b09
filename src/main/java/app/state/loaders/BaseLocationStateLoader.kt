package app.state.loaders

import app.language4.AppConfig
import app.location4.Location2
import domain.GetUserLocationUseCase
import kraken.event.EventSnippet
import kotlinx.coroutines.withTimeout

abstract class BaseLocationStateLoader<T : EventSnippet>(
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val applicationConfig: AppConfig
) : StateLoader<T> {

    // Falls back to the configured default location when the lookup fails or takes longer than a second
    protected suspend fun loadLocationWithTimeout(): Location2 {
        return try {
            // A 1000 ms bound keeps a slow location source from stalling the load.
            withTimeout(1000L) {
                getLastUserLocationUseCase.getUserLocation()
            }
        } catch (ex: Throwable) {
            applicationConfig.defaultLocation
        }
    }

}
