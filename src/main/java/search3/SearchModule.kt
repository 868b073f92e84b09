/*
 * Registers the search feature's Koin bindings as a side effect of constructing an instance, so
 * they only become resolvable after one is created. The history chain runs from the Room database
 * to a storage repository, then to the app.search.history repository. The view model and both
 * delete use cases use that repository as their history interactor, and so does SearchSuggestions.
 * Suggestions also read through SearchLocalRepository, which wraps the remote SuggestRepository
 * with the cache. Bindings marked single are shared for the app's lifetime, while factory ones are
 * built anew on each injection.
 */
package search3

import android.content.Context
import androidx.room.Room
import app.apiconfig.ApiSettingsSource
import app.headers2.HttpClientHolder
import app.serialization.GsonHelper
import app.session2.SessionTokens
import app.filter.dialogs.LaunchCounter
import app.search2.IntroBottomSheetController
import app.search2.SearchFilterPolicy
import app.settings.AppSettings
import com.taltatia.common.cache.CacheManager
import com.taltatia.search.history.db.SearchHistoryRoomDatabase
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import resources.ResourceProvider
import search.SearchLocalRepository
import search.SearchSuggestions
import search.history.SearchHistoryMigrations
import search.history.SearchHistoryRepository
import search.tracking.PostSuggestionSearchTracker
import search4.SuggestRepository
import search.ui.DeleteSearchHistoryItemUseCase
import search.ui.DeleteSearchHistoryUseCase
import search.ui.SearchViewModel
import usecase.UseCaseScope

class SearchModule {
    init {
        loadKoinModules(
            module {
                // Database
                single {
                    // Opens the "search_history" file with the version 1 to 2 migration and
                    // permits queries on the main thread. Room fails to open the database if an
                    // upgrade needs a migration that is not registered.
                    Room.databaseBuilder(
                        get<Context>(),
                        SearchHistoryRoomDatabase::class.java,
                        "search_history"
                    )
                        .addMigrations(SearchHistoryMigrations.MIGRATION_1_2)
                        .allowMainThreadQueries()
                        .build()
                }

                // Data
                single {
                    // Two classes share this name. This one, from search.history, stores history
                    // through the database and cache; the fully qualified one below wraps it.
                    SearchHistoryRepository(
                        cacheManager = get<CacheManager>(),
                        db = get<SearchHistoryRoomDatabase>()
                    )
                }

                // Interactor
                single {
                    app.search.history.SearchHistoryRepository(
                        searchHistoryDatabase = get<SearchHistoryRepository>(),
                    )
                }

                // Each injection gets a new view model, but all of them share the singleton
                // history repository and UseCaseScope.scope.
                factory {
                    SearchViewModel(
                        searchHistoryInteractor = get<app.search.history.SearchHistoryRepository>(),
                        scope = UseCaseScope.scope
                    )
                }

                // Search History
                factory {
                    DeleteSearchHistoryUseCase(
                        searchHistoryInteractor = get<app.search.history.SearchHistoryRepository>(),
                    )
                }

                factory {
                    DeleteSearchHistoryItemUseCase(
                        searchHistoryInteractor = get<app.search.history.SearchHistoryRepository>(),
                    )
                }

                // Data
                factory {
                    // The remote repository is a factory, but SearchLocalRepository is a
                    // singleton, so it holds one instance for its lifetime.
                    SuggestRepository(
                        authenticatedKtorClient = get<HttpClientHolder>(),
                        apiConfigProvider = get<ApiSettingsSource>(),
                        jsonSerializer = get<GsonHelper>(),
                    )
                }
                single {
                    SearchLocalRepository(
                        cache = get<CacheManager>(),
                        remoteDataSource = get<SuggestRepository>(),
                    )
                }
                // Suggestions draw on both remote-backed suggestions and local history, with
                // display text from the resource provider.
                single {
                    SearchSuggestions(
                        searchSuggestionRepository = get<SearchLocalRepository>(),
                        searchHistoryRepository = get<app.search.history.SearchHistoryRepository>(),
                        resourceProvider = get<ResourceProvider>(),
                        scope = UseCaseScope.scope
                    )
                }

                // One SessionTokens instance is shared by every consumer that resolves it.
                single {
                    SessionTokens()
                }

                // Search results: the post-search suggestion tracker and the policies of the
                // filter intro sheets, which count their sessions in the preferences
                factory { PostSuggestionSearchTracker(get(), get()) }
                // The counter is rebuilt on each injection, but its counts live in the app
                // preferences, so they persist across instances.
                factory { LaunchCounter(get<AppSettings>().preferences) }
                factory { IntroBottomSheetController(get(), get<AppSettings>().preferences) }
                factory { SearchFilterPolicy(get<AppSettings>().preferences) }

                // Search results: the trackers of its filter panels and intro sheet
                factory { app.search2.SortingTracker(get()) }
                factory { app.search2.RetailerFilterTracker(get()) }
                factory { app.search2.ContentTypeFilterTracker(get()) }
                factory { app.search2.PriceRangeFilterTracker(get()) }
                factory { app.search2.SearchIntroTracker(get()) }
                factory { app.search.query.SearchDestinationsUseCase(get()) }
                // The results fetcher takes five dependencies, each resolved by type.
                factory { searchdomain.SearchResultsFetcher(get(), get(), get(), get(), get()) }
            }
        )
    }
}
