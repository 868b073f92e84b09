/*
 * Turns the stored shopping list into the list the screen shows, and handles the user's actions on
 * it. Items from getShoppingListUseCase go into a MediatorLiveData in getAllShoppingListItems,
 * which patches offer counts into unchecked text items. getShoppingListItems then passes each
 * emission through finalizeItems, a chain of mappers, and runs the chain again whenever
 * selectedRetailerFilter or listRefresher changes. User actions call Rx use cases whose
 * subscriptions are kept in disposables, and their results come back as one-shot events on
 * navigationEvents, notificationEvents and scrollPosition. A scroll request waits in
 * shouldScrollToOfferId or shouldScrollToOtherCategory until checkIfShouldScroll finds its target
 * in a displayed list, so one add-and-scroll can span several list emissions.
 */
package com.taltatia.zenrorix.shoppinglist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltatia.common.lifecycle.SingleLiveEvent
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.mvvm.BaseViewModel
import com.taltatia.zenrorix.mvvm.NotificationEvent
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase
import com.taltatia.zenrorix.repository.shoppinglist.OfferSearchSuggestion
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.domain.mapper.FilteringItemsMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.GroupItemsCountMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.PositionMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RevealCheckedItemsMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.StoreNavigationInjectorMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.TotalCountMapper
import com.taltatia.zenrorix.shoppinglist.domain.model.Checkable
import com.taltatia.zenrorix.shoppinglist.domain.model.NavigationEvent
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.shoppinglist.domain.model.SuggestedOfferModel
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteAllItemsUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteCheckedItemsUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteExpiredItemsUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetOffersAvailabilityUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListSearchSuggestionsUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteCancelButtonPressUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteMenuButtonPressUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferLikedUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferUnlikedUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackRetailerFilterUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackStoreFinderUseCase
import com.taltatia.zenrorix.shoppinglist.domain.usecase.UpdateShoppingListNotificationUseCase
import com.taltatia.zenrorix.shoppinglist.exceptions.ExistingShoppingListItemException
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListCollapseItemClick
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource.OFFER_ON_SHOPPING_PLANNER
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListTapOnSearch
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.tracking.events.SearchRefererType
import com.taltatia.zenrorix.tracking.events.SearchTriggerType
import com.taltatia.zenrorix.tracking.events.SearchType
import com.taltatia.zenrorix.tracking.events.Searched
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClick
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLikeSource
import com.taltatia.zenrorix.util.listMap
import com.taltatia.zenrorix.util.plusAssign
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import fr.taltatia.android.R
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * The context is not kept as a property; only the string initializers below use it, each resolving
 * its resource once at construction.
 */
class ShoppingListViewModel(
    context: Context,
    private val getShoppingListUseCase: GetShoppingListUseCase,
    private val checkItemUseCase: CheckItemUseCase,
    private val getShoppingListSearchSuggestionsUseCase: GetShoppingListSearchSuggestionsUseCase,
    private val deleteShoppingListItemUseCase: DeleteShoppingListItemUseCase,
    private val addShoppingListItemUseCase: AddShoppingListItemUseCase,
    private val deleteExpiredItemsUseCase: DeleteExpiredItemsUseCase,
    internal val getOffersAvailabilityUseCase: GetOffersAvailabilityUseCase,
    private val updateShoppingListNotificationUseCase: UpdateShoppingListNotificationUseCase,
    private val toggleAddItemToShoppingListUseCase: ToggleAddItemToShoppingListUseCase,
    private val totalCountMapper: TotalCountMapper,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val trackStoreFinderUseCase: TrackStoreFinderUseCase,
    private val trackRetailerFilterUseCase: TrackRetailerFilterUseCase,
    private val deleteCheckedItemsUseCase: DeleteCheckedItemsUseCase,
    private val deleteAllItemsUseCase: DeleteAllItemsUseCase,
    private val trackDeleteMenuButtonPressUseCase: TrackDeleteMenuButtonPressUseCase,
    private val trackDeleteCancelButtonPressUseCase: TrackDeleteCancelButtonPressUseCase,
    private val trackOfferClickUseCase: TrackOfferClickUseCase,
    private val trackOfferLikedUseCase: TrackOfferLikedUseCase,
    private val trackOfferUnlikedUseCase: TrackOfferUnlikedUseCase,
    private var getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val trackOfferEngagementUseCase: TrackOfferEngagementUseCase,
    private val searchIdManager: SearchIdManager
) : BaseViewModel() {

    companion object {
        /**
         * Equal to the literal -1 that selectedRetailerFilter starts with, so the first built list
         * is unfiltered; unchecking any filter also returns to this value.
         */
        const val FILTER_ALL_RETAILERS = -1
        /**
         * checkIfShouldScroll scrolls to the first item whose filterCategory equals this value
         * after a new text item is added.
         */
        const val FILTER_NO_RETAILER = 0
    }

    // These strings are read once when the view model is built and stored, so later resource
    // lookups never happen here.
    private val itemNotificationEnabledString =
        context.getString(R.string.shopping_list_item_notification_enabled_message)
    // A format template; onItemDelete fills it with the deleted item's title using the device
    // locale.
    internal val itemWasDeletedStringTemplate =
        context.getString(R.string.shopping_list_item_deleted)
    internal val undoString = context.getString(R.string.undo)
    // Formatted with the typed query in searchItem to build the first suggestion row.
    internal val addSearchSuggestion =
        context.getString(R.string.shopping_list_add_custom_item_text)
    private val offerExpiresSoonString =
        context.getString(R.string.shopping_list_offer_should_expire_soon_toast)
    // Shown when an add fails with ExistingShoppingListItemException, while the archived variant
    // below is shown when the add use case emits true.
    private val duplicatedOfferString =
        context.getString(R.string.shopping_list_item_already_added)
    private val archivedDuplicatedOfferString =
        context.getString(R.string.shopping_list_item_already_added_and_archived)

    private val groupItemsCountMapper = GroupItemsCountMapper()

    // Set through value, so writers must be on the main thread; each change is also a source of
    // the list built in getShoppingListItems and triggers a rebuild.
    internal val selectedRetailerFilter = MutableLiveData<Int>().apply { value = -1 }
    // The timestamp only makes each refresh a new value; the observer in getShoppingListItems
    // ignores it and simply rebuilds the list.
    internal val listRefresher = SingleLiveEvent<Long>()

    // Use cases post to these with postValue from Rx callbacks, while click handlers set value
    // directly on the caller's thread.
    val navigationEvents = SingleLiveEvent<NavigationEvent>()
    val notificationEvents = SingleLiveEvent<NotificationEvent>()
    val scrollPosition = SingleLiveEvent<Int>()

    // Created on first access, either when the screen observes it or when searchItem writes to it.
    val searchSuggestions: MutableLiveData<List<OfferSearchSuggestion>> by lazy {
        MutableLiveData<List<OfferSearchSuggestion>>()
    }

    // The mapper's callback resets the filter to all retailers, which through the filter source in
    // getShoppingListItems rebuilds the list.
    private val filteringItemMapper = FilteringItemsMapper {
        selectedRetailerFilter.value = FILTER_ALL_RETAILERS
    }

    // The callback bumps listRefresher so the list is rebuilt with the mapper's new state, and
    // records a collapse click.
    private val revealCheckedItemsMapper = RevealCheckedItemsMapper {
        listRefresher.value = System.currentTimeMillis()
        trackingEventNotifier.notifyEvent(ShoppingListCollapseItemClick())
    }

    // The callback records the store-finder use and posts an OpenStoreFinderEvent for the item;
    // postValue lets it run on any thread.
    private val storeNavigationInjectorMapper = StoreNavigationInjectorMapper { item ->
        trackStoreFinderUseCase.run(item.brochureId)
        navigationEvents.postValue(
            NavigationEvent.OpenStoreFinderEvent(
                item.brochureId,
                item.title
            )
        )
    }

    // Applied last in finalizeItems, so it receives the output of every other mapper.
    private val positionMapper = PositionMapper()

    // Kept apart from disposables so searchItem can cancel the previous suggestions request before
    // starting a new one; onCleared disposes it.
    private var searchSuggestionsDisposable: Disposable? = null

    // Holds an offer id, or a title for text items; it is cleared only once checkIfShouldScroll
    // finds a matching item.
    private var shouldScrollToOfferId: String? = null
    // Set by onTextItemAdd; while true it takes precedence over shouldScrollToOfferId in
    // checkIfShouldScroll.
    private var shouldScrollToOtherCategory: Boolean = false
    // Makes the notification help toast appear at most once for the life of this view model.
    private var userHasSeenNotification: Boolean = false

    // The last unfiltered list handed to finalizeItems, so displayNotificationAndScroll can
    // rebuild the shown list without waiting for a new emission.
    private var previousAllItems: List<ShoppingListItemModel>? = null

    // A pending target stays pending until it is found, so a later list can satisfy it. In the
    // category branch a specific retailer filter is first reset to all retailers; the reset
    // rebuilds the list and calls this again. In the offer branch, a list whose index 3 is a
    // TextItemModel titled "milk" with pending target "milk" posts 3 and clears the target.
    internal fun checkIfShouldScroll(list: List<ShoppingListItemModel>?) {
        if (shouldScrollToOtherCategory) {
            // Only a filter that is neither constant is reset; with either constant active, the
            // search for the category happens right away.
            if (!listOf(FILTER_ALL_RETAILERS, FILTER_NO_RETAILER).contains(selectedRetailerFilter.value)) {
                selectedRetailerFilter.value = FILTER_ALL_RETAILERS
            } else {
                // A null list returns with the flag still set.
                val position = list?.indexOfFirst { it.filterCategory == FILTER_NO_RETAILER } ?: return
                // indexOfFirst gives -1 when no item has the category, and then the flag is kept
                // for the next emission.
                if (position != -1) {
                    scrollPosition.postValue(position)
                    shouldScrollToOtherCategory = false
                }
            }
        } else {
            // Without a pending target there is nothing to scroll to.
            val scrollToOfferId = shouldScrollToOfferId ?: return
            val position: Int? = list?.indexOfFirst {
                when (it) {
                    is ShoppingListItemModel.OfferItemModel -> {
                        it.offerId == scrollToOfferId
                    }
                    is ShoppingListItemModel.TemporaryOfferItemModel -> {
                        it.offerId == scrollToOfferId
                    }
                    is ShoppingListItemModel.TextItemModel -> {
                        // Text items are matched by title because onTextItemAdd stores the title
                        // as the target.
                        it.title == scrollToOfferId
                    }
                    else -> {
                        false
                    }
                }
            }
            // position is null when the list itself is null.
            if (position != null && position > -1) {
                scrollPosition.postValue(position)
                shouldScrollToOfferId = null
            } else {
                // When nothing matches, widening to all retailers rebuilds the list and retries;
                // if all retailers are already shown, the target stays pending for later
                // emissions.
                if (selectedRetailerFilter.value != FILTER_ALL_RETAILERS) {
                    selectedRetailerFilter.value = FILTER_ALL_RETAILERS
                }
            }
        }
    }

    // A scroll is requested only when an id is given, and it is checked at once against the
    // displayed list rebuilt from the last unfiltered list.
    private fun displayNotificationAndScroll(message: String, offerId: String? = null) {
        // The toast is always posted, and the scroll is attempted only when an id is passed.
        notificationEvents.postValue(NotificationEvent.StyledToastEvent(message))
        offerId?.let {
            shouldScrollToOfferId = offerId
            // finalizeItems stores previousAllItems again and runs the mapper chain with the
            // current filter, so the match is made against what the screen would show now.
            checkIfShouldScroll(finalizeItems(previousAllItems))
        }
    }

    // The model is the one captured when the item was clicked, so its notificationEnabled is the
    // value from before the update use case ran.
    private fun displayNotificationHelpToast(item: ShoppingListItemModel) {
        if (userHasSeenNotification) {
            return
        }

        // Items that are not offers return here without marking the toast as seen.
        val notificationEnabled =
            (item as? ShoppingListItemModel.OfferItemModel)?.notificationEnabled ?: return

        // The toast is shown only for a false flag; the seen flag then suppresses it on every
        // later click.
        if (!notificationEnabled) {
            notificationEvents.postValue(NotificationEvent.StyledToastEvent(itemNotificationEnabledString))
            userHasSeenNotification = true
        }
    }

    // The input is saved first for displayNotificationAndScroll. The filter is copied into the
    // stateful filtering mapper before mapping, and each later step is applied with listMap to the
    // previous step's output. A null input gives an empty list and leaves previousAllItems null.
    internal fun finalizeItems(allItems: List<ShoppingListItemModel>?): List<ShoppingListItemModel> {
        previousAllItems = allItems

        // A null filter value is treated as all retailers.
        val selectedRetailerFilter = selectedRetailerFilter.value ?: FILTER_ALL_RETAILERS
        filteringItemMapper.selectedRetailerFilter = selectedRetailerFilter

        return allItems?.let(filteringItemMapper::map)
            ?.listMap(groupItemsCountMapper)
            ?.listMap(storeNavigationInjectorMapper)
            ?.listMap(revealCheckedItemsMapper)
            ?.listMap(totalCountMapper)
            ?.listMap(positionMapper) ?: emptyList()
    }

    // Each list emission is published at once, then a new offer-availability lookup replaces the
    // previous one, so counts from an older lookup cannot patch a newer list. For example, items
    // "milk" (unchecked) and "eggs" (checked) trigger a lookup for ["milk"]; a result pairing
    // "milk" with 4 replaces that item with a copy whose offerCount is 4.
    private fun getAllShoppingListItems(): LiveData<List<ShoppingListItemModel>> {
        val allItems = MediatorLiveData<List<ShoppingListItemModel>>()
        // Local to each call, so each mediator tracks only its own lookup across emissions.
        var lastOffersAvailabilitySource: LiveData<*>? = null
        allItems.addSource(getShoppingListUseCase.run()) { items ->
            allItems.value = items

            // The old lookup is removed before the null check, so a null emission also stops it.
            lastOffersAvailabilitySource?.let { allItems.removeSource(it) }

            // A null list is still published, but no lookup is started.
            if (items == null) {
                return@addSource
            }

            // Offer counts are looked up for the titles of unchecked text items
            val itemsWithAvailableOffers =
                items.filterIsInstance<ShoppingListItemModel.TextItemModel>().filterNot(ShoppingListItemModel.TextItemModel::isChecked)
            val itemsIds = itemsWithAvailableOffers.map { it.title }

            // The lookup receives titles, and its results come back keyed by the same titles.
            val offersAvailabilitySource = getOffersAvailabilityUseCase.run(itemsIds)
            lastOffersAvailabilitySource = offersAvailabilitySource
            allItems.addSource(offersAvailabilitySource) { availabilities ->
                if (availabilities == null) return@addSource

                for ((itemId, availability) in availabilities) {
                    // The current value is read again for each pair, so each replacement builds on
                    // the previous one, and observers get one update per pair.
                    allItems.value?.let { currentItems ->
                        val mappedAllItems = currentItems
                            .toMutableList()

                        // Only the first text item with a given title is updated.
                        val item =
                            mappedAllItems.firstOrNull { it is ShoppingListItemModel.TextItemModel && it.title == itemId } as ShoppingListItemModel.TextItemModel
                        // indexOf locates the matched item by equality to swap in the copy.
                        mappedAllItems[mappedAllItems.indexOf(item)] =
                            item.copy(offerCount = availability)

                        allItems.value = mappedAllItems
                    }
                }
            }

            if (items.isEmpty()) {
            }
        }

        return allItems
    }

    // Re-adds the database model that onItemDelete handed to the undo action; a failure is only
    // reported through Hipster.
    internal fun onUndoClick(deletedItem: ShoppingListItemDatabaseModel) {
        disposables += addShoppingListItemUseCase.run(deletedItem, OFFER_ON_SHOPPING_PLANNER, false)
            .subscribe(
                {},
                { throwable ->
                    Hipster.e(
                        throwable,
                        "Could not re-add shopping list item: $deletedItem"
                    ).send()
                }
            )
    }

    // Used for text-item clicks: each call gets a fresh search id and is recorded as a predefined,
    // feature-triggered search.
    private fun trackSearch(title: String) {
        trackingEventNotifier.notifyEvent(
            Searched(
                searchTerm = title,
                searchId = searchIdManager.generateAndGetSearchId(),
                searchType = SearchType.PREDEFINED,
                searchTriggerType = SearchTriggerType.FEATURE,
                searchReferer = SearchRefererType.SHOPPING_PLANNER.entryString
            )
        )
    }

    // Each call builds a new mediator with its own getAllShoppingListItems chain. The filter and
    // refresher sources are added only after the first list arrives, since before that there is
    // nothing to rebuild. addedSources keeps them from being added twice, which MediatorLiveData
    // rejects when the observer differs.
    fun getShoppingListItems(): LiveData<List<ShoppingListItemModel>> {
        return MediatorLiveData<List<ShoppingListItemModel>>().also { shoppingListItems ->
            var allItems: List<ShoppingListItemModel>? = null

            var addedSources = false
            shoppingListItems.addSource(getAllShoppingListItems()) { items ->
                allItems = items
                shoppingListItems.value = finalizeItems(allItems)
                checkIfShouldScroll(shoppingListItems.value)

                if (!addedSources) {
                    addedSources = true

                    // A filter change rebuilds and re-checks the scroll, which is what lets the
                    // filter resets in checkIfShouldScroll retry.
                    shoppingListItems.addSource(selectedRetailerFilter) {
                        shoppingListItems.value = finalizeItems(allItems)
                        checkIfShouldScroll(shoppingListItems.value)
                    }

                    // A refresh rebuilds the list but does not check for a pending scroll.
                    shoppingListItems.addSource(listRefresher) {
                        shoppingListItems.value = finalizeItems(allItems)
                    }
                }
            }
        }
    }

    // The suggestions subscription is not in disposables, so it is disposed here on its own.
    override fun onCleared() {
        super.onCleared()
        searchSuggestionsDisposable?.run {
            if (!isDisposed) dispose()
        }
    }

    // Failures are reported through Hipster, and nothing is shown to the user.
    fun onDeleteAllItemsConfirmation() {
        disposables += deleteAllItemsUseCase.run().subscribe(
            {},
            { throwable -> Hipster.e(throwable, "Could not delete all items").send() }
        )
    }

    // Only records the cancel press; nothing is deleted.
    fun onDeleteCancelButtonPress() {
        trackDeleteCancelButtonPressUseCase.run()
    }

    fun onDeleteCheckedItemsConfirmation() {
        disposables += deleteCheckedItemsUseCase.run().subscribe(
            {},
            { throwable -> Hipster.e(throwable, "Could not delete checked items").send() }
        )
    }

    fun onDeleteExpiredItemsConfirmation() {
        disposables += deleteExpiredItemsUseCase.run().subscribe(
            {},
            { throwable -> Hipster.e(throwable, "Could not delete expired items").send() }
        )
    }

    fun onDeleteMenuButtonPress() {
        trackDeleteMenuButtonPressUseCase.run()
    }

    // Checking a chip records the retailer filter and selects filterId; unchecking any chip
    // returns to all retailers without recording. For example, (5, true, 12L, 2) records 12 and 2
    // and selects 5, while (5, false, …) selects -1.
    fun onFilterClick(filterId: Int, isChecked: Boolean, brochureId: Long?, tabPosition: Int) {
        selectedRetailerFilter.value = if (isChecked) {
            trackRetailerFilterUseCase.run(brochureId, tabPosition)
            filterId
        } else FILTER_ALL_RETAILERS
    }

    fun onItemChecked(model: ShoppingListItemModel, isChecked: Boolean) {
        // Only checkable models whose state actually changes are written.
        if ((model is Checkable) && (model.isChecked != isChecked)) {
            // Set before the write so that the next rebuild of the list runs with the reveal
            // mapper in this state.
            revealCheckedItemsMapper.itemsVisible = true
            disposables += checkItemUseCase.run(model.id.toLong(), isChecked).subscribe(
                {
                    // A true result from the check use case triggers the archived snackbar.
                    if (it) {
                        notificationEvents.postValue(NotificationEvent.SnackbarResourceEvent(R.string.shopping_list_offer_archived_toast))
                    }
                },
                { throwable -> Hipster.e(throwable, "Could not set check for item ${model.id} = $isChecked").send() }
            )
        }
    }

    // Text, bookmark and offer items each lead to a different screen, and any other model is
    // ignored. Navigation is set through value, so this must run on the main thread.
    fun onItemClick(model: ShoppingListItemModel) {
        if (model is ShoppingListItemModel.TextItemModel) {
            navigationEvents.value = NavigationEvent.SearchOffersEvent(
                model.title,
                model.id,
                model.uuid
            )

            trackSearch(model.title)

        } else if (model is ShoppingListItemModel.BookmarkItemModel) {
            navigationEvents.value = NavigationEvent.OpenBrochureEvent(
                model.brochureId,
                model.page,
                model.imageUrl, "shopping_planner",
                MediaPackagesManager.brochureAdFormat(model.page), "ad_placement__shopping_planner"
            )
        } else if (model is ShoppingListItemModel.OfferItemModel) {
            trackOfferClickUseCase.run(
                model.offerId,
                model.brochureId,
                model.publisherId ?: -1L,
                "shopping_planner",
                "shopping_list"
            )

            // The engagement event waits for the last location inside viewModelScope, so it is
            // dropped if the view model is cleared first; navigation below does not wait for it.
            viewModelScope.launch {
                val userLocation = getLastUserLocationUseCase.run()

                trackOfferEngagementUseCase.run(
                    BrochureOfferClick(
                        brochureId = model.brochureId,
                        page = model.page,
                        offerId = model.offerId,
                        offerName = model.title,
                        source = "shopping_list",
                        lat = userLocation.latitude,
                        lng = userLocation.longitude,
                        advertiserId = model.publisherId?.toString(),
                        format = "ad_format__offer_card",
                        placement = "ad_placement__shopping_planner"
                    )
                )
            }

            // Expired offers show feedback instead of opening the offer.
            if (model.isExpired) {
                navigationEvents.value = NavigationEvent.ShowOfferExpiredFeedbackEvent
            } else {
                navigationEvents.value = NavigationEvent.OpenOfferEvent(
                    model.brochureId,
                    model.page,
                    model.offerId,
                    "shopping_planner",
                    "ad_format__offer_card",
                    "ad_placement__shopping_planner"
                )
            }
        }
    }

    // On success the use case emits the deleted item. The snackbar text fills the template with
    // its title, and its undo action passes that same item to onUndoClick.
    fun onItemDelete(model: ShoppingListItemModel) {
        disposables += deleteShoppingListItemUseCase.run(model.id.toLong(), OFFER_ON_SHOPPING_PLANNER, false)
            .subscribe(
                { item ->
                    notificationEvents.postValue(
                        NotificationEvent.SnackbarEvent(
                            String.format(
                                LocaleUtils.deviceLocale,
                                itemWasDeletedStringTemplate,
                                item.title
                            ),
                            undoString
                        ) { onUndoClick(item) }
                    )
                },
                { throwable ->
                    Hipster.e(
                        throwable,
                        "Could not delete shopping list item: $model"
                    ).send()
                }
            )
    }

    // On success the help toast may appear; the expiring-soon error also shows a snackbar, and
    // every error, including that one, is reported through Hipster.
    fun onNotificationClick(model: ShoppingListItemModel) {
        disposables += updateShoppingListNotificationUseCase.run(model.id.toLong()).subscribe(
            { displayNotificationHelpToast(model) },
            { throwable ->
                if (throwable is UpdateShoppingListNotificationUseCase.ItemExpiringSoonException) {
                    notificationEvents.postValue(NotificationEvent.SnackbarEvent(offerExpiresSoonString))
                }
                Hipster.e(
                    throwable,
                    "Could not update the notification shopping list item: $model"
                ).send()
            }
        )
    }

    // The target is stored before the add so that the list emission carrying the new offer can
    // scroll to it. A true result shows the archived message without an id, so the target stays
    // pending. A duplicate passes offerId, so it scrolls even when scrollToOffer is false.
    fun onOfferItemAdd(brochureId: Long, pageNumber: Int, offerId: String, scrollToOffer: Boolean = true, query: String? = null) {
        if (scrollToOffer) {
            shouldScrollToOfferId = offerId
        }

        disposables += addShoppingListItemUseCase.run(brochureId, pageNumber, offerId, OFFER_ON_SHOPPING_PLANNER).subscribe(
            {
                if (it) {
                    displayNotificationAndScroll(archivedDuplicatedOfferString)
                }
            },
            { throwable ->
                if (throwable is ExistingShoppingListItemException) {
                    displayNotificationAndScroll(duplicatedOfferString, offerId)
                } else {
                    Hipster.e(throwable, "Could not add to shopping list").send()
                }
            }
        )

        // Recorded as a suggested search only when a query is given, whatever the outcome of the
        // add.
        query?.let {
            trackingEventNotifier.notifyEvent(
                Searched(
                    searchTerm = query,
                    searchId = searchIdManager.generateAndGetSearchId(),
                    searchType = SearchType.SUGGESTED,
                    searchTriggerType = SearchTriggerType.MANUAL,
                    searchReferer = SearchRefererType.SHOPPING_PLANNER.entryString
                )
            )
        }
    }

    fun onSearchHasFocus() {
        trackingEventNotifier.notifyEvent(ShoppingListTapOnSearch())
    }

    fun onTextItemAdd(title: String) {
        // Set before the add so that the emission containing the new item scrolls to its category.
        shouldScrollToOtherCategory = true

        disposables += addShoppingListItemUseCase.run(title, OFFER_ON_SHOPPING_PLANNER).subscribe(
            {
                if (it) {
                    // For an archived duplicate, the category scroll is dropped and the title
                    // becomes the target; it is set after the toast so the call above, which has
                    // no id, does not try to scroll at once.
                    shouldScrollToOtherCategory = false
                    displayNotificationAndScroll(archivedDuplicatedOfferString)
                    shouldScrollToOfferId = title
                }
            },
            { throwable ->
                if (throwable is ExistingShoppingListItemException) {
                    // For an existing item, the category scroll is dropped and the existing item
                    // is scrolled to by title right away.
                    shouldScrollToOtherCategory = false
                    displayNotificationAndScroll(duplicatedOfferString, title)
                } else {
                    Hipster.e(throwable, "Could not add to shopping list").send()
                }
            }
        )

        // Every text add is recorded as a manual search, whatever the outcome.
        trackingEventNotifier.notifyEvent(
            Searched(
                searchTerm = title,
                searchId = searchIdManager.generateAndGetSearchId(),
                searchType = SearchType.MANUAL,
                searchTriggerType = SearchTriggerType.MANUAL,
                searchReferer = SearchRefererType.SHOPPING_PLANNER.entryString
            )
        )
    }

    // Each call cancels the previous request. Queries under three characters clear the
    // suggestions, so "mi" empties the list while "mil" starts a request. Errors are only logged
    // with Hipster.d and leave the last suggestions in place.
    fun searchItem(query: String) {
        searchSuggestionsDisposable?.dispose()
        val search = query.takeIf { it.length >= 3 }

        if (search != null) {
            searchSuggestionsDisposable = getShoppingListSearchSuggestionsUseCase.run(search)
                .subscribe(
                    { suggestions ->
                        val searchSuggestion = OfferSearchSuggestion(
                            0L,
                            0,
                            null,
                            String.format(addSearchSuggestion, search),
                            null,
                            search,
                            0L,
                            null,
                            null,
                            null,
                            "ad_placement__shopping_planner_suggestions",
                            "ad_format__offer_suggestion"
                        )
                        // The custom-add row built from the query is always placed before the
                        // fetched suggestions; postValue is used because this runs in an Rx
                        // callback.
                        searchSuggestions.postValue(listOf(searchSuggestion) + suggestions)
                    },
                    { throwable ->
                        Hipster.d(throwable, " Error to load suggestions")
                    }
                )
        } else {
            // Set synchronously, so searchItem is expected on the main thread.
            searchSuggestions.value = emptyList()
        }
    }

    // The use case emits whether the offer ended up added, and that choice decides between liked
    // and unliked tracking using the clipping's ids.
    fun toggleItemAddedToShoppingList(model: SuggestedOfferModel) {
        disposables += toggleAddItemToShoppingListUseCase.run(model.name, model.imageUrl, model.clipping, OFFER_ON_SHOPPING_PLANNER,)
            .subscribe(
                { isAdded ->
                    if (isAdded) {
                        trackOfferLikedUseCase.run(
                            model.clipping.brochureId!!,
                            model.clipping.offerId!!,
                            BrochureOfferLikeSource.SHOPPING_LIST_SUGGESTIONS,
                            null,
                            null,
                            false,
                            model.clipping.publisherId
                        )
                    } else {
                        trackOfferUnlikedUseCase.run(
                            model.clipping.brochureId!!,
                            model.clipping.offerId!!,
                            BrochureOfferLikeSource.SHOPPING_LIST_SUGGESTIONS,
                            null,
                            null,
                            false,
                            model.clipping.publisherId
                        )
                    }
                },
                { throwable -> Hipster.e(throwable, "Could not toggle suggested offer to the shopping list").send() }
            )
    }
}
