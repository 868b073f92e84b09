package status

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Definitions of the app status feature. Constructing this class registers them with Koin.
 */
class StatusModule {
    init {
        loadKoinModules(
            module {
            }
        )
    }
}
