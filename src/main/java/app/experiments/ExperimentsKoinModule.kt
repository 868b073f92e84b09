/*
 * Registers the experiment and feature flag graph in Koin's global context as soon as an instance
 * is constructed. The init block hands a module to registerDefinitions, which binds each type to a
 * private provide function that pulls its own dependencies from the Koin scope by type. Nothing is
 * built until first requested, so the order of registrations does not matter. Singles such as the
 * experiment client, the Room database and AbTestManager are created once and shared, while
 * factories such as the flow provider and update use cases are rebuilt on every request.
 */
package app.experiments

import app.settings.AppSettings
import app.serialization.GsonHelper
import usecase.UseCaseScope
import android.annotation.SuppressLint
import android.content.Context
import experiments2.ApptimizeInitializer
import experiments2.ExperimentsFlowProvider
import experiments2.NewExperimentsFilter
import app.language4.AppConfig
import app.overview.OverviewLoader
import com.taltatia.ab_test.data.ExperimentsHistoryDatabase
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateDynamicVariableUseCase
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateFeatureFlagUseCase
import experiments.ExperimentClient
import experiments.FeatureFlagDebugOverrides
import experiments.Migration1To2
import experiments.Migration2To3
import apptimize.ApptimizeExperimentClient
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.experiments.repository.DynamicVariablesRepository
import app.experiments.repository.ExperimentsRepository
import androidx.room.Room
import kotlinx.coroutines.Dispatchers

/**
 * Silences the lint warning about calling APIs marked VisibleForTests from this class.
 */
@SuppressLint("VisibleForTests")
class ExperimentsKoinModule(apptimizeKey: String) {
    /**
     * loadKoinModules adds to an already started Koin application, so this class must be
     * constructed after Koin is started.
     */
    init {
        loadKoinModules(
            module {
                registerDefinitions(apptimizeKey, this)
            }
        )
    }

    private fun registerDefinitions(apptimizeKey: String, mod: Module) {

        // A single's lambda runs on first resolution and the result is reused afterwards; it is
        // the ParametersHolder from the call site, handed through to each provider.
        mod.single<ExperimentClient> {
            provideApptimizeClient(this, it)
        }

        mod.single<DynamicVariablesRepository> {
            provideDynamicVariablesRepository(this, it)
        }

        mod.single<FeatureFlagDebugOverrides> {
            provideFeatureFlagDebugOverrides(this, it)
        }

        mod.single<AbTestManager> {
            provideAbTestManager(this, it)
        }

        // AbTestValueProvider and FeatureFlagChecker both resolve to the shared AbTestManager singleton,
        // so all three names point to one instance.
        mod.single<AbTestValueProvider> {
            provideVariantSource(this, it)
        }

        mod.single<FeatureFlagChecker> {
            provideFlagChecker(this, it)
        }

        mod.single<ExperimentsHistoryDatabase> {
            provideExperimentsDatabase(this, it)
        }

        mod.single<ExperimentsRepository> {
            provideExperimentsRepository(this, it)
        }

        // A factory runs its provider on every get, so each request returns a new
        // ExperimentsFlowProvider.
        mod.factory<ExperimentsFlowProvider> {
            provideExperimentsFlowProvider(this, it)
        }

        mod.factory<NewExperimentsFilter> {
            provideNewExperimentsFilter(this, it)
        }

        mod.factory<OverviewLoader> {
            provideOverviewLoader(this, it)
        }

        mod.factory<UpdateDynamicVariableUseCase> {
            provideDynamicVariableUpdater(this, it)
        }

        mod.factory<UpdateFeatureFlagUseCase> {
            provideFeatureFlagUpdater(this, it)
        }

        mod.single<ExperimentsChangeListener> {
            provideChangeListener(this, it)
        }

        mod.factory<ApptimizeInitializer> {
            // apptimizeKey is captured from the constructor argument, so every initializer this
            // factory creates gets the same key.
            provideApptimizeInitializer(apptimizeKey, this, it)
        }
    }

    /**
     * Bound behind the ExperimentClient interface, so DynamicVariablesRepository and any other
     * consumer asking for ExperimentClient receives this Apptimize-backed single built from the
     * Context and AppConfig.
     */
    private fun provideApptimizeClient(scope: Scope, params: ParametersHolder): ExperimentClient {
        return ApptimizeExperimentClient(
            scope.get(Context::class),
            scope.get(AppConfig::class)
        )
    }

    private fun provideDynamicVariablesRepository(scope: Scope, params: ParametersHolder): DynamicVariablesRepository {
        // The client is resolved before the settings store
        val experimentClient: ExperimentClient = scope.get()
        return DynamicVariablesRepository(
            scope.get<AppSettings>().abTestsOverride,
            experimentClient
        )
    }

    /**
     * Each bare scope.get() takes its type from the matching OverviewLoader constructor parameter;
     * the third argument is the same abTestsOverride settings section given to
     * DynamicVariablesRepository.
     */
    private fun provideOverviewLoader(scope: Scope, params: ParametersHolder): OverviewLoader {
        return OverviewLoader(
            scope.get(),
            scope.get(),
            scope.get<AppSettings>().abTestsOverride,
            scope.get(),
            Dispatchers.IO
        )
    }

    private fun provideDynamicVariableUpdater(
        scope: Scope,
        params: ParametersHolder
    ): UpdateDynamicVariableUseCase {
        return UpdateDynamicVariableUseCase(
            scope.get(),
            scope.get()
        )
    }

    private fun provideFeatureFlagUpdater(
        scope: Scope,
        params: ParametersHolder
    ): UpdateFeatureFlagUseCase {
        return UpdateFeatureFlagUseCase(
            scope.get()
        )
    }

    private fun provideChangeListener(scope: Scope, params: ParametersHolder): ExperimentsChangeListener {
        return ExperimentsChangeListener(
            scope.get()
        )
    }

    private fun provideApptimizeInitializer(apptimizeKey: String, scope: Scope, params: ParametersHolder): ApptimizeInitializer {
        return ApptimizeInitializer(
            apptimizeKey,
            scope.get(),
            scope.get(),
            Dispatchers.IO
        )
    }

    /**
     * Only the featureFlagDebugSettings section of AppSettings is passed in, not the whole
     * settings object.
     */
    private fun provideFeatureFlagDebugOverrides(scope: Scope, params: ParametersHolder): FeatureFlagDebugOverrides {
        return FeatureFlagDebugOverrides(
            scope.get<AppSettings>().featureFlagDebugSettings
        )
    }

    /**
     * Eight of the nine arguments come from Koin by parameter type, two of them as AppSettings
     * sections (third-party tracking and preferences); the last is UseCaseScope.scope, held for
     * the whole life of this single.
     */
    private fun provideAbTestManager(
        scope: Scope,
        params: ParametersHolder
    ): AbTestManager {
        return AbTestManager(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get<AppSettings>().tracking.thirdParty,
            scope.get<AppSettings>().preferences,
            scope.get(),
            scope.get(),
            UseCaseScope.scope
        )
    }

    /**
     * This returns the AbTestManager singleton instead of building a new object, so AbTestManager
     * must implement AbTestValueProvider.
     */
    private fun provideVariantSource(scope: Scope, params: ParametersHolder): AbTestValueProvider {
        return scope.get<AbTestManager>()
    }

    /**
     * Compiles only because AbTestManager also implements FeatureFlagChecker, so isEnabled calls
     * reach the same singleton that serves variant lookups.
     */
    private fun provideFlagChecker(scope: Scope, params: ParametersHolder): FeatureFlagChecker {
        return scope.get<AbTestManager>()
    }

    /**
     * Opens the Room database named experiments; an upgrade from version 1 runs Migration1To2 then
     * Migration2To3, and any version jump these cannot cover drops and recreates the tables,
     * losing stored history instead of crashing.
     */
    private fun provideExperimentsDatabase(scope: Scope, params: ParametersHolder): ExperimentsHistoryDatabase {
        return Room.databaseBuilder(
            scope.get(),
            ExperimentsHistoryDatabase::class.java,
            "experiments"
        )
            .addMigrations(Migration1To2, Migration2To3)
            .fallbackToDestructiveMigration()
            .build()
    }

    private fun provideExperimentsRepository(scope: Scope, params: ParametersHolder): ExperimentsRepository {
        return ExperimentsRepository(
            scope.get(),
            Dispatchers.IO
        )
    }

    private fun provideExperimentsFlowProvider(scope: Scope, params: ParametersHolder): ExperimentsFlowProvider {
        return ExperimentsFlowProvider(
            scope.get()
        )
    }

    private fun provideNewExperimentsFilter(scope: Scope, params: ParametersHolder): NewExperimentsFilter {
        return NewExperimentsFilter(
            scope.get()
        )
    }
}
