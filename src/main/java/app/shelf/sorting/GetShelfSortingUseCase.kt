package app.shelf.sorting

import brochure.sort.BrochureSort
import brochure.sort.fromId
import com.taltatia.settings.PreferencesSettings

/**
 * The brochure sorting the user chose for the shelf (new, nearby or popular), read from the
 * preference that ShelfSortingTracker writes. While nothing is stored (-1) it is NEARBY.
 *
 * Callers read it under several names: `invoke()`, `execute()`, `getShelfSorting()`, `getSorting()`.
 */
class GetShelfSortingUseCase(private val preferencesSettings: PreferencesSettings) {

    operator fun invoke(): BrochureSort {
        val id = preferencesSettings.shelfSorting
        return if (id < 0) BrochureSort.NEARBY else id.fromId()
    }

    fun execute(): BrochureSort = invoke()

    fun getShelfSorting(): BrochureSort = invoke()

    fun getSorting(): BrochureSort = invoke()
}
