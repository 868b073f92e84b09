/*
 * Counts search hits for each term and emits them as a map that grows one term at a time. The
 * terms are handled in order. For each term, the brochure lookup and the offer count run
 * concurrently in useCaseScope, and the next term starts only after both are awaited and emitted.
 * A lookup that gives null from getOrNull counts as zero.
 */
package app.brochure.search3

import app.brochure6.BrochureSearchRepository
import app.brochure9.BrochureGroupSearchResult as ShoppingPlannerResult
import app.domain.shelf.GetSearchResultCountUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.runningReduce

internal class BrochureSearchCountUseCase(
    private val getOfferSearchCountUseCase: GetSearchResultCountUseCase,
    private val brochureSearchRepository: BrochureSearchRepository,
    private val useCaseScope: CoroutineScope,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * Emits, for each search term, the sum of brochure and offer hits,
     * merged into one growing map of term to count.
     */
    suspend fun searchCounts(searchTerms: List<String>): Flow<Map<String, Int>> =
        SearchCountFlow(
            termsFlow = searchTerms.asFlow()
        ).runningReduce { running, item ->
            running + item
        }.flowOn(ioDispatcher)

    inner class SearchCountFlow(
        private val termsFlow: Flow<String>
    ) : Flow<Map<String, Int>> {

        // The flow is cold, so every collect runs all lookups again.
        override suspend fun collect(collector: FlowCollector<Map<String, Int>>) {
            termsFlow.collect(SearchCountCollector(collector))
        }

        inner class SearchCountCollector(
            private val collector: FlowCollector<Map<String, Int>>
        ): FlowCollector<String> {

            override suspend fun emit(value: String) {
                val currentTerm = value
                val countsDeferred = useCaseScope.async {
                    brochureSearchRepository.searchShoppingPlanner(currentTerm)
                }
                val searchCountMaybeDeferred = useCaseScope.async {
                    getOfferSearchCountUseCase.getSearchResultCount(currentTerm)
                }
                var brochureCount = 0
                // The brochure count is the total over all groups: groups with 2 and 3 brochures
                // give 5.
                countsDeferred.await().getOrNull()?.forEach { shoppingPlannerResult: ShoppingPlannerResult ->
                    brochureCount += shoppingPlannerResult.brochures.size
                }
                val offerCount = searchCountMaybeDeferred.await().getOrNull()
                collector.emit(
                    mapOf(
                        value to (offerCount ?: 0) + brochureCount
                    )
                )
            }
        }
    }
}
