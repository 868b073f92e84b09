package app.favorites2

import android.content.Context
import androidx.room.Room
import app.destinations.favorites.BrochureRepository
import app.favorites.FavoriteMigrations
import app.favorites.FavoritesRepository
import app.ui.dialogs.ConfirmationDialog
import com.taltatia.core.favorites.db.FavoritesRoomDatabase
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Registers the favorites with Koin: their database, the repository that keeps it in line with
 * the server, and the use cases the shelf, the brochure screens, the favorite buttons and the
 * deeplink dispatcher call. Creating an instance registers the definitions, so Koin must already
 * be started.
 */
class FavoritesKoinModule {
    init {
        loadKoinModules(
            module {
                // Database: the file keeps its name across versions, so every step from 8 on
                // upgrades the stored favorites in place.
                single {
                    Room.databaseBuilder(get<Context>(), FavoritesRoomDatabase::class.java, DATABASE_NAME)
                        .addMigrations(
                            FavoriteMigrations.migration8To9,
                            FavoriteMigrations.migration9To10,
                            FavoriteMigrations.migration10To11,
                            FavoriteMigrations.migration11To12,
                            FavoriteMigrations.migration12To13,
                            FavoriteMigrations.migration13To14,
                        )
                        .build()
                }

                // Data
                single { FavoritesRepository(get(), get(), Dispatchers.Default, Dispatchers.IO) }
                single { BrochureRepository(get(), get(), get()) }

                // Use cases
                factory { FavoriteAdder(get(), get(), get()) }
                factory { optout.ShowInternalTrackingOptOutDialogUseCase(get(), get()) }
                factory { FavoriteRemover(get(), get()) }
                factory { LocaleProvider(get(), get(), get()) }
                factory { FavoriteChecker(get()) }
                factory { FavoriteStatusSource(get()) }
                factory { FavoriteStore(get()) }
                factory { FavoritesFetcher(get()) }
                factory { FavoritesWithOffersFetcher(get(), get(), get()) }
                factory { FavoritesListProvider(get()) }
                factory { NearbyFavoritesLoader(get(), get()) }
                factory { NotificationClickListener(get()) }
                factory { ObserveFavoritesUseCase(get()) }
                factory { ObserveUserHasFavoritesUseCase(get()) }
                factory { MarkBrochureAcknowledgedUseCase(get()) }

                // The removal confirmation the favorite buttons show
                factory { ConfirmationDialog() }
            }
        )
    }

    private companion object {
        const val DATABASE_NAME = "favorites"
    }
}
