/*
 * Declares a suspending source that returns the list of suggested publisher items to callers.
 */
package com.taltatia.zenrorix.repository.suggested_publishers

import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem

interface SyteLorRepository {

    suspend fun getSuggestedPublisherResponse(): List<SuggestedPublisherItem>
}
