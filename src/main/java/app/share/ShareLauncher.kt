/*
 * Opens the system share sheet for a plain-text message under a given title. When a callback is
 * given and the device maker is not on the excluded list, the callback is stored in the registry
 * and its id travels in a broadcast PendingIntent that the chooser fires once a target is picked.
 * Otherwise a plain chooser is started and the callback, if any, is called at once with null. A
 * failure to start the chooser is only logged.
 */
package app.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.callbacks.CallbackRegistry
import app.common.DeviceInfo
import app.common.withMutabilityFlag
import app.logging.Logger
import com.taltatia.feature.common.share.ShareReceiver
import locale.LocaleProvider

public class ShareLauncher(
    private val context: Context,
    private val deviceUtils: DeviceInfo,
    private val shareCallbackRepository: CallbackRegistry
) {
    public fun share(sharingCopy: String, title: String, onShared: ShareCallback?) {
        val shareIntent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, sharingCopy)
                type = "text/plain"
            }

        // Lowercased with the English locale so that mixed-case maker names match the lowercase
        // list, and no locale-specific case rule (such as the Turkish dotted I) changes the
        // result.
        val manufacturer = deviceUtils.manufacturer.lowercase(LocaleProvider.getEnglish())

        if (excludedManufacturers.contains(manufacturer) || onShared == null) {
            // Excluded manufacturers, or a missing callback, get a plain chooser without a result receiver.
            try {
                val chooserIntent = Intent.createChooser(shareIntent, title)

                // Set flags so the chooser gets its own task.
                chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // Assigning flags replaces any others; NEW_TASK is needed because the stored
                // Context need not be an Activity.
                context.startActivity(chooserIntent)
                // The plain chooser reports no chosen app, so the callback gets null right after
                // the sheet starts, not after the user picks.
                onShared?.onShared(null)
            } catch (exception: Throwable) {
                Logger.error(exception, "No app found to handle share intent").log()
            }
        } else {
            val receiverIntent =
                Intent(context, ShareReceiver::class.java).apply {
                    // The registry returns an id for the callback; only that id, not the callback
                    // object, goes into the intent.
                    putExtra(
                        "com.taltatia.share.callback_id",
                        shareCallbackRepository.register(onShared)
                    )
                }

            // Request code 0 with FLAG_UPDATE_CURRENT means every share reuses one PendingIntent
            // and overwrites its extras with the newest callback id.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT.withMutabilityFlag(false)
                )

            try {
                // The system sends this IntentSender, with the chosen component added, when the
                // user picks a target.
                val chooserIntent =
                    Intent.createChooser(shareIntent, title, pendingIntent.intentSender)

                // Set flags so the chooser gets its own task.
                chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                context.startActivity(chooserIntent)
            } catch (exception: Throwable) {
                Logger.error(exception, "No app found to handle share intent").log()
            }
        }
    }

    private companion object {
        private val excludedManufacturers = listOf("huawei")
    }
}
