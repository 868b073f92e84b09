/*
 * Contract for loading one publisher by id or several by a list of ids.
 */
package com.taltatia.api.content.domain.repository

import com.taltatia.model.Publisher
import io.reactivex.Single

interface PublisherRepository {

    operator fun get(publisherId: Long): Single<Publisher>

    operator fun get(publisherIds: List<Long>): Single<List<Publisher>>
}
