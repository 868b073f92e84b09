package app.tracking9

import app.brochure.model.MultiPushData
import app.brochure.viewer.BrochureViewModel2
import app.brochure11.BrochureByIdFetcher
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import app.favorites2.FavoriteStatusSource
import brochure.model2.DynamicBrochureState
import landenor.catchAsResult
import landenor.orThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Provider for brochure data that exposes it as a Flow-based state.
 *
 * - Fetches the brochure by ID as the primary data source
 * - Observes the favorite status of the brochure
 * - Combines both into a single Flow<Result<DynamicBrochureState>>
 * - Wraps errors in a Result
 */
class BrochureDetailsProvider(
    private val getBrochureUseCase: BrochureByIdFetcher,
    private val quameBexSharedHelper: BrochureViewModel2,
    private val observeFavoriteUseCase: FavoriteStatusSource,
) {
    /**
     * Observes a brochure by ID and combines it with its favorite status.
     *
     * Composes two flows:
     * 1. Base flow that fetches brochure data
     * 2. Favorite flow that observes favorite status changes
     *
     * @param brochureId The brochure ID
     * @param multiPushData Data for determining next brochure button state
     * @return Flow emitting Result<DynamicBrochureState> with combined brochure with favorite status
     */
    fun observeBrochure(
        brochureId: String,
        multiPushData: MultiPushData?,
    ): Flow<Result<DynamicBrochureState>> {
        // Base flow: fetch brochure data
        val brochureFlow = flow {
            // orThrow throws on a failed fetch. That ends the flow, and catchAsResult below
            // turns the exception into a Result.
            val brochure = getBrochureUseCase.getBrochureById(brochureId).orThrow

            val publisher = brochure.publisher
            val favoriteType = publisher.favoriteType
            val favoriteValue = publisher.favoriteValue
            val publisherId = publisher.id
            val brochureName = publisher.name
            val bitmap = publisher.rectangleLogo
            // Computed once per collection, so later multiPushData changes need a new collection.
            val nextBrochureState = multiPushData?.let { quameBexSharedHelper.getNextBrochureButtonState(it) }

            // isFavorited here is only a starting value. This state is never emitted as is: every
            // downstream value is a copy carrying the observed status. If the favorite flow never
            // emits, nothing reaches the collector.
            emit(
                DynamicBrochureState(
                    favoriteType = favoriteType,
                    favoriteValue = favoriteValue,
                    brochureId = brochure.id,
                    publisherId = publisherId,
                    publisherName = brochureName,
                    publisherLogo = bitmap,
                    isFavorited = false,
                    multiPushState = nextBrochureState,
                    validFrom = brochure.validFrom,
                    validUntil = brochure.validUntil,
                )
            )
        }

        // Compose with favorite flow: merge in the observed favorite status
        return brochureFlow
            .flatMapMerge { brochure ->
                FavoriteBrochureFlow(
                    favoriteFlow = observeFavoriteUseCase.observe(brochure),
                    brochure = brochure,
                )
            }
            .catchAsResult()
    }

    /**
     * Flow that observes favorite status and combines it with brochure data.
     */
    private class FavoriteBrochureFlow(
        private val favoriteFlow: Flow<Boolean>,
        private val brochure: DynamicBrochureState,
    ) : Flow<DynamicBrochureState> {

        /**
         * Each collection subscribes to favoriteFlow anew and keeps running until that flow
         * completes.
         */
        override suspend fun collect(collector: FlowCollector<DynamicBrochureState>) {
            val favoriteCollector = BrochureFavoriteCollector(collector, brochure)
            favoriteFlow.collect(favoriteCollector)
        }

        /**
         * Collector that combines favorite status with the brochure
         * and emits the resulting brochure states downstream.
         */
        private class BrochureFavoriteCollector(
            private val downstream: FlowCollector<DynamicBrochureState>,
            private val brochure: DynamicBrochureState,
        ) : FlowCollector<Boolean> {

            /**
             * Every value, including a repeat of the previous one, produces a new state. No
             * de-duplication happens here.
             */
            override suspend fun emit(value: Boolean) {
                val dynamicBrochure = brochure.copy(
                    isFavorited = value,
                )
                downstream.emit(dynamicBrochure)
            }
        }
    }
}
