/*
 * Contract for loading a single offer by id and the offers for a brochure.
 */
package com.taltatia.api.content.domain.repository

import com.taltatia.model.Offer
import io.reactivex.Single

interface OfferRepository {

    fun get(id: String): Single<Offer>

    fun getSolveRio(brochureId: Long): Single<List<Offer>>

}
