/*
 * Loads the pending privacy change once, when the view model is created, and publishes it as a
 * PrivacyPolicyChangeState that the fragment renders. Accept and deny take the optional data
 * processors from the current state value and send one consent update, granting with accept and
 * revoking with deny. If a click arrives before loading finishes, the actions list is still empty
 * and the click only navigates. A failed consent update is logged, and navigation continues
 * anyway. Every path ends with a fixed sequence of deeplink navigations that starts with "home".
 */
package privacy.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltatia.navigation.Navigator
import consent.DataProcessorConsentUpdater
import consent.PersonalizationConsentUpdater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import app.privacy.PrivacyChange
import privacy.PrivacyPolicyChangeState
import usecase.GetPrivacyPolicyChangeUseCase

internal class PrivacyUpdateViewModel(
    private val getPrivacyPolicyChangeUseCase: GetPrivacyPolicyChangeUseCase,
    private val handleChangeConsentClickForPrivacyUpdateUseCase: DataProcessorConsentUpdater,
    private val handlePersonalizeClickForPrivacyUpdateUseCase: PersonalizationConsentUpdater,
    private val navController: Navigator
) : ViewModel() {
    /**
     * The initial value has an empty title, description and actions list, so collectors render a
     * blank screen until the load finishes.
     */
    private val mutableState = MutableStateFlow(
        PrivacyPolicyChangeState("", "", emptyList())
    )

    /**
     * Exposed as a read-only Flow, so only this class can emit new states.
     */
    val state: Flow<PrivacyPolicyChangeState> = mutableState

    init {
        viewModelScope.launch {
            val privacyChange = getPrivacyPolicyChangeUseCase()
            // When there is no change to show, this navigates away without emitting, and the state
            // stays at its blank initial value.
            if (privacyChange == null) {
                navController.navigateToDeeplink("home")
                navController.navigateToDeeplink("privacy-policy/update")
            } else {
                // MultipleChanges keeps its actions list, NoAction gets an empty list, and
                // OneChange wraps its single action in a one-element list.
                mutableState.emit(
                    when (privacyChange) {
                        is PrivacyChange.MultipleChanges -> PrivacyPolicyChangeState(
                            privacyChange.title,
                            privacyChange.description,
                            privacyChange.actions
                        )
                        is PrivacyChange.NoAction -> PrivacyPolicyChangeState(
                            privacyChange.title,
                            privacyChange.description,
                            emptyList()
                        )
                        is PrivacyChange.OneChange -> PrivacyPolicyChangeState(
                            privacyChange.title,
                            privacyChange.description,
                            listOf(privacyChange.action)
                        )
                    }
                )
            }
        }
    }

    fun acceptOptionalProcessors() {
        viewModelScope.launch {
            // Only AddOptional actions count here; other action kinds are dropped. For example,
            // two AddOptional entries among three actions give a list of two data processors.
            val addOptionalProcessors = mutableState.value.actions.filterIsInstance<PrivacyChange.ChangeAction.AddOptional>().map { it.dataProcessor }
            if (addOptionalProcessors.isEmpty()) {
                navController.navigateToDeeplink("home")
                navController.navigateToDeeplink("privacy-policy/update")
            } else {
                // true grants consent to the listed processors. If this fails, the error is only
                // logged, and the navigation below still runs.
                handleChangeConsentClickForPrivacyUpdateUseCase.updateDataProcessors(addOptionalProcessors, true).onFailure {
                    Logger.error(it, "Could not enable optional data processors $addOptionalProcessors").log()
                }
                navController.navigateToDeeplink("home")
                navController.navigateToDeeplink("privacy-policy/update")
            }
        }
    }

    fun denyOptionalProcessors() {
        viewModelScope.launch {
            val addOptionalProcessors = mutableState.value.actions.filterIsInstance<PrivacyChange.ChangeAction.AddOptional>().map { it.dataProcessor }
            if (addOptionalProcessors.isEmpty()) {
                navController.navigateToDeeplink("home")
                navController.navigateToDeeplink("privacy-policy/update")
            } else {
                // Same path as accept, except that false revokes consent for the same AddOptional
                // processors.
                handleChangeConsentClickForPrivacyUpdateUseCase.updateDataProcessors(addOptionalProcessors, false).onFailure {
                    Logger.error(it, "Could not disable optional data processors $addOptionalProcessors").log()
                }
                navController.navigateToDeeplink("home")
                navController.navigateToDeeplink("privacy-policy/update")
            }
        }
    }

    /**
     * Unlike accept and deny, this runs directly on the caller's thread and not in viewModelScope.
     * It also navigates to "privacy/personalize" between the other two deeplinks.
     */
    fun openPersonalize() {
        handlePersonalizeClickForPrivacyUpdateUseCase.sendPersonalizeUpdate()
        navController.navigateToDeeplink("home")
        navController.navigateToDeeplink("privacy/personalize")
        navController.navigateToDeeplink("privacy-policy/update")
    }
}
