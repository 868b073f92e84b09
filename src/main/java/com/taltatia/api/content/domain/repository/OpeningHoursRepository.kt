package com.taltatia.api.content.domain.repository

import com.taltatia.model.OpeningHours

/**
 * Suspending rather than Single-based, unlike the other repositories here.
 */
interface OpeningHoursRepository {

    /**
     * Returns the OpeningHours for the given store ID.
     *
     * @param storeId store ID
     */
    suspend fun getOpeningHours(storeId: Long): OpeningHours

}
