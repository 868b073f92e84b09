package filterdialogs

import app.listing.viewmodel.ContentFilterViewModel
import app.listing.viewmodel.IntroBottomSheetViewModel
import app.listing.viewmodel.RetailerFilterViewModel
import app.listing.viewmodel.SortFilterViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the search filter dialogs (content type, sorting, retailers) and of the
 * search intro sheet. Constructing this class registers them with Koin.
 */
class FilterDialogsModule {
    init {
        loadKoinModules(
            module {
                viewModel { ContentFilterViewModel(get()) }
                viewModel { SortFilterViewModel(get()) }
                viewModel { RetailerFilterViewModel(get()) }
                viewModel { IntroBottomSheetViewModel(get(), get()) }
            }
        )
    }
}
