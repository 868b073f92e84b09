/*
 * Supplies the brochure to show next after a given one, with state that can be cleared.
 */
package com.taltatia.zenrorix.shelf

import com.taltatia.model.BrochurePreview

import io.reactivex.Flowable

interface QuameBexNextBrochureManager {

    fun loadNextBrochure(brochureId: Long, latitude: Double, longitude: Double): Flowable<BrochurePreview>

    fun resetState()
}
