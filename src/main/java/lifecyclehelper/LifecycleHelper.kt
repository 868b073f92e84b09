package lifecyclehelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Makes the lifecycle of the whole app process injectable, so app-wide observers can follow the
 * app going to the foreground and the background. Constructing this class registers it with Koin.
 */
class LifecycleHelper {
    init {
        loadKoinModules(
            module {
                single<Lifecycle> { ProcessLifecycleOwner.get().lifecycle }
            }
        )
    }
}
