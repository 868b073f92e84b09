/*
 * Handles the broadcast sent after a target is picked in a share chooser. When the extras carry an
 * offerId, it rebuilds ShareParams from them and passes its fields to SharingService.share,
 * together with the chosen app's package name.
 */
package com.taltatia.zenrorix.quamebex.details

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import yd.ShareParams
import zd.SharingService

internal class SharingReceiver : BroadcastReceiver(), KoinComponent {

    private val sharingService: SharingService by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val selectedApp = intent.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?
        val packageName = selectedApp?.packageName

        if(intent.extras?.getString("offerId") != null) {
            val shareParams = ShareParams.fromBundle(intent.extras!!)
            // packageName is null when EXTRA_CHOSEN_COMPONENT is absent, and it is passed on
            // unchanged.
            sharingService.share(shareParams.offerId, shareParams.brochureId, shareParams.title, shareParams.imageUrl, shareParams.page, shareParams.shareType, packageName)
        }
    }
}
