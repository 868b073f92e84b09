/*
 * Handles a yes or no answer on the rate-us shelf tile. It records the answer and the current
 * session count in preferences, sends a tracking event, and returns the shelf list updated for
 * that answer.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase

import com.taltatia.common.installation.session.SessionManager
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.util.replace
import com.taltatia.settings.AppSettings

class RateUsInteractionUseCase(
    private val appSettings: AppSettings,
    private val sessionManager: SessionManager,
    private val openStoreUseCase: OpenStoreUseCase,
    private val trackingEventNotifier: TrackingEventNotifier
) {
    /**
     * Yes opens the store and drops every rate-us tile. No replaces the rate-us tile with a
     * feedback tile, using replace with the given predicate.
     */
    fun run(isLikeSelected: Boolean, list: List<ShelfListItemModel>): List<ShelfListItemModel> {
        appSettings.preferences.lastRateUsInteractionWasYes = isLikeSelected
        appSettings.preferences.lastInteractedWithRateUsSession = sessionManager.sessionCount

        BasicUiInteraction(
            FeatureName.RateUsTile,
            if (isLikeSelected) "yes_button" else "no_button"
        ).also(trackingEventNotifier::notifyEvent)

        return if (isLikeSelected) {
            // Opening the store happens before the new list is returned.
            openStoreUseCase.run()
            list.filter { it !is ShelfListItemModel.ShelfRateUsItemModel }
        } else {
            list.replace(
                newValue = ShelfListItemModel.ShelfFeedbackTileItemModel(),
            ) { it is ShelfListItemModel.ShelfRateUsItemModel }
        }
    }
}
