/*
 * Saves the user's chosen shelf sorting and optionally reports the choice as a UI interaction. The
 * setting is written before any tracking, so the preference changes even when tracking is turned
 * off. The stored id is what GetPreferredSortingUseCase reads back.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.settings.AppSettings

class ChangeShelfSortingUseCase(private val trackingEventNotifier: TrackingEventNotifier,
                                private val appSettings: AppSettings) {

    fun run(shelfSortingType: ShelfSorting, trackUiInteraction: Boolean) {
        appSettings.preferences.shelfSorting = shelfSortingType.id
        if (trackUiInteraction) {
            // This `when` is used as a value and has no else branch, so a new ShelfSorting value
            // needs a label here before the code compiles.
            val type = when (shelfSortingType) {
                ShelfSorting.POPULAR -> "popular"
                ShelfSorting.NEW -> "new"
                ShelfSorting.NEARBY -> "nearby"
            }
            trackingEventNotifier.notifyEvent(
                    BasicUiInteraction(FeatureName.ShelfSorting, type)
            )
        }
    }

}
