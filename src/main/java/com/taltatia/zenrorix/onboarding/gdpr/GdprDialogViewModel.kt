/*
 * Forwards the dialog's accept and reject choices to one use case each by calling its run method.
 * It keeps no state and returns nothing to the fragment.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import androidx.lifecycle.ViewModel
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackAcceptRemarketingConsentChangeUseCase
import com.taltatia.zenrorix.onboarding.gdpr.domain.usecase.TrackRejectRemarketingConsentChangeUseCase

class GdprDialogViewModel(
    private val trackRejectRemarketingConsentChangeUseCase: TrackRejectRemarketingConsentChangeUseCase,
    private val trackAcceptRemarketingConsentChangeUseCase: TrackAcceptRemarketingConsentChangeUseCase
) : ViewModel() {

    fun acceptReMarketing() {
        trackAcceptRemarketingConsentChangeUseCase.run()
    }

    fun rejectReMarketing() {
        trackRejectRemarketingConsentChangeUseCase.run()
    }
}
