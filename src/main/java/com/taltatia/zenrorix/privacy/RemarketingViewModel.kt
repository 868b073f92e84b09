/*
 * Reacts to remarketing deeplinks by running the matching opt-in or opt-out use case, then posting
 * the outcome as a one-shot event the UI can turn into a toast.
 */
package com.taltatia.zenrorix.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.lifecycle.SingleLiveEvent
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase

@ApplicationScope
class RemarketingViewModel(
    private val optInToRemarketingUseCase: OptInToRemarketingUseCase,
    private val optOutOfRemarketingUseCase: OptOutOfRemarketingUseCase
) : ViewModel() {

    /**
     * Exposed as read-only LiveData; the handlers cast back to SingleLiveEvent to post, and
     * postValue works from any thread.
     */
    val remarketingOptInState: LiveData<RemarketingOptInState> = SingleLiveEvent()

    fun onOptInToRemarketingDeeplinkOpened() {
        optInToRemarketingUseCase.run()
        (remarketingOptInState as SingleLiveEvent).postValue(RemarketingOptInState.OptIn)
    }

    fun onOptOutOfRemarketingDeeplinkOpened() {
        optOutOfRemarketingUseCase.run()
        (remarketingOptInState as SingleLiveEvent).postValue(RemarketingOptInState.OptOut)
    }
}
