/*
 * Loads a store by id and turns it into a StoreInfo whose regular opening hours are rendered as a
 * single string. Because the lookup's Result is mapped, a failed lookup passes through unchanged
 * and formatting runs only on success.
 */
package app.storeinfo

import app.brochure9.RegularOpeningHour
import app.store.GetStoreUseCase
import app.storefinder3.OpeningHoursFormatter
import app.storeinfo.model.StoreInfo

class StoreInfoLoader(
    private val getStoreUseCase: GetStoreUseCase,
    private val formatOpeningHoursBySameDayRegularOpeningHoursUseCase: OpeningHoursFormatter
) {

    suspend fun loadStoreInfo(storeId: String): Result<StoreInfo> =
        getStoreUseCase.getStore(storeId).map { store ->
            StoreInfo(
                store.name,
                store.logo.iconWithoutBrochures,
                store.address,
                store.telNumber,
                formatOpeningHours(store.openingHours.regular)
            )
        }

    private fun formatOpeningHours(openingHours: List<RegularOpeningHour>): String {
        // Entries are grouped by dayOfWeek in the order each day first appears, and each group
        // becomes one line. For example, two Monday ranges and one Tuesday range give two lines,
        // and an empty list gives an empty string.
        return openingHours.groupBy { it.dayOfWeek }.values.joinToString(separator = "\n") { formatDayGroup(it) }
    }

    private fun formatDayGroup(it: List<RegularOpeningHour>): CharSequence {
        return formatOpeningHoursBySameDayRegularOpeningHoursUseCase.formatSameDayOpeningHours(it)
    }

}
