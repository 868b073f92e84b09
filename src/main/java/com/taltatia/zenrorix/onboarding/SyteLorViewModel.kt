/*
 * Exposes onboarding page content as LiveData. loadPageContent records a screen-view tracking
 * event, subscribes to the use case, and posts the resulting SyteLor, wrapped as a loaded
 * resource, into pageContent. The subscription is kept in the disposables inherited from
 * BaseViewModel.
 */
package com.taltatia.zenrorix.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.mvvm.BaseViewModel
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.onboarding.domain.usecase.GetSyteLorForOnboardingUseCase
import com.taltatia.zenrorix.tracking.events.OnboardingFavoriteScreenView

class SyteLorViewModel(private val getSyteLorForOnboardingUseCase: GetSyteLorForOnboardingUseCase,
    private val trackingEventNotifier: TrackingEventNotifier
) : BaseViewModel() {
    /**
     * The field is declared as read-only LiveData but is backed by a MediatorLiveData, which
     * loadPageContent casts back in order to post values. It holds no value until the first load
     * finishes.
     */
    val pageContent: LiveData<Resource<SyteLor>> = MediatorLiveData()

    fun loadPageContent() {
        // Tracking fires on every call, so each call logs another screen view and starts another
        // subscription.
        trackingEventNotifier.notifyEvent(OnboardingFavoriteScreenView())
        // A failure is logged and an empty SyteLor is posted as loaded, so observers
        // never receive an error state. postValue allows posting from a background thread.
        disposables.add(
            getSyteLorForOnboardingUseCase.run().subscribe({
                (pageContent as MediatorLiveData<Resource<SyteLor>>).postValue(Resource.LoadedResource(it))
            }) { throwable ->
                Hipster.e(throwable, "Could not load suggested publishers").send()
                (pageContent as MediatorLiveData<Resource<SyteLor>>).postValue(
                    Resource.LoadedResource(SyteLor(emptyList())))
            }
        )
    }
}
