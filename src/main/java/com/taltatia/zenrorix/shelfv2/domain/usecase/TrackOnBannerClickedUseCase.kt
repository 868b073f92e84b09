/*
 * Sends a ShelfBannerClicked event with no parameters each time run is called, with no
 * deduplication.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.ShelfBannerClicked

class TrackOnBannerClickedUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {
    fun run() {
        trackingEventNotifier.notifyEvent(ShelfBannerClicked())
    }
}
