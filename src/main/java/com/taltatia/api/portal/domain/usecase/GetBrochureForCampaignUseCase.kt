/*
 * Parses the slot id, reads the last user location and asks the repository for that slot's
 * campaign near those coordinates on the given I/O context. Parse and repository failures are
 * logged and become null.
 */
package com.taltatia.api.portal.domain.usecase

import com.taltatia.api.portal.domain.model.DeviceBiddingCampaign
import com.taltatia.api.portal.domain.repository.DbcRepository
import com.taltatia.common.log.Hipster
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class GetBrochureForCampaignUseCase(
    private val dbcRepository: DbcRepository,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val ioDispatcher: CoroutineContext
) {
    suspend fun run(slotId: String): DeviceBiddingCampaign? {
        val slotIdLong = try {
            slotId.toLong()
        } catch (e: NumberFormatException) {
            Hipster.e(e, "Invalid slotId $slotId")
            return null
        }
        return withContext(ioDispatcher) {
            // Runs outside the try, so an exception from the location lookup reaches the caller
            // instead of becoming null.
            val location = getLastUserLocationUseCase.run()
            try {
                dbcRepository.getBrochureForCampaign(slotIdLong, location.latitude, location.longitude)
            } catch (e: Throwable) {
                Hipster.e(e, "Could not load dbc $slotId")
                null
            }
        }
    }
}
