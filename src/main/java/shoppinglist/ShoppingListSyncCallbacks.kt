/*
 * Builds one Koin module whose definitions are resolved lazily: nothing is constructed until a
 * caller first asks Koin for that type. Single definitions share one instance per Koin application
 * (the Room database, the repository, the savings storage and EventFlowHolder), while factory
 * definitions build a new object on every request. Each bare get() resolves the parameter type it
 * fills, so that type must be defined in some loaded module. Of the constructor's lambdas,
 * syncImages goes to the repository, and scheduleNotifications then cancelNotifications go to
 * SyncNotificationsUseCase, in that argument order.
 */
package shoppinglist

import android.content.Context
import androidx.room.Room
import app.brochure.search3.BrochureSearchCountUseCase
import app.brochure.search3.ObserveShoppingListUseCase
import app.brochure.search3.OfferSearchRepository
import app.brochure.search3.ShoppingListHtmlBuilder
import app.brochure.search3.ShoppingListShareTextBuilder
import app.brochure6.BrochureSearchRepository
import app.domain.shelf.GetSearchResultCountUseCase
import app.domain.shelf.NearbyOffers
import app.domain.shelf.SearchOffers
import app.shoppinglist.ShoppingListMigrations
import app.shoppinglist.empty.EmptyOffersViewModel
import app.shoppinglist2.AddItemUseCase
import app.shoppinglist2.CheckItemUseCase
import app.shoppinglist2.DeleteAllItemsUseCase
import app.shoppinglist2.DeleteOfferItemUseCase
import app.shoppinglist2.DeleteShoppingListItemUseCase
import app.shoppinglist2.GetAllShoppingLists
import app.shoppinglist2.GetBrochureItems
import app.shoppinglist2.GetShoppingListItemsByIds
import app.shoppinglist2.ObserveOffer
import app.shoppinglist2.ObserveOfferFavorite
import app.shoppinglist2.RemoveShoppingListItemUseCase
import app.shoppinglist2.SaveShoppingListItemUseCase
import app.shoppinglist2.ShoppingListNotificationScheduler
import app.shoppinglist2.ShoppingListSyncUseCase
import app.shoppinglist2.SyncNotificationsUseCase
import app.shoppinglist2.ToggleShoppingListItemUseCase
import com.taltatia.core.shoppinglist.db.ShoppingListMigration22To23
import com.taltatia.core.shoppinglist.db.ShoppingListRoomDatabase
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import shopping.planner.EmptyStateBrowser
import shopping.planner.EmptyStateDismisser
import shopping.planner.EmptyStateRefresher
import shopping.planner.OfferAddTracker
import shopping.planner.ScreenOpenTracker
import shopping.planner.ShoppingItemCompleter
import shopping.planner.ShoppingItemUpdater
import shopping.planner.ShoppingListItemsSource
import shopping.planner.ShoppingOffersLoader
import shopping.planner.StartButtonTracker
import shoppinglist.sync.ShoppingListRepository
import state.EventFlowHolder
import usecase.UseCaseScope

/**
 * Registers the shopping list with Koin: its database, repository and use cases. The three
 * callbacks reach the background jobs: syncImages runs after every change to which items exist,
 * and the reminder jobs are scheduled or cancelled as items ask for an expiry reminder. Creating an
 * instance registers the definitions, so Koin must already be started.
 */
class ShoppingListSyncCallbacks(
    syncImages: () -> Unit,
    cancelNotifications: () -> Unit,
    scheduleNotifications: () -> Unit,
) {
    init {
        // Loading happens in init, so every new instance of this class loads the module again.
        loadKoinModules(
            module {
                // Database: the file keeps its name across versions, so every step from 11 on
                // upgrades the stored list in place.
                single {
                    // No destructive fallback is set, so a stored database older than 11, or a
                    // future version without an appended migration, makes Room fail when it opens
                    // instead of wiping the list.
                    Room.databaseBuilder(get<Context>(), ShoppingListRoomDatabase::class.java, DATABASE_NAME)
                        .addMigrations(
                            ShoppingListMigrations.MIGRATION_11_12,
                            ShoppingListMigrations.MIGRATION_12_13,
                            ShoppingListMigrations.MIGRATION_13_14,
                            ShoppingListMigrations.MIGRATION_14_15,
                            ShoppingListMigrations.MIGRATION_15_16,
                            ShoppingListMigrations.MIGRATION_16_17,
                            ShoppingListMigrations.MIGRATION_17_18,
                            ShoppingListMigrations.MIGRATION_18_19,
                            ShoppingListMigrations.MIGRATION_19_20,
                            ShoppingListMigrations.MIGRATION_20_21,
                            ShoppingListMigrations.MIGRATION_21_22,
                            ShoppingListMigration22To23(),
                        )
                        .build()
                }

                // Data
                single {
                    // The repository receives syncImages as its image-sync callback and decides
                    // itself when to call it.
                    ShoppingListRepository(
                        cacheManager = get(),
                        db = get(),
                        timeProvider = get(),
                        shoppingListSettings = get(),
                        syncShoppingListImagesCallback = syncImages,
                    )
                }
                // The list's savings, kept in the app's main preferences.
                single { app.savings.SavingsStorage(app.preferences.SharedPreferencesStore(get(), com.taltatia.settings.AppSettings.SHARED_PREFERENCES_NAME), get(), Dispatchers.IO) }

                // Use cases
                factory { SyncNotificationsUseCase(get(), scheduleNotifications, cancelNotifications, Dispatchers.IO) }
                // These read-side use cases each take one dependency resolved by type and no
                // dispatcher.
                factory { GetShoppingListItemsByIds(get()) }
                factory { GetAllShoppingLists(get()) }
                factory { GetBrochureItems(get()) }
                factory { ObserveOffer(get()) }
                factory { ObserveOfferFavorite(get()) }
                factory { RemoveShoppingListItemUseCase(get()) }
                factory { CheckItemUseCase(get(), get(), get(), get(), Dispatchers.IO) }
                factory { AddItemUseCase(get(), get(), get()) }
                factory { SaveShoppingListItemUseCase(get(), get()) }
                factory { ShoppingListSyncUseCase(get(), get(), get(), get(), get(), Dispatchers.IO) }
                factory { DeleteShoppingListItemUseCase(get(), get(), Dispatchers.IO) }
                factory { DeleteOfferItemUseCase(get(), Dispatchers.IO) }
                factory { ToggleShoppingListItemUseCase(get(), get(), get()) }
                factory { DeleteAllItemsUseCase(get(), get(), Dispatchers.IO) }
                // This use case and the expiry use case below run their whole invoke inside
                // withContext of the IO dispatcher passed here, so their repository reads and
                // writes leave the caller's thread.
                factory { DeleteCheckedItemsUseCase(get(), get(), Dispatchers.IO) }
                // It also resolves a Clock, which supplies the now that expiry dates are compared
                // with.
                factory { ShoppingListItemExpiryUseCase(get(), get(), get(), Dispatchers.IO) }
                factory { ShoppingListNotificationScheduler(get(), get(), get(), get(), get(), get(), Dispatchers.IO) }

                // The list's sections, totals, share text and print page
                factory { ShoppingListSectionMapper(get(), get()) }
                factory { CheckedOffHeaderMapper(get()) }
                factory { ShoppingListPriceMapper(get(), get()) }
                factory { ObserveShoppingListUseCase(get(), get(), get()) }
                factory { ShoppingListShareTextBuilder(get(), get(), get()) }
                factory { ShoppingListHtmlBuilder(get(), get(), get()) }

                // The search field's offer suggestions and the availability counts of its items
                factory { SearchOffers(get(), get()) }
                // These are factories, so each consumer that injects them gets its own instance.
                factory { GetSearchResultCountUseCase(get(), get()) }
                factory { BrochureSearchRepository(get(), get(), get(), get()) }
                factory { OfferSearchRepository(get(), get(), get(), get(), get()) }
                // Besides the IO dispatcher, this is the only definition here that is handed a
                // coroutine scope, UseCaseScope.scope.
                factory { BrochureSearchCountUseCase(get(), get(), UseCaseScope.scope, Dispatchers.IO) }

                // The empty list's pages: one state holder that the tab and its pages share
                single { EventFlowHolder() }
                // Each of these is a factory, so any state they share can only come through a
                // single definition such as EventFlowHolder.
                factory { NearbyOffers(get(), get()) }
                factory { ShoppingOffersLoader(get()) }
                factory { ShoppingListItemsSource(get()) }
                factory { EmptyStateDismisser(get()) }
                factory { EmptyStateRefresher(get()) }
                factory { EmptyStateBrowser(get()) }
                factory { ShoppingItemUpdater(get()) }
                factory { ShoppingItemCompleter(get()) }
                factory { ScreenOpenTracker(get()) }
                factory { StartButtonTracker(get()) }
                factory { OfferAddTracker(get()) }
                // viewModel ties the instance to the requesting ViewModelStoreOwner, so its five
                // dependencies are resolved once and the instance survives configuration changes.
                viewModel { EmptyOffersViewModel(get(), get(), get(), get(), get()) }
            }
        )
    }

    private companion object {
        /**
         * This is the Room file name: changing it would open a new, empty database and leave the
         * stored list behind in the old file.
         */
        const val DATABASE_NAME = "shoppingList"
    }
}
