package brochure3

import analytics.ScreenName
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure.offer.BrochureSmallOfferModel
import app.brochure11.BrochureByIdFetcher
import app.brochure9.BrochureId
import app.solverio.BrochurePremiumOffers
import app.category.filter.CategoryFilterController
import app.category.filter.FilterCategoryItem
import app.logging.Logger
import app.network.isReportableException
import app.orientation.Orientation
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.strings.ResourceStrings
import app.tracking.events4.OfferPlacement
import app.ui.base.Resource
import app.ui.base.getDataOrNull
import app.viewsettings.LayoutModeProvider
import feedback.FeedbackDisplay
import feedback.showFavoriteFeedback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import store.StoreInfo

/**
 * ViewModel for the brochure viewer's offers tab (vertical mode) and Premium Experience
 * panel (both mode).
 *
 * The ViewModel owns the offers flow and exposes category filtering through the filter manager.
 */
internal class BrochureViewModel(
    private val getSolveRioUseCase: BrochurePremiumOffers,
    private val getBrochureUseCase: BrochureByIdFetcher,
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val feedback: FeedbackDisplay,
    /** Category filter state holder. */
    private val filterManager: CategoryFilterController,
    /** Tells whether the brochure viewer is in vertical mode. */
    private val getBVModeUseCase: LayoutModeProvider
) : ViewModel() {

    /** Setting an id other than the default one loads the offers of that brochure. */
    var brochureId: BrochureId by BrochureIdProperty(
        BrochureId(ResourceStrings.primary),
        this
    )

    /**
     * Stays in the loading state until a non-default brochure id is set, which is the only caller
     * of loadOffers.
     */
    private val offersFlow: MutableStateFlow<Resource<List<BrochureSmallOfferModel>>> =
        MutableStateFlow(Resource.LoadingResource())

    /**
     * The mode is read once, on first use, and kept for the ViewModel's lifetime, so later mode
     * changes are not seen. NONE skips locking.
     */
    private val isVerticalLazy = lazy(LazyThreadSafetyMode.NONE) {
        getBVModeUseCase.getMode() == Orientation.Vertical
    }

    /** Category chips are derived from the currently loaded offers. */
    val filterCategories: Flow<List<FilterCategoryItem>> =
        filterManager
            .optionsFlow(offersFlow) { it.displayName }
            .map { resource -> resource.getDataOrNull().orEmpty() }

    /** Current Premium Experience cards after applying the selected category filter. */
    val filteredOffers: Flow<Resource<List<BrochureSmallOfferModel>>?>
        get() = filterManager.filterFlow(offersFlow) { it.displayName }

    /** Updates the shared filter. */
    fun selectFilter(newFilter: FilterCategoryItem) = filterManager.select(newFilter)

    private fun loadOffers(brochureId: String) {
        viewModelScope.launch {
            val screenName = if (isVerticalMode()) {
                ScreenName.QuameBexOffersTabInVertical
            } else {
                ScreenName.QuameBexDaldaBexInBoth
            }
            // getOrNull turns a failed fetch into null, so an error and a missing brochure both
            // end in an empty list.
            val brochureResult = getBrochureUseCase.getBrochureById(brochureId).getOrNull()

            // No brochure found: show an empty offers list.
            if (brochureResult == null) {
                offersFlow.value = Resource.LoadedResource(emptyList())
                return@launch
            }

            getSolveRioUseCase
                .offerCards(
                    brochureResult.id.stringId,
                    placementId = refreshDelay,
                    featureName = screenName
                )
                .catch { exception ->
                    offersFlow.value = Resource.LoadedResource(emptyList())
                    // An upstream failure ends the stream, and offers already shown are replaced
                    // by the empty list.
                    Logger.error(exception, "Could not load brochure offers tab")
                }.collect { offers ->
                    offersFlow.value = Resource.LoadedResource(offers)
                }
        }
    }

    fun saveOffer(model: StoreInfo, key: String?) {
        viewModelScope.launch {
            // The key is only passed on in vertical mode.
            val result = toggleAddItemToShoppingListUseCase.toggleByOfferId(
                model.address,
                key.takeIf { isVerticalMode() },
                source = if (isVerticalMode()) {
                    OfferPlacement.OFFERS_TAB_INSIDE_VERTICAL_BV
                } else {
                    OfferPlacement.PREMIUM_PANEL_INSIDE_BOTH_BV
                }
            )

            result.onSuccess { storeInfoSaved ->
                feedback.showFavoriteFeedback(storeInfoSaved, model.name)
            }.onFailure { exception ->
                when {
                    // Only reportable failures are logged and reported. Any other failure gives no
                    // feedback and no log.
                    exception.isReportableException -> {
                        Logger.error(
                            exception,
                            "Could not save offer from premium experience panel"
                        ).report()
                    }
                }
            }
        }
    }

    private fun isVerticalMode(): Boolean = isVerticalLazy.value

    companion object

    /** Refresh delay passed to the offers use case. */
    var refreshDelay = 60

    class BrochureIdProperty(
        initialValue: BrochureId,
        private val viewModel: BrochureViewModel
    ) :
        ObservableProperty<BrochureId>(initialValue) {
        /**
         * Runs before the value is stored, so loadOffers starts while brochureId still holds the
         * old id.
         */
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: BrochureId,
            newValue: BrochureId
        ): Boolean {
            // Only ids other than the default one are accepted and trigger a load.
            val isSet = newValue.stringId != ResourceStrings.primary
            // There is no equality check, so setting the same non-default id again starts another
            // load.
            if (isSet) {
                viewModel.loadOffers(newValue.stringId)
            }
            // Returning false rejects the change, so assigning the default id leaves the previous
            // id in place and loads nothing.
            return isSet
        }
    }
}
