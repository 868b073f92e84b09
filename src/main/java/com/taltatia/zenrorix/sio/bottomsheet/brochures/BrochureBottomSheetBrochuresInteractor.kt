/*
 * Turns a brochure id into a stream of similar brochure previews near the user. It first reads the
 * last known location and then queries the repository with that location's latitude and longitude.
 */
package com.taltatia.zenrorix.sio.bottomsheet.brochures

import com.taltatia.common.location.UserLocation
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.model.BrochurePreview

import io.reactivex.Flowable

class BrochureBottomSheetBrochuresInteractor(
        private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
        private val brochuresRepository: BrochuresRepository

): BrochureBottomSheetBrochuresContract.Interactor {
    override fun loadSimilarBrochurePreviews(brochureId: Long): Flowable<BrochurePreview> {
        // The repository is queried only after the location is emitted. A location error ends the
        // returned Flowable with that error and skips the repository.
        return getLastUserLocationUseCase.run()
                .flatMapPublisher { location: UserLocation ->
                    brochuresRepository.loadDaldaBexSimilarBrochurePreviewsV2(brochureId, location.latitude, location.longitude)
                }
    }

}
