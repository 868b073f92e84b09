/*
 * Registers the A/B testing dependencies with Koin when an AbTestModule is constructed, and
 * exposes the shared AbTestManager through three lazily resolved properties. The init block loads
 * a module of singletons (provider, repositories, Room database, manager) and factories for the
 * use cases. The properties are Koin `inject` delegates, which resolve only on first read, so the
 * definitions that init loads exist by the time any of them is used.
 */
package com.taltatia.ab_test

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taltatia.ab_test.data.AbTestProvider
import com.taltatia.ab_test.data.DynamicVariablesRepository
import com.taltatia.ab_test.data.ExperimentsHistoryDatabase
import com.taltatia.ab_test.data.FeatureFlagDebugProvider
import com.taltatia.ab_test.data.apptimize.ApptimizeAbTestProvider
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.GetExperimentModelsUseCase
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateDynamicVariableUseCase
import com.taltatia.ab_test.debug.feature_flag.domain.usecase.UpdateFeatureFlagUseCase
import com.taltatia.ab_test.domain.repository.ExperimentsHistoryRepository
import com.taltatia.ab_test.domain.usecase.ProcessExperimentsUseCase
import com.taltatia.common.coroutines.globalUseCaseScope
import com.taltatia.common.util.TestUtils
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Module to initialize building blocks related to the A/B testing module.
 * This module provides:
 * - [AbTestResolver] helper class to retrieve A/B tests values, and
 * - [FeatureFlagResolver] helper class to retrieve feature switch flags values.
 */
public class AbTestModule : KoinComponent {

    /**
     * Lazy delegate: reading this before init has loaded the module would fail to resolve.
     */
    val abTestManager: AbTestManager by inject()

    // Both resolvers are served by the registered AbTestManager instance.
    val abTestResolver: AbTestResolver by inject<AbTestManager>()
    /**
     * Because AbTestManager is declared with `single`, this property, abTestResolver and
     * abTestManager all get the same object, which must implement both resolver types.
     */
    val featureFlagResolver: FeatureFlagResolver by inject<AbTestManager>()

    /**
     * Each construction calls loadKoinModules again with fresh definitions.
     */
    init {
        loadKoinModules(
            module {
                // Each `single` is built once on first request and then shared; each plain `get()`
                // argument is resolved by its type from the Koin graph.
                single<AbTestProvider> {
                    ApptimizeAbTestProvider(get(), get())
                }

                single<DynamicVariablesRepository> {
                    DynamicVariablesRepository(
                        get<AppSettings>().abTestsOverride,
                        get(),
                    )
                }

                single<FeatureFlagDebugProvider> {
                    FeatureFlagDebugProvider(get<AppSettings>().featureFlagDebugSettings)
                }

                single<AbTestManager> {
                    // Eight arguments: six resolved by type, the third-party tracking setting, and
                    // globalUseCaseScope as the manager's coroutine scope.
                    AbTestManager(
                        get(),
                        get(),
                        get(),
                        get(),
                        get<AppSettings>().tracking.thirdParty,
                        get(),
                        get(),
                        globalUseCaseScope,
                    )
                }

                single<ExperimentsHistoryDatabase> {
                    Room.databaseBuilder(
                        get(),
                        ExperimentsHistoryDatabase::class.java,
                        "experiments"
                    ).apply {
                        // No-op migration lets a version 1 database open at version 2 without
                        // schema changes, so its rows survive.
                        addMigrations(object : Migration(1, 2) {
                            override fun migrate(db: SupportSQLiteDatabase) {
                                // Nothing to migrate from version 1 to 2.
                            }
                        })
                        // Any version change without a registered migration drops and recreates
                        // the database, discarding stored history.
                        fallbackToDestructiveMigration()
                        // Main-thread queries are allowed only under JUnit.
                        if (TestUtils.isJunitMode) {
                            allowMainThreadQueries()
                        }
                    }.build()
                }

                single<ExperimentsHistoryRepository> {
                    ExperimentsHistoryRepository(get())
                }

                // A `factory` builds a new instance on every request, unlike `single`.
                factory<ProcessExperimentsUseCase> {
                    ProcessExperimentsUseCase(get())
                }

                factory<GetExperimentModelsUseCase> {
                    // Dispatchers.IO is passed in as the use case's dispatcher.
                    GetExperimentModelsUseCase(
                        get(),
                        get(),
                        get<AppSettings>().abTestsOverride,
                        get(),
                        Dispatchers.IO,
                    )
                }

                factory<UpdateDynamicVariableUseCase> {
                    UpdateDynamicVariableUseCase(get(), get())
                }

                factory<UpdateFeatureFlagUseCase> {
                    UpdateFeatureFlagUseCase(get())
                }

            }
        )
    }
}
