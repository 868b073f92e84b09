/*
 * Backs the shopping list screen. It combines the observed list items with a refresh tick and the
 * selected filter tab, runs them through a chain of mappers, and exposes the result along with
 * menu states, an empty-screen flag and one-shot click, snackbar and scroll events. User actions
 * launch use cases in viewModelScope and report their outcomes through those events and through
 * tracking calls. Scrolling is coordinated through shared mutable state: shouldScrollToItem,
 * scrollToOfferId, scrollIndex and the last raw list, which applyShoppingListItems reads on each
 * mapped emission or right after an add. The empty-screen flag is computed from the ids of the
 * list content and the ids of offers and brochures loaded once in init.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.Transition
import com.taltatia.settings.PreferencesSettings
import app.navigation.params.StoreFinderParams
import app.shoppinglist.domain.ListItem
import shopping.planner.EmptyStateDismisser
import shopping.planner.OfferAddTracker
import shopping.planner.ScreenOpenTracker
import shopping.planner.ShoppingListItemsSource
import shopping.planner.ShoppingOffersLoader
import shopping.planner.StartButtonTracker
import app.home.model.UiEvent as EmptyScreenState
import com.taltatia.zenrorix.shoppinglist.exceptions.ExistingShoppingListItemException as OfferAlreadyAddedException
import app.tracking.event.ElementActionEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.ui.base.SingleEventLiveData
import locale.LocaleProvider
import domain.GetUserLocationUseCase
import app.logging.Logger
import shoppinglist.ExpandableSectionMapper
import shoppinglist.FilterResetMapper
import shoppinglist.IndexedItemMapper as ListCompletionMapper
import shoppinglist.SectionSummaryMapper
import shoppinglist.ShoppingListPriceMapper
import shoppinglist.StoreLocationClickMapper
import app.common.Converter as Mapper
import app.list.items.Selectable as Checkable
import app.list.items.FilterState
import app.list.items.ListItemModel
import app.list.items.OfferSearchSuggestion
import app.list.items.ShopEvent
import app.list.items.MenuState as ShoppingListSection
import app.list.items.UiEvent
import app.brochure9.BrochureId
import app.brochure9.AdPlacement
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.AdFormat as OfferLayout
import app.brochure9.formatForPage as PageNumber
import app.brochure9.PublisherId
import tracking2.OfferClickTracker
import app.brochure5.BrochureOfferClick as OfferClickEvent
import print.PrintLauncher
import resources.ResourceProvider
import app.ui.state.RankingIdsSource
import analytics.ScreenName
import analytics.krakenString as toTrackingName
import app.session2.SessionTokens
import app.search.SearchEvent
import app.search.InputMethod as SearchTrigger
import app.search.SearchEntryPoint as SearchType
import app.share2.ShareDialogLauncher
import app.share.ShareCallback
import app.shelf.usecase.LoadShelfBrochuresUseCase
import app.brochures.empty.GenericBrochure
import app.shoppinglist2.AddItemUseCase
import app.shoppinglist2.CheckItemUseCase
import app.shoppinglist2.DeleteAllItemsUseCase
import shoppinglist.DeleteCheckedItemsUseCase
import app.shoppinglist2.DeleteShoppingListItemUseCase
import app.shoppinglist2.SaveShoppingListItemUseCase
import shoppinglist.ShoppingListItemExpiryUseCase
import app.shoppinglist2.ShoppingListNotificationScheduler
import app.shoppinglist2.ShoppingListSyncUseCase
import app.tracking.events4.OfferPlacement
import app.tracking.events4.PublisherSelectedEvent
import app.tracking.events4.ShoppingListMenuDelete
import app.tracking.events4.TabSelectedEvent
import app.tracking.model.ExternalTracking
import app.tracking2.TrackingEventProcessor
import app.brochure.search3.BrochureSearchCountUseCase
import app.brochure.search3.ObserveShoppingListUseCase
import app.brochure.search3.OfferSearchRepository
import app.brochure.search3.ShoppingListHtmlBuilder
import app.brochure.search3.ShoppingListShareTextBuilder
import feedback.FeedbackDisplay
import app.R
import app.list.items.MenuState
import app.list.items.Selectable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import menu.MenuItemType
import localization.StringRes

/**
 * Also serves as a RankingIdsSource through getIds. The two leading counts limit how many
 * empty-screen offers are requested and how many loaded brochures are kept.
 */
@Suppress("TooManyFunctions", "LongParameterList")
internal class ShoppingListViewModel(
    private val emptyShoppingListBrochureCount: Int,
    private val emptyShoppingListOfferCount: Int,
    private val resourceProvider: ResourceProvider,
    private val observeShoppingListUseCase: ObserveShoppingListUseCase,
    private val getOffersForEmptyScreenUseCase: ShoppingOffersLoader,
    private val getEmptyScreenBrochuresUseCase: LoadShelfBrochuresUseCase,
    private val checkItemUseCase: CheckItemUseCase,
    private val getShoppingListSearchSuggestionsUseCase: OfferSearchRepository,
    private val deleteShoppingListItemUseCase: DeleteShoppingListItemUseCase,
    private val addShoppingListItemByModelUseCase: SaveShoppingListItemUseCase,
    private val addShoppingListItemByOfferIdUseCase: ShoppingListSyncUseCase,
    private val addShoppingListItemByTitleUseCase: AddItemUseCase,
    private val deleteExpiredItemsUseCase: ShoppingListItemExpiryUseCase,
    private val getOffersAvailabilityUseCase: BrochureSearchCountUseCase,
    private val updateShoppingListNotificationUseCase: ShoppingListNotificationScheduler,
    private val totalCountMapper: ShoppingListPriceMapper,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val deleteCheckedItemsUseCase: DeleteCheckedItemsUseCase,
    private val deleteAllItemsUseCase: DeleteAllItemsUseCase,
    private val trackOfferClickUseCase: OfferClickTracker,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val searchIdManager: SessionTokens,
    observeShoppingListEmptyScreenUseCase: ShoppingListItemsSource,
    private val resetSlEmptyScreenStateUseCase: EmptyStateDismisser,
    private val slEmptyScreenIsVisibleTrackingUseCase: ScreenOpenTracker,
    private val slEmptyScreenGetStartedButtonClickedTrackingUseCase: StartButtonTracker,
    private val slEmptyScreenOfferAddButtonClickedTrackingUseCase: OfferAddTracker,
    private val getShoppingListShareTextUseCase: ShoppingListShareTextBuilder,
    private val getShoppingListPrintDocumentUseCase: ShoppingListHtmlBuilder,
    private val navigationController: Navigator,
    private val showShareUseCase: ShareDialogLauncher,
    private val showPrintUseCase: PrintLauncher,
    private val feedback: FeedbackDisplay,
    private val preferencesSettings: PreferencesSettings
) : ViewModel(), RankingIdsSource {

    // When true, the next applyShoppingListItems call scrolls to the first row whose position is 0
    // instead of to scrollToOfferId. A title add sets it, and it is cleared once that scroll is
    // posted or by the add result.
    private var shouldScrollToItem = false
    // Offer id or typed title to scroll to. applyShoppingListItems matches it and clears it only
    // when a matching row is found, so a miss keeps it for later emissions.
    private var scrollToOfferId: String? = null
    // Last raw list passed to mapShoppingListItems, so a scroll can be retried at once without
    // waiting for a new emission.
    private var shoppingListItems: List<ListItemModel>? = null

    // Guards showOfferSnackbarOnce and is set only after the unavailable-offer toast has been
    // posted.
    private var isEmptyScreenTracked = false
    // Only the newest suggestion request is kept; search cancels this job before starting another.
    private var searchJob: Job? = null
    // Each of these strings is resolved on first use and cached for the ViewModel's lifetime;
    // runBlocking waits on the calling thread for the suspending lookup.
    private val unavailableOfferMessage by lazy {
        runBlocking { resourceProvider.getString(R.string.shopping_list_offer_unavailable_message) }
    }
    private val deletedItemFormat by lazy {
        runBlocking { resourceProvider.getString(R.string.shopping_list_item_deleted_message) }
    }
    private val actionLabel by lazy {
        runBlocking { resourceProvider.getString(R.string.shopping_list_undo_action) }
    }
    private val freeTextSuggestionFormat by lazy {
        runBlocking { resourceProvider.getString(R.string.shopping_list_add_free_text_suggestion) }
    }
    private val itemExpiringSoonMessage by lazy {
        runBlocking { resourceProvider.getString(R.string.shopping_list_notification_expiring_soon_message) }
    }
    private val itemExpiredMessage by lazy {
        runBlocking { resourceProvider.getString(R.string.shopping_list_notification_expired_message) }
    }
    private val itemAlreadyAddedMessage by lazy {
        runBlocking { resourceProvider.getString(R.string.shopping_list_item_exists_error_msg) }
    }
    private val addedToListMessage by lazy {
        runBlocking { resourceProvider.getString(R.string.shopping_list_item_added_message) }
    }

    private val sectionSummaryMapper = SectionSummaryMapper()

    // When the mapper invokes this callback, it resets the selected tab to none, which re-emits
    // scrollIndexFlow and remaps the list.
    private val itemMapper = FilterResetMapper { checkedTabPosition(NO_SELECTED_TAB) }

    // The callback pushes a new timestamp into refreshTrigger, so the section and content flows
    // both recombine with the current items.
    private val checkedItemsMapper = ExpandableSectionMapper {
        refreshTrigger.tryEmit(System.currentTimeMillis())
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.ShoppingPlanner,
                element = "toggle_checked_items",
            ),
        )
    }

    // Navigates to the store finder only when the item has both a brochure id and a publisher id;
    // otherwise the click does nothing.
    private val storeLocationClickMapper = StoreLocationClickMapper { item ->
        val brochureId = item.brochureId
        val publisherId = item.publisherId
        if (brochureId != null && publisherId != null) {
            trackingEventNotifier.track(PublisherSelectedEvent(publisherId))
            navigationController.navigateWithParams(
                StoreFinderParams(brochureId, source = "WishListScreen"),
                StoreFinderParams::class.java,
                null,
                null,
                Transition.NONE,
            )
        }
    }

    // Selected filter tab id, or NO_SELECTED_TAB. The mapping and scroll code read it
    // synchronously, while scrollIndexFlow carries its changes into the content flow.
    private var scrollIndex = NO_SELECTED_TAB

    // Seeded with one replayed value because combine emits only after every source has emitted at
    // least once.
    private val scrollIndexFlow = MutableSharedFlow<Int>(replay = 1).apply { tryEmit(NO_SELECTED_TAB) }

    // Starts false until init or a content emission computes it.
    private val mutableEmptyState = MutableStateFlow(false)

    val emptyState: StateFlow<Boolean> = mutableEmptyState.asStateFlow()

    // Ids of the current list, refreshed on every content emission; getIds falls back to the
    // empty-page ids when this is empty.
    private var shoppingListItemIds: List<String> = emptyList()
    private var emptyPageOfferIds: List<String> = emptyList()
    private var emptyPageBrochureIds: List<String> = emptyList()

    // Replays the latest timestamp, and each new value makes the combined item flows re-emit the
    // last items unchanged.
    private val refreshTrigger = MutableSharedFlow<Long>(replay = 1).apply { tryEmit(System.currentTimeMillis()) }

    private val _searchSuggestions = MutableStateFlow<List<OfferSearchSuggestion>>(emptyList())

    val searchSuggestions: Flow<List<OfferSearchSuggestion>> = _searchSuggestions.asStateFlow()

    val itemClickEvents = SingleEventLiveData<ShopEvent>()

    val snackbarEvents = SingleEventLiveData<UiEvent>()

    // Adapter positions to scroll to, posted only from applyShoppingListItems.
    val scrollEvents = SingleEventLiveData<Int>()

    private val completionMapper = ListCompletionMapper()

    val emptyPageState: Flow<EmptyScreenState?> = observeShoppingListEmptyScreenUseCase.getItems()

    // Loads the empty-screen offers first, then the brochures. If the brochure load fails, the
    // coroutine returns with the offer ids set, the brochure ids still empty and no flag emitted
    // from here.
    init {
        viewModelScope.launch {
            val offers = getOffersForEmptyScreenUseCase.fetchOffers(
                amountOfOffers = emptyShoppingListOfferCount,
            )
            emptyPageOfferIds = toOfferIds(offers)
            val brochures = getEmptyScreenBrochuresUseCase.loadShelf()
                .getOrElse { return@launch }
            // take keeps at most emptyShoppingListBrochureCount brochures; for example, 10 loaded
            // with a count of 4 gives the first 4 ids.
            emptyPageBrochureIds = toBrochureIds(brochures.take(emptyShoppingListBrochureCount))
            // shoppingListItemIds is read as an argument before first() runs, so it holds whatever
            // an earlier content emission stored. first() collects one emission of a fresh content
            // flow and also runs that flow's onEach steps, which emit the flag themselves.
            mutableEmptyState.emit(
                shouldShowEmptyScreen(
                    shoppingListItemIds,
                    emptyPageOfferIds,
                    emptyPageBrochureIds,
                    observeShoppingListContent().first(),
                ),
            )
        }
    }

    // flatMapLatest drops the inner flow of a previous list when a new one arrives. The welcome
    // hint check runs after each non-empty list has been emitted downstream.
    private fun observeShoppingListItems(): Flow<List<ListItemModel>> = observeShoppingListUseCase.observe()
        .flatMapLatest { items ->
            flow {
                emit(items)
                if (items.isNotEmpty()) showWelcomeHintOnce()
            }
        }

    // Recomputes the menu states on every list change and every refresh tick.
    fun observeShoppingListSections(): Flow<List<ShoppingListSection>> =
        getItemTypes(combine(observeShoppingListItems(), refreshTrigger) { items, _ -> items })

    // Each call builds a new chain with its own upstream subscription. Items are remapped on a
    // list change, a refresh tick or a tab change; the scroll logic then runs, and the
    // empty-screen flag is recomputed from the mapped list.
    fun observeShoppingListContent(): Flow<List<ListItemModel>> =
        combine(
            combine(observeShoppingListItems(), refreshTrigger) { items, _ -> items },
            scrollIndexFlow,
        ) { items, _ -> mapShoppingListItems(items) }
            .onEach { items -> applyShoppingListItems(items) }
            .onEach { items ->
                shoppingListItemIds = toShoppingListIds(items)
                mutableEmptyState.emit(
                    shouldShowEmptyScreen(shoppingListItemIds, emptyPageOfferIds, emptyPageBrochureIds, items),
                )
            }

    fun deleteAllItems() {
        viewModelScope.launch {
            deleteAllItemsUseCase.deleteAll()
        }
    }

    fun onDeleteDialogCancelled() {
        trackingEventNotifier.track(ShoppingListMenuDelete(ShoppingListMenuDelete.ShoppingListDeleteOption.CANCEL_BUTTON))
    }

    fun deleteCheckedItems() {
        viewModelScope.launch {
            deleteCheckedItemsUseCase()
        }
    }

    fun deleteExpiredItems() {
        viewModelScope.launch {
            deleteExpiredItemsUseCase()
        }
    }

    fun onTabSelected(
        model: FilterState,
        tabPosition: Int,
    ) {
        // A deselected tab maps to NO_SELECTED_TAB, which clears the filter; only a selection is
        // tracked.
        checkedTabPosition(if (model.isSelected) model.filterId else NO_SELECTED_TAB)

        if (model.isSelected) {
            trackingEventNotifier.track(
                TabSelectedEvent(
                    publisherId = model.publisherId,
                    tabIndex = tabPosition,
                ),
            )
        }
    }

    fun onItemCheckedChanged(
        model: ListItemModel,
        isChecked: Boolean,
    ) {
        // Ignores models that are not checkable and calls that would not change the state, such as
        // checking an item that is already checked.
        if (model is Checkable && model.isChecked != isChecked) {
            // Sets the mapper's expanded flag before the change is saved.
            checkedItemsMapper.expanded = true
            viewModelScope.launch {
                // Feedback is shown only when the use case reports true; a failure is logged and
                // reported.
                checkItemUseCase.setChecked(model.shoppingListItemId, isChecked).fold(
                    onSuccess = { result ->
                        if (result) feedback.showFeedback(R.string.ok_msg_shopping_list_item_checked)
                    },
                    onFailure = {
                        Logger.error(it, "Could not set check for item ${model.id} = $isChecked").report()
                    },
                )
            }
        }
    }

    fun onItemClicked(model: ListItemModel, screenName: ScreenName? = null) {
        // Only text, bookmark and offer rows react; every other row type does nothing.
        when (model) {
            is ListItemModel.TextItemModel -> {
                itemClickEvents.value = ShopEvent.SearchOffersEvent(model.title)
                trackPredefinedSearch(model.title)
            }

            is ListItemModel.BookmarkItemModel -> {
                itemClickEvents.value = ShopEvent.OpenBrochureEvent(
                    model.brochureId,
                    model.page,
                    model.image,
                    "shopping_planner",
                    PageNumber(model.page),
                    AdPlacement.shoppingPlanner,
                )
            }

            is ListItemModel.OfferItemModel -> {
                // A missing publisher is tracked with an empty id, and the screen name falls back
                // to the shopping planner.
                trackOfferClickUseCase.trackOfferClick(
                    model.offerId.stringId,
                    model.brochureId.stringId,
                    (model.publisherId ?: PublisherId("")).stringId,
                    "shopping_planner",
                    screenName?.toTrackingName() ?: ScreenName.ShoppingPlanner.toTrackingName(),
                    emptyList(),
                )
                // The location-based click event is sent asynchronously, so the navigation event
                // below is set without waiting for it.
                viewModelScope.launch {
                    val location = getLastUserLocationUseCase.getUserLocation()
                    trackingEventNotifier.track(
                        OfferClickEvent(
                            model.offerContext,
                            offerName = model.title,
                            source = screenName?.toTrackingName() ?: "shopping_list",
                            lat = location.latitude,
                            lng = location.longitude,
                            advertiserId = model.publisherId,
                            format = OfferLayout.OfferCard,
                            placement = AdPlacement.shoppingPlanner,
                            newExternalTrackingUrls = emptyList(),
                        ),
                    )
                }
                // An expired offer shows feedback instead of opening the brochure page.
                itemClickEvents.value = if (model.isExpired) {
                    ShopEvent.ShowOfferExpiredFeedbackEvent
                } else {
                    ShopEvent.OpenOfferEvent(
                        model.brochureId,
                        model.page,
                        model.image,
                        model.offerId,
                        "shopping_planner",
                        OfferLayout.OfferCard,
                        AdPlacement.shoppingPlanner,
                    )
                }
            }

            else -> Unit
        }
    }

    // Callers must pass a Checkable model, since the cast throws for any other type. On success,
    // the snackbar text is formatted with the device locale, and its undo action saves the
    // returned deleted item again through reAddShoppingListItem.
    fun deleteShoppingListItem(model: ListItemModel) {
        viewModelScope.launch {
            deleteShoppingListItemUseCase.deleteItem(
                (model as Checkable).shoppingListItemId,
                OfferPlacement.OFFER_ON_SHOPPING_PLANNER,
            )
                .onSuccess { deletedItem ->
                    snackbarEvents.postValue(
                        UiEvent.SnackbarEvent(
                            message = String.format(
                                LocaleProvider.getDeviceLocale(),
                                deletedItemFormat,
                                deletedItem.title,
                            ),
                            action = actionLabel,
                            actionCallback = {
                                reAddShoppingListItem(deletedItem)
                            },
                        ),
                    )
                }
                .onFailure {
                    Logger.error(it, "Could not delete shopping list item: $model").report()
                }
        }
    }

    fun onOverflowMenuClick() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.ShoppingPlannerHeader,
                element = "overflow_menu",
            ),
        )
    }

    // The tracking event is sent at once, before the coroutine has built and printed the document.
    fun onPrintClick() {
        viewModelScope.launch {
            val html = getShoppingListPrintDocumentUseCase.buildHtml()
            val jobName = resourceProvider.getString(R.string.cd_shoppingList)
            showPrintUseCase.printHtml(jobName, html)
        }
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.ShoppingPlannerHeader,
                element = "print_button",
            ),
        )
    }

    fun onShareClick() {
        viewModelScope.launch {
            val text = getShoppingListShareTextUseCase.buildShareText()
            val chooserTitle = resourceProvider.getString(R.string.cd_shoppingList)
            // The listener tracks the package the user shared to, once the share dialog reports
            // it.
            showShareUseCase.share(chooserTitle, text, ShareTrackingListener(trackingEventNotifier))
        }
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.ShoppingPlannerHeader,
                element = "share_icon",
            ),
        )
    }

    fun onItemNotificationToggled(
        model: ListItemModel,
        isNotificationEnabled: Boolean,
    ) {
        viewModelScope.launch {
            // permissionRequestDisabled is the inverse of the toggle, so turning notifications off
            // passes true. Each known failure maps to its own snackbar, and any other failure is
            // only logged.
            updateShoppingListNotificationUseCase.scheduleExpiryNotification(
                itemId = (model as Checkable).shoppingListItemId,
                permissionRequestDisabled = !isNotificationEnabled,
            ).fold(
                onSuccess = {
                    showOfferSnackbarOnce(model)
                },
                onFailure = {
                    when (it) {
                        is ShoppingListNotificationScheduler.NotificationPermissionDeniedException -> {
                            snackbarEvents.postValue(UiEvent.NotificationPermissionMessageEvent)
                        }

                        is ShoppingListNotificationScheduler.ItemExpiringSoonException -> {
                            snackbarEvents.postValue(UiEvent.SnackbarEvent(itemExpiringSoonMessage))
                        }

                        is ShoppingListNotificationScheduler.ItemExpiredException -> {
                            snackbarEvents.postValue(UiEvent.SnackbarEvent(itemExpiredMessage))
                        }
                    }
                    Logger.error(it, "Could not update the notification shopping list item: $model")
                },
            )
        }
    }

    fun addOfferToShoppingList(
        offerContext: OfferContext,
        scrollToOffer: Boolean = true,
        query: String? = null,
        source: OfferPlacement,
    ) {
        // Stored before the add, so the next content emission can scroll to the new offer through
        // applyShoppingListItems.
        if (scrollToOffer) {
            scrollToOfferId = offerContext.offerId.stringId
        }
        viewModelScope.launch {
            addShoppingListItemByOfferIdUseCase.addItem(
                offerContext,
                placement = source,
            ).onSuccess {
                feedback.showFeedback(R.string.ok_msg_shopping_list_item_added)
            }.onFailure {
                if (it is OfferAlreadyAddedException) {
                    // For an offer that is already listed, the scroll to its existing row is tried
                    // at once against the cached list.
                    showMessageAndScrollToOffer(itemAlreadyAddedMessage, offerContext.offerId.stringId)
                } else {
                    Logger.error(it, "Could not add to shopping list").report()
                }
            }
        }

        // A query means the add came from a suggestion, so it is tracked as a suggested search.
        if (query != null) {
            trackSearch(
                query = query,
                searchType = SearchType.SUGGESTED,
                searchTriggerType = SearchTrigger.MANUAL,
            )
        }
        // Only adds from the shopping planner placement count as empty-screen offer adds.
        if (source == OfferPlacement.OFFER_ON_SHOPPING_PLANNER) {
            slEmptyScreenOfferAddButtonClickedTrackingUseCase.trackOfferAdd()
        }
    }

    fun addShoppingListItemByTitle(title: String) {
        // Makes the next content emission scroll to the first row whose position is 0.
        shouldScrollToItem = true
        viewModelScope.launch {
            addShoppingListItemByTitleUseCase.add(
                title = title,
                source = OfferPlacement.OFFER_ON_SHOPPING_PLANNER,
            ).onSuccess {
                // A result of true switches from the position scroll to a scroll by title. The
                // message carries no id, so it triggers no immediate scroll; the title match
                // happens on a later emission.
                if (it) {
                    shouldScrollToItem = false
                    showMessageAndScrollToOffer(addedToListMessage)
                    scrollToOfferId = title
                }
            }.onSuccess {
                feedback.showFeedback(R.string.ok_msg_shopping_list_item_added)
            }.onFailure {
                when (it) {
                    is OfferAlreadyAddedException -> {
                        // The item already exists, so the position scroll is dropped and the
                        // existing row is looked up by title in the cached list.
                        shouldScrollToItem = false
                        showMessageAndScrollToOffer(itemAlreadyAddedMessage, title)
                    }
                    else -> Logger.error(it, "Could not add to shopping list").report()
                }
            }
        }

        // Tracking runs immediately, regardless of the add result.
        trackSearch(
            query = title,
            searchType = SearchType.MANUAL,
            searchTriggerType = SearchTrigger.MANUAL,
        )
    }

    // Undo path: saves the whole deleted item back, and any failure is logged and reported.
    private fun reAddShoppingListItem(item: ListItem) {
        viewModelScope.launch {
            addShoppingListItemByModelUseCase.saveItem(item, OfferPlacement.OFFER_ON_SHOPPING_PLANNER)
                .onFailure {
                    Logger.error(it, "Could not re-add shopping list item: $item").report()
                }
        }
    }

    fun resetEmptyScreenState() {
        resetSlEmptyScreenStateUseCase.dismiss()
    }

    // Any running request is cancelled first. A query shorter than 3 characters clears the
    // suggestions, so "mi" clears them and "mil" searches.
    fun search(query: String) {
        searchJob?.cancel()
        val validQuery = query.takeUnless { it.length < 3 }
        if (validQuery != null) {
            searchJob = viewModelScope.launch {
                getShoppingListSearchSuggestionsUseCase.searchOfferResults(validQuery)
                    .onSuccess { suggestions ->
                        val title = String.format(freeTextSuggestionFormat, validQuery)
                        // The typed query is offered as the first, free-text suggestion
                        val freeTextSuggestion = OfferSearchSuggestion(
                            BrochureId(""),
                            0,
                            null,
                            title,
                            null,
                            validQuery,
                            PublisherId(""),
                            null,
                            null,
                            null,
                            null,
                            AdPlacement.shoppingPlannerSuggestions,
                            OfferLayout.OfferSuggestion,
                            ExternalTracking.empty,
                        )
                        // The free-text row always comes first; for example, 2 results give a list
                        // of 3.
                        _searchSuggestions.emit(listOf(freeTextSuggestion) + suggestions)
                    }
                    .onFailure {
                        // A failure only logs, so the previous suggestions stay shown.
                        Logger.warn(it, "Error loading suggestions")
                    }
            }
        } else {
            _searchSuggestions.value = emptyList()
        }
    }

    // Keeps the synchronous field and the flow in step, and the flow emission makes the content
    // flow remap.
    private fun checkedTabPosition(value: Int) {
        this.scrollIndex = value
        scrollIndexFlow.tryEmit(value)
    }

    fun trackGetStartedButtonClicked() {
        slEmptyScreenGetStartedButtonClickedTrackingUseCase.trackStartClick()
    }

    fun trackEmptyScreenVisible() {
        slEmptyScreenIsVisibleTrackingUseCase.trackScreenOpen()
    }

    // For example, with no list ids, 2 offer ids and 1 brochure id, the 3 empty-page ids are
    // returned with the offers first.
    override fun getIds(): List<String> =
        shoppingListItemIds.ifEmpty { emptyPageOfferIds + emptyPageBrochureIds }

    // && binds tighter than ||, so this is true when content ids exist, or when the mapped content
    // is empty and at least one empty-page offer or brochure id exists. For example, no ids, empty
    // content and 1 brochure give true, while no ids with content made only of header rows give
    // false.
    fun shouldShowEmptyScreen(
        contentIds: List<String>,
        emptyPageOfferIds: List<String>,
        emptyPageBrochureIds: List<String>,
        shoppingListContent: List<ListItemModel>,
    ): Boolean = (contentIds.isNotEmpty() ||
        shoppingListContent.isEmpty() && emptyPageBrochureIds.size + emptyPageOfferIds.size > 0)

    // Cancels any pending suggestion request; the rest of the viewModelScope work is cancelled
    // along with that scope.
    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    // The when has a single branch, so every brochure maps to its id.
    fun toBrochureIds(emptyPageBrochureItems: List<GenericBrochure>): List<String> =
        emptyPageBrochureItems.map { item ->
            when (item) {
                is GenericBrochure.GenericBrochureState -> item.id
            }
        }

    // A null offer list gives no ids.
    fun toOfferIds(emptyPageOfferItems: List<EmptyScreenState.Offer>?): List<String> =
        emptyPageOfferItems?.map { it.offerId.stringId } ?: emptyList()

    // Bookmarks contribute their brochure id, offers and temporary offers their offer id, and
    // suggestion rows one id per suggestion. Header, footer, filter and text rows contribute
    // nothing, and null gives an empty list.
    fun toShoppingListIds(shoppingListItems: List<ListItemModel>?): List<String> =
        shoppingListItems?.flatMap { item ->
            when (item) {
                is ListItemModel.BookmarkItemModel -> listOf(item.brochureId.stringId)
                is ListItemModel.OfferItemModel -> listOf(item.offerId.stringId)
                is ListItemModel.OfferSuggestionsItemModel -> item.suggestions.orEmpty().map { it.id }
                is ListItemModel.TemporaryOfferItemModel -> listOf(item.offerId.stringId)
                is ListItemModel.ListHeaderItemModel,
                is ListItemModel.ListFooterItemModel,
                is ListItemModel.FiltersItemModel,
                is ListItemModel.TextItemModel,
                -> emptyList()
            }
        } ?: emptyList()

    // Once the preference is true, this returns without posting. The first call sets the
    // preference and posts the tooltip event.
    private fun showWelcomeHintOnce() {
        if (preferencesSettings.shouldShowWelcomeShelfTourTutorial) return

        preferencesSettings.shouldShowWelcomeShelfTourTutorial = true
        snackbarEvents.postValue(UiEvent.ShowShareTooltip)
    }

    // Every search event carries the current session token and the shopping planner origin.
    private fun trackSearch(
        query: String,
        searchType: SearchType,
        searchTriggerType: SearchTrigger,
    ) {
        val searchId = searchIdManager.currentToken
        val searchOrigin = OfferPlacement.OFFER_ON_SHOPPING_PLANNER.value
        trackingEventNotifier.track(
            SearchEvent(
                query,
                searchId,
                searchType,
                searchTriggerType,
                searchOrigin,
            ),
        )
    }

    // Used when a text row is tapped, so the search counts as predefined.
    private fun trackPredefinedSearch(query: String) {
        trackSearch(query, SearchType.PREDEFINED, SearchTrigger.MANUAL)
    }

    // With an id, the scroll is tried right away against the displayed list mapped from the last
    // cached raw items rather than waiting for a new emission.
    private fun showMessageAndScrollToOffer(
        message: String,
        offerId: String? = null,
    ) {
        snackbarEvents.postValue(UiEvent.StyledToastEvent(message))

        offerId?.let {
            scrollToOfferId = it
            applyShoppingListItems(mapShoppingListItems(shoppingListItems))
        }
    }

    // Called on each mapped emission and after an already-added result. In position mode, if a tab
    // other than none or all is selected, the tab is reset and the method returns; the reset
    // re-emits scrollIndexFlow, so the remapped, unfiltered list comes back here. Otherwise the
    // first text, bookmark or offer row with position 0 is scrolled to and the flag cleared, and
    // with no such row the flag waits for the next emission.
    private fun applyShoppingListItems(items: List<ListItemModel>?) {
        if (shouldScrollToItem) {
            if (scrollIndex !in listOf(NO_SELECTED_TAB, FILTER_ALL_POS)) {
                checkedTabPosition(NO_SELECTED_TAB)
                return
            }
            items
                ?.indexOfFirst { when (it) { is ListItemModel.TextItemModel -> it.position; is ListItemModel.BookmarkItemModel -> it.position; is ListItemModel.OfferItemModel -> it.position; else -> -1 } == 0 }
                ?.takeUnless { it == -1 }
                ?.let {
                    scrollEvents.postValue(it)
                    shouldScrollToItem = false
                }
        } else {
            // Id mode matches offers and temporary offers by id and text rows by title. A target
            // at index 5 posts 5 and clears the target. With no match while a tab is selected, the
            // tab is cleared so the unfiltered list is searched next; with no match and no tab,
            // the target is kept.
            scrollToOfferId?.let {
                val itemPosition = items?.indexOfFirst { item ->
                    item is ListItemModel.OfferItemModel && item.offerId == OfferId(it) ||
                        item is ListItemModel.TemporaryOfferItemModel && item.offerId == OfferId(it) ||
                        // here we have to compare manual passed item title (user input)
                        item is ListItemModel.TextItemModel && item.title == it
                } ?: -1
                if (itemPosition > -1) {
                    scrollEvents.postValue(itemPosition)
                    scrollToOfferId = null
                } else if (scrollIndex != NO_SELECTED_TAB) {
                    checkedTabPosition(NO_SELECTED_TAB)
                }
            }
        }
    }

    // Only an expired offer posts the unavailable toast, and only for the first such toggle in
    // this ViewModel's life.
    private fun showOfferSnackbarOnce(model: ListItemModel) {
        if (isEmptyScreenTracked) return

        val offerIsUnavailable = model is ListItemModel.OfferItemModel && model.isExpired
        if (offerIsUnavailable) {
            snackbarEvents.postValue(UiEvent.StyledToastEvent(unavailableOfferMessage))
            isEmptyScreenTracked = true
        }
    }

    // Caches the raw list and applies the current tab id before mapping. Each mapper receives the
    // previous mapper's output, and null yields an empty list.
    private fun mapShoppingListItems(allItems: List<ListItemModel>?): List<ListItemModel> {
        shoppingListItems = allItems
        itemMapper.selectedId = scrollIndex
        return allItems
            ?.mapWith(itemMapper)
            ?.mapWith(sectionSummaryMapper)
            ?.mapWith(storeLocationClickMapper)
            ?.mapWith(checkedItemsMapper)
            ?.mapWith(totalCountMapper)
            ?.mapWith(completionMapper)
            ?: emptyList()
    }

    // Applies one Mapper stage to the whole list.
    private fun <T> List<T>.mapWith(mapper: Mapper<in List<T>, out List<T>>): List<T> = mapper.convert(this)

    // Tracks the share target package, or "Unknown" when none is given.
    private class ShareTrackingListener(
        private val trackingEventNotifier: TrackingEventProcessor,
    ) : ShareCallback {
        override fun onShared(packageName: String?) {
            trackingEventNotifier.track(
                ElementActionEvent(
                    feature = ScreenName.ShoppingPlannerShare,
                    element = packageName ?: "Unknown",
                ),
            )
        }
    }

    companion object {
        /**
         * Tab id meaning no filter, and the starting value of both tab fields.
         */
        private const val NO_SELECTED_TAB = -1
        /**
         * Tab position that the position scroll treats the same as no filter.
         */
        private const val FILTER_ALL_POS = 0
    }

    private fun showWelcomeHint() {}

    // Share, sort and delete-all need any row; delete-checked needs a checked Selectable row;
    // delete-expired needs an expired offer, bookmark or temporary offer. For example, a list
    // whose only row is an unchecked expired offer enables every entry except delete-checked.
    fun getItemTypes(allItems: Flow<List<ListItemModel>>): Flow<List<MenuState>> {
        return allItems.map { items ->
            val hasItems = items.isNotEmpty()

            val hasSelected = items.any { item ->
                item is Selectable && item.isChecked
            }

            val hasExpiredItems = items.any { item ->
                when (item) {
                    is ListItemModel.OfferItemModel -> item.isExpired
                    is ListItemModel.BookmarkItemModel -> item.isExpired
                    is ListItemModel.TemporaryOfferItemModel -> item.isExpired
                    else -> false
                }
            }

            if (hasItems) {
                showWelcomeHint()
            }

            listOf(
                MenuState(menuId = MenuItemType.SHARE, isEnabled = hasItems),
                MenuState(menuId = MenuItemType.SORT, isEnabled = hasItems),
                MenuState(menuId = MenuItemType.DELETE_ALL, isEnabled = hasItems),
                MenuState(menuId = MenuItemType.DELETE_CHECKED, isEnabled = hasSelected),
                MenuState(menuId = MenuItemType.DELETE_EXPIRED, isEnabled = hasExpiredItems)
            )
        }
    }

    // Emits the items as they are, then again with the offer count of every unchecked text item
    private fun withOfferCounts(items: List<ListItemModel>): Flow<List<ListItemModel>> = flow {
        emit(items)
        val titles = items
            .filter { item -> item is ListItemModel.TextItemModel && !item.isChecked }
            .map { item -> (item as ListItemModel.TextItemModel).title }
        if (titles.isEmpty()) return@flow
        emitAll(
            getOffersAvailabilityUseCase.searchCounts(titles).map { counts ->
                items.map { item ->
                    if (item is ListItemModel.TextItemModel) {
                        item.copy(offerCount = counts.getOrDefault(item.title, 0))
                    } else {
                        item
                    }
                }
            }
        )
    }

    // Re-emits the current items on every tick
    private fun refreshOnTick(
        items: Flow<List<ListItemModel>>,
        ticks: Flow<Long>
    ): Flow<List<ListItemModel>> = combine(items, ticks) { currentItems, _ -> currentItems }

    private suspend fun getShareTitle(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_share_title)
    }

    private suspend fun getDeleteAllTitle(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_all_title)
    }

    private suspend fun getDeleteAllMessage(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_all_message)
    }

    private suspend fun getDeleteCheckedTitle(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_checked_title)
    }

    private suspend fun getDeleteCheckedMessage(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_checked_message)
    }

    private suspend fun getDeleteExpiredTitle(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_expired_title)
    }

    private suspend fun getDeleteExpiredMessage(): String = coroutineScope {
        resourceProvider.getString(R.string.shopping_list_delete_expired_message)
    }

    private suspend fun ShoppingListViewModel.fetchValue(): String {
        return resourceProvider.getString(StringRes.shopping_list_title)
    }
    private fun withItems(items: List<ListItemModel>, count: Long): List<ListItemModel> {
        return items
    }
}
