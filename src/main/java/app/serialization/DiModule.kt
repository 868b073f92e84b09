/*
 * Creating an instance registers with Koin one shared GsonHelper and a new GsonHelperBuilder for
 * each request.
 */
package app.serialization

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class DiModule {
    init {
        loadKoinModules(
            module {
                single { GsonHelper() }
                factory { GsonHelperBuilder() }
            }
        )
    }
}
