/*
 * Builds the request for the interest picker page. The base URL is read once at construction. On
 * init, the query parameters and then the POST body are fetched in order in viewModelScope, and
 * the result is posted as a NavigationUrl to a SingleLiveEvent that the fragment observes.
 */
package com.taltatia.zenrorix.interests

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.lifecycle.SingleLiveEvent
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.interests.model.NavigationUrl
import com.taltatia.zenrorix.interests.usecase.GetParametersInterestsUseCase
import com.taltatia.zenrorix.interests.usecase.GetPostBodyDataInterestsUseCase
import com.taltatia.zenrorix.mvvm.BaseViewModel

import kotlinx.coroutines.launch

@ApplicationScope
class InterestPickerViewModel(
        context: Context,
        private val getPostBodyDataInterestsUseCase: GetPostBodyDataInterestsUseCase,
        private val getParametersInterestsUseCase: GetParametersInterestsUseCase
) : BaseViewModel() {

    val interestPickerPostData = SingleLiveEvent<NavigationUrl>()
    /**
     * Only the string is kept, not the context.
     */
    private val interestPickerUrl = context.getString(fr.taltatia.android.R.string.interests_picker_url)

    fun init(showTitle: Boolean) {
        viewModelScope.launch {
            try {
                val parameters = getParametersInterestsUseCase.run(showTitle)
                val postData = getPostBodyDataInterestsUseCase.run()
                // Parameters are appended as is with no separator: base "B" and parameters "P"
                // give "BP". postValue hands the value to the main thread.
                interestPickerPostData.postValue(NavigationUrl("$interestPickerUrl$parameters", postData))
            } catch (t: Throwable) {
                // The error is only logged and nothing is posted, so the fragment's web view loads
                // nothing and its progress bar stays visible.
                Hipster.d(t, "Error getting interest post data").send()
            }
        }
    }
}
