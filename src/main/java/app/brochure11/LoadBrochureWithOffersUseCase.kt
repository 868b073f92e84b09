/*
 * Builds a CompleteBrochure by loading the brochure metadata, its pages and its offers in
 * parallel, then combining the three results. The loads run in the injected useCaseScope, not the
 * caller's coroutine. So on cancellation the code stops them itself and then decides whether to
 * rethrow or return a failure.
 */
package app.brochure11

import app.brochure10.BrochureRepository
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.offers.OffersRepository
import brochure.sort.CompleteBrochure
import landenor.orThrow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class LoadBrochureWithOffersUseCase(private val brochureRepository: BrochureRepository, private val offerRepository: OffersRepository, private val useCaseScope: CoroutineScope) {
    suspend operator fun invoke(brochureId: String, placement: AdPlacement): Result<CompleteBrochure> {
        // All three loads start before any await, so they run at the same time and belong to
        // useCaseScope rather than to the caller.
        val brochureMetadata = useCaseScope.async {
            brochureRepository.fetchMetadata(brochureId, placement)
        }
        val pagesMetadata = useCaseScope.async {
            brochureRepository.fetchBrochurePages(brochureId)
        }
        val offers = useCaseScope.async {
            offerRepository.loadSolveRio(BrochureId(brochureId))
        }
        return try {
            // The results are awaited in a fixed order, so the first failure that orThrow turns
            // into an exception jumps to the catch and skips the remaining awaits.
            val metadata = brochureMetadata.await().orThrow
            val pages = pagesMetadata.await().orThrow
            val loadedOffers = offers.await().orThrow

            Result.success(
                CompleteBrochure(
                    brochure = metadata,
                    pages = pages,
                    offers = loadedOffers
                )
            )
        } catch (e: Throwable) {
            // On cancellation the loads are cancelled; if the caller was cancelled, it propagates.
            if (e is CancellationException) {
                brochureMetadata.cancel()
                pagesMetadata.cancel()
                offers.cancel()
                // This throws when the caller's own coroutine is cancelled. If only a load was
                // cancelled, execution continues and the cancellation comes back as a failed
                // Result.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(e)
        }
    }
}
