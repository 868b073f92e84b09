package com.taltatia.zenrorix.sio.details

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.sio.details.domain.model.OpenOfferRequest
import com.taltatia.zenrorix.sio.details.domain.usecase.TrackOfferSharedUseCase

import javax.inject.Inject

/**
 * This [BroadcastReceiver] is used to listen for sharing changes: when user shares an offer, it
 * notifies us about which action they chose, so that we know the app in which the offer was shared.
 */
class SharingReceiver : BroadcastReceiver() {

    @Inject
    lateinit var trackOfferSharedUseCase: TrackOfferSharedUseCase

    /**
     * Intent.EXTRA_CHOSEN_COMPONENT is read here, and it exists only from API 22.
     */
    @TargetApi(22)
    override fun onReceive(context: Context, intent: Intent) {
        // The system creates receivers, so fields are injected here on every broadcast, before the
        // use case is read.
        AppDependencyInjection.getComponent(context).inject(this)

        // Null when the extra is absent; then the share is tracked with a null package name.
        val chosenPackageName = (intent.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?)
                ?.packageName

        // Throws if the intent has no extras. The bundle must contain the offer request fields.
        OpenOfferRequest.getOpenOfferRequestFromBundle(intent.extras!!)
                .also {
                    trackOfferSharedUseCase.run(
                            it.offerId,
                            it.brochureEngagementId,
                            it.source,
                            it.referrer,
                            it.latitude,
                            it.longitude,
                            chosenPackageName)
                }
    }
}
