/*
 * Runs one repository call for a favorite and returns its Result unchanged. On success it tracks a
 * FavoriteRemoved event with the user's location; on failure it logs the error. Callers get
 * failures back as a Result, not as a thrown exception.
 */
package app.favorites2

import app.brochure9.Favoritable
import app.destinations.favorites.BrochureRepository
import app.favorites.tracking.FavoriteRemoved
import app.logging.Logger
import app.tracking2.TrackingEventProcessor
import domain.GetUserLocationWithFallbackUseCase

/**
 * Removes a favorite, remotely and from the device, and tracks the removal.
 */
class LocaleProvider(
    private val favoriteRepository: BrochureRepository,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
) {
    /**
     * The location lookup runs only on success and inside this suspend call, so the caller resumes
     * after tracking. A null source is tracked as an empty string. The uuid is null when the first
     * repository call returns no entry.
     */
    suspend fun removeFavorite(favorable: Favoritable, source: String?, sourceId: String? = null): Result<Favoritable> {
        // The stored entry is read before the removal, so its id can still be tracked.
        val storedFavorite = favoriteRepository.insertFavorable(favorable)
        return favoriteRepository.saveFavorable(favorable).also { result ->
            result.onSuccess {
                val location = getUserLocationUseCase.getUserLocationWithFallback()
                trackingEventNotifier.track(
                    event = FavoriteRemoved(
                        type = favorable.favoriteType,
                        value = favorable.favoriteValue,
                        source = source ?: "",
                        sourceId = sourceId,
                        lat = location.latitude,
                        lng = location.longitude,
                        uuid = storedFavorite?.id,
                    ),
                )
            }
            // Failures are only logged here; the failed Result still goes back to the caller.
            result.exceptionOrNull()?.also { throwable ->
                Logger.error(throwable, "Could not remove favorite. Favorite type: ${favorable.favoriteType} and value: ${favorable.favoriteValue}").log()
            }
        }
    }
}
