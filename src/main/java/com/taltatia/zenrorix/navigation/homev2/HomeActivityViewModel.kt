/*
 * Decides which single external interaction, if any, the home screen should show, and publishes it
 * as an ExternalInteractionType. Each check zips four availability use cases on the io scheduler
 * and maps their results to one type by a fixed priority. Starting a check disposes the previous
 * one, so only the latest result is posted, and onCleared disposes the last one. Geofence
 * configuration runs once when the ViewModel is created.
 */
package com.taltatia.zenrorix.navigation.homev2

import androidx.lifecycle.ViewModel
import com.taltatia.api.portal.domain.model.InAppMessageAvailability
import com.taltatia.api.portal.domain.usecase.GetInAppMessageAvailabilityUseCase
import com.taltatia.common.lifecycle.SingleLiveEvent
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.geofences.domain.usecase.ConfigureGeofencesUseCase
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRDialogIsAvailableUseCase
import com.taltatia.zenrorix.navigation.homev2.usecase.GDPRScreenAvailabilityUseCase
import com.taltatia.zenrorix.navigation.homev2.usecase.InterestPickerAvailabilityUseCase
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shelfv2.ExternalInteractionType
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import kotlinx.coroutines.runBlocking

class HomeActivityViewModel(
    configureGeofencesUseCase: ConfigureGeofencesUseCase,
    private val getInAppMessageAvailabilityUseCase: GetInAppMessageAvailabilityUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val GDPRDialogIsAvailableUseCase: GDPRDialogIsAvailableUseCase,
    private val GDPRScreenAvailabilityUseCase: GDPRScreenAvailabilityUseCase,
    private val interestPickerAvailabilityUseCase: InterestPickerAvailabilityUseCase
) : ViewModel() {

    /**
     * Subscription of the most recent check, replaced on every call and disposed in onCleared.
     */
    private var externalInteractionsDisposable: Disposable? = null

    /**
     * Gets one value per successful check, including NoInteractionModel when nothing is available.
     */
    val externalInteractions = SingleLiveEvent<ExternalInteractionType>()

    init {
        // Invoked on the thread that creates the ViewModel.
        configureGeofencesUseCase.run()
    }

    /**
     * If any of the four checks throws, the zip fails, the error is only logged and no value is
     * posted.
     */
    fun checkForExternalInteractions() {
        // Disposing first drops a check still in flight, so an older, slower result cannot arrive
        // after a newer one.
        externalInteractionsDisposable?.dispose()

        // All four values are computed in fromCallable, so the work runs on the io scheduler
        // and not on the calling thread. Because of that, the
        // result is posted with postValue, not set.
        externalInteractionsDisposable = Single.zip(
            Single.fromCallable { runBlocking { getInAppMessageAvailabilityUseCase.run() } },
            Single.fromCallable { runBlocking { GDPRDialogIsAvailableUseCase.run() } },
            Single.fromCallable { GDPRScreenAvailabilityUseCase.run() },
            Single.fromCallable { interestPickerAvailabilityUseCase.run() },
            // The first available interaction in this order wins
            Function4<InAppMessageAvailability, Boolean, Boolean, Boolean, ExternalInteractionType>
            { inAppMessagesAvailability, gdprRemarketingDialogAvailable, gdprConsentScreenAvailable, interestsPickerAvailable ->
                when {
                    // Blocking messages come before ordinary news. For example, with hasBlocking,
                    // hasNews and the GDPR dialog all true, only InAppBlockingMessagesModel is
                    // posted.
                    inAppMessagesAvailability.hasBlocking -> ExternalInteractionType.InAppBlockingMessagesModel
                    inAppMessagesAvailability.hasNews -> ExternalInteractionType.InAppMessagesModel
                    gdprRemarketingDialogAvailable -> ExternalInteractionType.GdprRemarketingDialogModel
                    gdprConsentScreenAvailable -> ExternalInteractionType.GdprConsentScreenModel
                    interestsPickerAvailable -> ExternalInteractionType.InterestsScreenModel
                    else -> ExternalInteractionType.NoInteractionModel
                }
            }
        )
            .subscribeOn(schedulersProvider.io)
            .subscribe(
                { externalInteractions.postValue(it) },
                { Hipster.e(it) }
            )
    }

    override fun onCleared() {
        super.onCleared()

        externalInteractionsDisposable?.dispose()
    }
}
