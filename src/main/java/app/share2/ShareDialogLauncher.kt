/*
 * Forwards a share request to the injected share launcher, passing the message as the sharing copy
 * and the optional finish callback as onShared.
 */
package app.share2

import app.share.ShareCallback
import app.share.ShareLauncher

internal class ShareDialogLauncher(
    private val shareDialogProvider: ShareLauncher,
) {

    fun share(title: String, message: String, onFinish: ShareCallback? = null) {
        shareDialogProvider.share(
            sharingCopy = message,
            title = title,
            onShared = onFinish
        )
    }
}
