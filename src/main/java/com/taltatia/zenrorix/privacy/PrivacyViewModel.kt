/*
 * Handles remarketing deep links: each handler runs the matching opt-in or opt-out use case, then
 * posts a string resource id to privacyToasts for the view to show as a toast.
 */
package com.taltatia.zenrorix.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.zenrorix.mvvm.SingleLiveEvent
import com.taltatia.zenrorix.privacy.usecase.OptInToRemarketingUseCase
import com.taltatia.zenrorix.privacy.usecase.OptOutOfRemarketingUseCase

import de.zenrorix.android.R

@ApplicationScope
class PrivacyViewModel(
    private val optInToRemarketingUseCase: OptInToRemarketingUseCase,
    private val optOutOfRemarketingUseCase: OptOutOfRemarketingUseCase,
    private val installationManager: InstallationManager
) : ViewModel() {

    /**
     * Exposed as read-only LiveData, but both handlers cast it back to SingleLiveEvent to post, so
     * the backing type must stay SingleLiveEvent; postValue also allows posting off the main
     * thread.
     */
    val privacyToasts: LiveData<Int> = SingleLiveEvent()

    fun onOptInToRemarketingDeeplinkOpened() {
        optInToRemarketingUseCase.run()
        (privacyToasts as SingleLiveEvent<Int>).postValue(R.string.opted_in_to_remarketing_toast)
    }

    fun onOptOutOfRemarketingDeeplinkOpened() {
        // The use case reads the installation id itself.
        optOutOfRemarketingUseCase.run()
        (privacyToasts as SingleLiveEvent<Int>).postValue(R.string.opted_out_of_remarketing_toast)
    }
}
