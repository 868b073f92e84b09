/*
 * Constructs ShoppingListViewModel objects from twenty-four providers: an Android Context,
 * shopping-list use cases, a count mapper, tracking use cases, the last user location and a search
 * id manager. The graph calls create once to capture the providers. Each get then pulls one value
 * from every provider and passes them all to newInstance, which calls the view model constructor.
 * The same twenty-four parameters appear in the same order in the constructor, create, get and
 * newInstance, so adding or removing a view model dependency means editing all four in step.
 */
package com.taltatia.zenrorix.shoppinglist;

import android.content.Context;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.TotalCountMapper;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.AddShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.CheckItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteAllItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteCheckedItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteExpiredItemsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.DeleteShoppingListItemUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetOffersAvailabilityUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListSearchSuggestionsUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.GetShoppingListUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.ToggleAddItemToShoppingListUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteCancelButtonPressUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackDeleteMenuButtonPressUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferLikedUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackOfferUnlikedUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackRetailerFilterUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.TrackStoreFinderUseCase;
import com.taltatia.zenrorix.shoppinglist.domain.usecase.UpdateShoppingListNotificationUseCase;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every field is final and set once in the constructor, so the factory holds no mutable state of
 * its own. Repeated get calls differ only in what the providers return.
 */
public final class ShoppingListViewModel_Factory implements Factory<ShoppingListViewModel> {
    /**
     * Supplies the Context passed as the view model's first constructor argument. Which Context
     * arrives is decided by its binding, not here.
     */
    private final Provider<Context> contextProvider;

    private final Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider;

    private final Provider<CheckItemUseCase> checkItemUseCaseProvider;

    private final Provider<GetShoppingListSearchSuggestionsUseCase> getShoppingListSearchSuggestionsUseCaseProvider;

    private final Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider;

    private final Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider;

    private final Provider<DeleteExpiredItemsUseCase> deleteExpiredItemsUseCaseProvider;

    private final Provider<GetOffersAvailabilityUseCase> getOffersAvailabilityUseCaseProvider;

    private final Provider<UpdateShoppingListNotificationUseCase> updateShoppingListNotificationUseCaseProvider;

    private final Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider;

    /**
     * The single mapper among the dependencies, passed through untouched like the use cases around
     * it.
     */
    private final Provider<TotalCountMapper> totalCountMapperProvider;

    /**
     * Same notifier type that TrackTopicShelfOfferClickUseCase_Factory takes. Whether both receive
     * one shared instance depends on how the graph binds it.
     */
    private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

    private final Provider<TrackStoreFinderUseCase> trackStoreFinderUseCaseProvider;

    private final Provider<TrackRetailerFilterUseCase> trackRetailerFilterUseCaseProvider;

    private final Provider<DeleteCheckedItemsUseCase> deleteCheckedItemsUseCaseProvider;

    private final Provider<DeleteAllItemsUseCase> deleteAllItemsUseCaseProvider;

    private final Provider<TrackDeleteMenuButtonPressUseCase> trackDeleteMenuButtonPressUseCaseProvider;

    private final Provider<TrackDeleteCancelButtonPressUseCase> trackDeleteCancelButtonPressUseCaseProvider;

    private final Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider;

    private final Provider<TrackOfferLikedUseCase> trackOfferLikedUseCaseProvider;

    private final Provider<TrackOfferUnlikedUseCase> trackOfferUnlikedUseCaseProvider;

    /**
     * Also requested by TrackTopicShelfOfferClickUseCase_Factory. Sharing between the two is a
     * binding decision outside this class.
     */
    private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

    private final Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider;

    /**
     * Last parameter in every signature here; a dependency added after it must be appended at the
     * end of all four parameter lists.
     */
    private final Provider<SearchIdManager> searchIdManagerProvider;

    /**
     * Stores the providers without calling them or checking for null. A null provider only
     * surfaces as a NullPointerException in the first get.
     */
    public ShoppingListViewModel_Factory(Provider<Context> contextProvider,
            Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider,
            Provider<CheckItemUseCase> checkItemUseCaseProvider,
            Provider<GetShoppingListSearchSuggestionsUseCase> getShoppingListSearchSuggestionsUseCaseProvider,
            Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider,
            Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider,
            Provider<DeleteExpiredItemsUseCase> deleteExpiredItemsUseCaseProvider,
            Provider<GetOffersAvailabilityUseCase> getOffersAvailabilityUseCaseProvider,
            Provider<UpdateShoppingListNotificationUseCase> updateShoppingListNotificationUseCaseProvider,
            Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
            Provider<TotalCountMapper> totalCountMapperProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<TrackStoreFinderUseCase> trackStoreFinderUseCaseProvider,
            Provider<TrackRetailerFilterUseCase> trackRetailerFilterUseCaseProvider,
            Provider<DeleteCheckedItemsUseCase> deleteCheckedItemsUseCaseProvider,
            Provider<DeleteAllItemsUseCase> deleteAllItemsUseCaseProvider,
            Provider<TrackDeleteMenuButtonPressUseCase> trackDeleteMenuButtonPressUseCaseProvider,
            Provider<TrackDeleteCancelButtonPressUseCase> trackDeleteCancelButtonPressUseCaseProvider,
            Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider,
            Provider<TrackOfferLikedUseCase> trackOfferLikedUseCaseProvider,
            Provider<TrackOfferUnlikedUseCase> trackOfferUnlikedUseCaseProvider,
            Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
            Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider,
            Provider<SearchIdManager> searchIdManagerProvider) {        this.contextProvider = contextProvider;
        this.getShoppingListUseCaseProvider = getShoppingListUseCaseProvider;
        this.checkItemUseCaseProvider = checkItemUseCaseProvider;
        this.getShoppingListSearchSuggestionsUseCaseProvider = getShoppingListSearchSuggestionsUseCaseProvider;
        this.deleteShoppingListItemUseCaseProvider = deleteShoppingListItemUseCaseProvider;
        this.addShoppingListItemUseCaseProvider = addShoppingListItemUseCaseProvider;
        this.deleteExpiredItemsUseCaseProvider = deleteExpiredItemsUseCaseProvider;
        this.getOffersAvailabilityUseCaseProvider = getOffersAvailabilityUseCaseProvider;
        this.updateShoppingListNotificationUseCaseProvider = updateShoppingListNotificationUseCaseProvider;
        this.toggleAddItemToShoppingListUseCaseProvider = toggleAddItemToShoppingListUseCaseProvider;
        this.totalCountMapperProvider = totalCountMapperProvider;
        this.trackingEventNotifierProvider = trackingEventNotifierProvider;
        this.trackStoreFinderUseCaseProvider = trackStoreFinderUseCaseProvider;
        this.trackRetailerFilterUseCaseProvider = trackRetailerFilterUseCaseProvider;
        this.deleteCheckedItemsUseCaseProvider = deleteCheckedItemsUseCaseProvider;
        this.deleteAllItemsUseCaseProvider = deleteAllItemsUseCaseProvider;
        this.trackDeleteMenuButtonPressUseCaseProvider = trackDeleteMenuButtonPressUseCaseProvider;
        this.trackDeleteCancelButtonPressUseCaseProvider = trackDeleteCancelButtonPressUseCaseProvider;
        this.trackOfferClickUseCaseProvider = trackOfferClickUseCaseProvider;
        this.trackOfferLikedUseCaseProvider = trackOfferLikedUseCaseProvider;
        this.trackOfferUnlikedUseCaseProvider = trackOfferUnlikedUseCaseProvider;
        this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
        this.trackOfferEngagementUseCaseProvider = trackOfferEngagementUseCaseProvider;
        this.searchIdManagerProvider = searchIdManagerProvider;
    }

    /**
     * Asks each of the twenty-four providers once, left to right in argument order. If, say, the
     * eighth provider throws, the seven values already fetched are dropped, the rest are never
     * asked, and no view model is built. Because newInstance always uses new, each successful call
     * returns a distinct ShoppingListViewModel, even when some providers hand back shared
     * dependencies.
     */
    @Override
    public ShoppingListViewModel get() {        return newInstance(contextProvider.get(), getShoppingListUseCaseProvider.get(), checkItemUseCaseProvider.get(), getShoppingListSearchSuggestionsUseCaseProvider.get(), deleteShoppingListItemUseCaseProvider.get(), addShoppingListItemUseCaseProvider.get(), deleteExpiredItemsUseCaseProvider.get(), getOffersAvailabilityUseCaseProvider.get(), updateShoppingListNotificationUseCaseProvider.get(), toggleAddItemToShoppingListUseCaseProvider.get(), totalCountMapperProvider.get(), trackingEventNotifierProvider.get(), trackStoreFinderUseCaseProvider.get(), trackRetailerFilterUseCaseProvider.get(), deleteCheckedItemsUseCaseProvider.get(), deleteAllItemsUseCaseProvider.get(), trackDeleteMenuButtonPressUseCaseProvider.get(), trackDeleteCancelButtonPressUseCaseProvider.get(), trackOfferClickUseCaseProvider.get(), trackOfferLikedUseCaseProvider.get(), trackOfferUnlikedUseCaseProvider.get(), getLastUserLocationUseCaseProvider.get(), trackOfferEngagementUseCaseProvider.get(), searchIdManagerProvider.get());
    }

    /**
     * Static twin of the constructor, so graph code can build the factory by calling create. The
     * factory constructor's twenty-four parameter types are all different, so misordering the
     * arguments in the call below fails to compile rather than mixing up dependencies.
     */
    public static ShoppingListViewModel_Factory create(Provider<Context> contextProvider,
            Provider<GetShoppingListUseCase> getShoppingListUseCaseProvider,
            Provider<CheckItemUseCase> checkItemUseCaseProvider,
            Provider<GetShoppingListSearchSuggestionsUseCase> getShoppingListSearchSuggestionsUseCaseProvider,
            Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider,
            Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider,
            Provider<DeleteExpiredItemsUseCase> deleteExpiredItemsUseCaseProvider,
            Provider<GetOffersAvailabilityUseCase> getOffersAvailabilityUseCaseProvider,
            Provider<UpdateShoppingListNotificationUseCase> updateShoppingListNotificationUseCaseProvider,
            Provider<ToggleAddItemToShoppingListUseCase> toggleAddItemToShoppingListUseCaseProvider,
            Provider<TotalCountMapper> totalCountMapperProvider,
            Provider<TrackingEventNotifier> trackingEventNotifierProvider,
            Provider<TrackStoreFinderUseCase> trackStoreFinderUseCaseProvider,
            Provider<TrackRetailerFilterUseCase> trackRetailerFilterUseCaseProvider,
            Provider<DeleteCheckedItemsUseCase> deleteCheckedItemsUseCaseProvider,
            Provider<DeleteAllItemsUseCase> deleteAllItemsUseCaseProvider,
            Provider<TrackDeleteMenuButtonPressUseCase> trackDeleteMenuButtonPressUseCaseProvider,
            Provider<TrackDeleteCancelButtonPressUseCase> trackDeleteCancelButtonPressUseCaseProvider,
            Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider,
            Provider<TrackOfferLikedUseCase> trackOfferLikedUseCaseProvider,
            Provider<TrackOfferUnlikedUseCase> trackOfferUnlikedUseCaseProvider,
            Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
            Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider,
            Provider<SearchIdManager> searchIdManagerProvider) {
        // Passes the providers through unchanged; none is called until get.
        return new ShoppingListViewModel_Factory(contextProvider, getShoppingListUseCaseProvider, checkItemUseCaseProvider, getShoppingListSearchSuggestionsUseCaseProvider, deleteShoppingListItemUseCaseProvider, addShoppingListItemUseCaseProvider, deleteExpiredItemsUseCaseProvider, getOffersAvailabilityUseCaseProvider, updateShoppingListNotificationUseCaseProvider, toggleAddItemToShoppingListUseCaseProvider, totalCountMapperProvider, trackingEventNotifierProvider, trackStoreFinderUseCaseProvider, trackRetailerFilterUseCaseProvider, deleteCheckedItemsUseCaseProvider, deleteAllItemsUseCaseProvider, trackDeleteMenuButtonPressUseCaseProvider, trackDeleteCancelButtonPressUseCaseProvider, trackOfferClickUseCaseProvider, trackOfferLikedUseCaseProvider, trackOfferUnlikedUseCaseProvider, getLastUserLocationUseCaseProvider, trackOfferEngagementUseCaseProvider, searchIdManagerProvider);
    }

    /**
     * Direct construction path that get delegates to. A caller that already holds all twenty-four
     * dependencies can build a view model here without any providers.
     */
    public static ShoppingListViewModel newInstance(Context context,
            GetShoppingListUseCase getShoppingListUseCase, CheckItemUseCase checkItemUseCase,
            GetShoppingListSearchSuggestionsUseCase getShoppingListSearchSuggestionsUseCase,
            DeleteShoppingListItemUseCase deleteShoppingListItemUseCase,
            AddShoppingListItemUseCase addShoppingListItemUseCase,
            DeleteExpiredItemsUseCase deleteExpiredItemsUseCase,
            GetOffersAvailabilityUseCase getOffersAvailabilityUseCase,
            UpdateShoppingListNotificationUseCase updateShoppingListNotificationUseCase,
            ToggleAddItemToShoppingListUseCase toggleAddItemToShoppingListUseCase,
            TotalCountMapper totalCountMapper, TrackingEventNotifier trackingEventNotifier,
            TrackStoreFinderUseCase trackStoreFinderUseCase,
            TrackRetailerFilterUseCase trackRetailerFilterUseCase,
            DeleteCheckedItemsUseCase deleteCheckedItemsUseCase,
            DeleteAllItemsUseCase deleteAllItemsUseCase,
            TrackDeleteMenuButtonPressUseCase trackDeleteMenuButtonPressUseCase,
            TrackDeleteCancelButtonPressUseCase trackDeleteCancelButtonPressUseCase,
            TrackOfferClickUseCase trackOfferClickUseCase,
            TrackOfferLikedUseCase trackOfferLikedUseCase,
            TrackOfferUnlikedUseCase trackOfferUnlikedUseCase,
            GetLastUserLocationUseCase getLastUserLocationUseCase,
            TrackOfferEngagementUseCase trackOfferEngagementUseCase,
            SearchIdManager searchIdManager) {
        // Argument order must match the ShoppingListViewModel constructor exactly. Reordering the
        // parameters of newInstance alone without changing this call keeps the mapping, but
        // changing this call alone does not.
        return new ShoppingListViewModel(context, getShoppingListUseCase, checkItemUseCase, getShoppingListSearchSuggestionsUseCase, deleteShoppingListItemUseCase, addShoppingListItemUseCase, deleteExpiredItemsUseCase, getOffersAvailabilityUseCase, updateShoppingListNotificationUseCase, toggleAddItemToShoppingListUseCase, totalCountMapper, trackingEventNotifier, trackStoreFinderUseCase, trackRetailerFilterUseCase, deleteCheckedItemsUseCase, deleteAllItemsUseCase, trackDeleteMenuButtonPressUseCase, trackDeleteCancelButtonPressUseCase, trackOfferClickUseCase, trackOfferLikedUseCase, trackOfferUnlikedUseCase, getLastUserLocationUseCase, trackOfferEngagementUseCase, searchIdManager);
    }
}
