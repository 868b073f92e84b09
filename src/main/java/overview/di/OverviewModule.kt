/*
 * Registers the search suggestion view model and four tracker factories with Koin when the module
 * is constructed, and contributes no navigation routes. Each of the seven view model arguments is
 * resolved by type through get(), so those types must already be bound. Every tracker request
 * yields a new instance.
 */
package overview.di

import search.tracking.ClearAllButtonTracker
import search.tracking.CrossButtonTracker
import search.tracking.PostSuggestionSearchTracker
import search.tracking.SearchTracker
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import search2.SearchSuggestionsViewModel

class OverviewModule : NavigationRoutesProvider {

    override fun getRoutes() = listOf<NavigationEntry>()

    init {
        // Runs in the constructor, so every new instance loads these definitions again.
        loadKoinModules(
            module {
                viewModel {
                   SearchSuggestionsViewModel(
                       get(),
                       get(),
                       get(),
                       get(),
                       get(),
                       get(),
                       get()
                   )
                }
                factoryOf(::ClearAllButtonTracker)
                factoryOf(::CrossButtonTracker)
                factoryOf(::SearchTracker)
                factoryOf(::PostSuggestionSearchTracker)
            }
        )
    }
}
