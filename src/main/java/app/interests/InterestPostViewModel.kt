/*
 * Builds the interest service URL with POST data and publishes it once through a single-event
 * LiveData. The URL prefix is read from a string resource when the ViewModel is created. The query
 * parameters and the post body are built inside a coroutine on the ViewModel scope.
 */
package app.interests

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.NavigationUrl
import app.quatefen.TrackingParamsBuilder
import app.quatefen.QuateFenBuilder
import app.ui.base.SingleEventLiveData
import kotlinx.coroutines.launch
import app.logging.Logger
import de.zenrorix.android.R

internal class InterestPostViewModel(
    context: Context,
    private val getPostBodyDataInterestsUseCase: TrackingParamsBuilder,
    private val getParametersInterestsUseCase: QuateFenBuilder
) : ViewModel() {

    private val postPrefix = context.getString(R.string.interest_service_server_url)
    val interests = SingleEventLiveData<NavigationUrl>()

    fun loadInterestPostData(includeExtendedLocationTarget: Boolean) {
        viewModelScope.launch {
            try {
                val parametersValue =
                    getParametersInterestsUseCase.buildQuateFen(includeExtendedLocationTarget)
                val postValue = getPostBodyDataInterestsUseCase.buildTrackingOverrideParams()
                // The built parameter string is appended straight after the prefix, and no
                // separator is added here.
                interests.value = NavigationUrl(
                    url = "$postPrefix$parametersValue",
                    postData = postValue
                )
            } catch (throwable: Throwable) {
                // A failure in either builder is only logged at debug level, so interests keeps
                // its old value and observers get no event.
                Logger.debug(throwable, "Error getting interest post data").log()
            }
        }
    }
}
