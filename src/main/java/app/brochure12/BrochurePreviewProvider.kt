/*
 * Serves related brochure previews one at a time. The first call fetches a list for the given id
 * with the nextBrochure placement and returns its first entry. Later calls cycle through that
 * cached list without fetching again and ignore the id they are given. A shared counter holds the
 * next index to hand out. Calling reset clears both the counter and the cache, so the next call
 * fetches again.
 */
package app.brochure12

import app.brochure11.BrochureByIdFetcher
import app.brochure11.UpdateBrochurePlacementUseCase
import app.brochure9.AdPlacement
import app.brochure9.BrochurePreview
import app.brochure9.Brochure.SimpleBrochure
import java.util.concurrent.atomic.AtomicInteger

class BrochurePreviewProvider(
    private val getRelatedBrochurePreviewsUseCase: UpdateBrochurePlacementUseCase,
    private val getBrochureUseCase: BrochureByIdFetcher,
) {
    
    private val config: AdPlacement = AdPlacement.nextBrochure
    private var previews = listOf<BrochurePreview>()
    /**
     * Starts at 1 because index 0 is already returned by the call that fetches.
     */
    private val loadCounter = AtomicInteger(1)
    
    fun decrementCounter() {
        // This guard keeps the counter from going below 0; at 0, the next cached call returns
        // index 0.
        if (loadCounter.get() >= 1) {
            loadCounter.getAndDecrement()
        }
    }
    
    fun isLastPosition(position: Int): Boolean {
        return position == previews.size
    }
    
    suspend fun getRelatedBrochurePreviews(brochureId: String): BrochurePreview {
        if (previews.isNotEmpty()) {
            // Cycles through the cached previews, starting over once the end is reached.
            return previews.toMutableList().run {
                when {
                    size == 1 -> {
                        get(0)
                    }
                    else -> {
                        // With 3 previews, calls return index 0 (the fetch), then 1, then 2. Next,
                        // current is 3, so the index wraps to 0 and the counter restarts at 1.
                        val current = loadCounter.getAndIncrement()
                        val index = when {
                            current >= size -> {
                                loadCounter.set(1)
                                0
                            }
                            else -> current
                        }
                        get(index)
                    }
                }
            }
        }
        // A failed result is treated the same as an empty list, so both end in
        // BrochureNotFoundException below.
        previews = getRelatedBrochurePreviewsUseCase(brochureId, config).getOrNull() ?: listOf()
        if (previews.isEmpty()) {
            throw BrochureNotFoundException()
        }
        return previews[0]
    }
    
    suspend fun getBrochure(brochureId: String): SimpleBrochure {
        return getBrochureUseCase.getBrochureById(brochureId).getOrNull() ?: throw BrochureNotFoundException()
    }
    
    fun reset() {
        this.loadCounter.set(1)
        this.previews = listOf()
    }
}
