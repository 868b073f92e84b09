package com.taltatia.zenrorix.sio.downloader.domain.model

/**
 * Actions of the buttons shown in a download notification
 */
enum class NotificationButtonAction {

    /**
     * The [NotificationButtonAction] to restart an already cancelled or failed Downloading operation.
     */
    Retry,

    /**
     * The [NotificationButtonAction] to Open a downloaded brochure file
     */
    Open,

    /**
     * The [NotificationButtonAction] to cancel the Downloading operation
     */
    Cancel
}
