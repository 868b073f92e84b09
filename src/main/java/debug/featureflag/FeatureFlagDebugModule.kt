/*
 * Registers a Koin module at construction that supplies the experiment debug screen's event
 * handlers and view model, and exposes that screen's navigation entry. The init block runs before
 * the routes property initializer because it is declared first, so the definitions are loaded
 * before routes is built. Each factory resolves its own dependencies from the Koin scope with
 * get(). Every time this class is instantiated, loadKoinModules is called again with a new module
 * instance.
 */
package debug.featureflag

import abtest.debug.presentation.StartupEventHandler
import abtest.debug.presentation.UpdateDynamicVariableEventHandler
import abtest.debug.presentation.UpdateFeatureFlagEventHandler
import android.annotation.SuppressLint
import app.abtest.debug.ExperimentDebugNavigation
import app.abtest.debug.ExperimentDebugViewModel
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import toast.ToastHandler

/**
 * Acts as a NavigationRoutesProvider whose construction also wires the Koin definitions behind the
 * debug screen.
 */
@SuppressLint("VisibleForTests")
class FeatureFlagDebugModule : NavigationRoutesProvider {

    init {
        loadKoinModules(
            module {
                // A factory definition builds a new instance on every resolution, so no handler is
                // shared between callers.
                factory {
                    createDebugStorage(
                        params = it
                    )
                }
                factory {
                    createDynamicVariableUpdater(
                        params = it,
                    )
                }
                factory {
                    createFeatureFlagUpdater(
                        params = it,
                    )
                }
                factory {
                    createDebugPreferences(
                        params = it,
                    )
                }
                // With the androidx viewModel DSL, the instance belongs to the requesting
                // ViewModel owner and survives configuration changes instead of being rebuilt on
                // each get().
                viewModel {
                    createFeatureFlagViewModel(
                        params = it,
                    )
                }
            }
        )
    }

    /**
     * Built once per instance, so getRoutes returns the same list object on every call.
     */
    private val routes: List<NavigationEntry> = listOf(
        ExperimentDebugNavigation(),
    )

    override fun getRoutes(): List<NavigationEntry> = routes

    private fun Scope.createDebugStorage(params: ParametersHolder): ToastHandler {
        return ToastHandler()
    }

    /**
     * The use case comes from the Koin graph; if no definition for its type is registered, get()
     * throws when the handler is requested.
     */
    private fun Scope.createDynamicVariableUpdater(params: ParametersHolder): UpdateDynamicVariableEventHandler {
        return UpdateDynamicVariableEventHandler(
            updateDynamicVariableUseCase = get(),
        )
    }

    private fun Scope.createFeatureFlagUpdater(params: ParametersHolder): UpdateFeatureFlagEventHandler {
        return UpdateFeatureFlagEventHandler(
            updateFeatureFlagUseCase = get(),
        )
    }

    private fun Scope.createDebugPreferences(params: ParametersHolder): StartupEventHandler {
        return StartupEventHandler()
    }

    /**
     * The use cases and the three delegates are resolved by type from Koin, while the processor
     * dispatcher is always Dispatchers.Default.
     */
    private fun Scope.createFeatureFlagViewModel(params: ParametersHolder): ExperimentDebugViewModel {
        return ExperimentDebugViewModel(
            getExperimentModelsUseCase = get(),
            updateDynamicVariableUseCase = get(),
            updateFeatureFlagUseCase = get(),
            dynamicVariableViewModelDelegate = get(),
            featureFlagViewModelDelegate = get(),
            firstLoadViewModelDelegate = get(),
            processorDispatcher = Dispatchers.Default,
        )
    }
}
