package com.taltatia.feature.common.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.callbacks.CallbackRegistry
import app.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.share.ShareCallback

/**
 * Receives the system chooser's callback, looks up the [ShareCallback] registered under the id in the intent extras
 * and notifies it with the package name of the chosen app.
 */
class ShareReceiver : BroadcastReceiver(), KoinComponent {

    private val resolver by inject<CallbackRegistry>()

    override fun onReceive(context: Context, intent: Intent) {
        val callbackId = intent.extras?.getString("com.taltatia.share.callback_id")
        // A missing callback-id extra leaves callback null, so the receiver only logs and nobody
        // is notified.
        val callback = callbackId?.let { resolver.take(it) }
        val component: ComponentName? = intent.extras
            ?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?
        val target = component?.packageName

        Logger.debug("ShareReceiver.onReceive($target, $callbackId, ${callback != null})")

        // target is null when the intent has no chosen component extra, and it is still passed on
        // to the callback.
        callback?.onShared(target)
    }
}
