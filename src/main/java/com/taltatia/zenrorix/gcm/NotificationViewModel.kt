package com.taltatia.zenrorix.gcm

import android.graphics.Bitmap

/**
 * UI model for data/UI layer data transferring.
 */
data class NotificationViewModel(
    val channelId: String,
    val title: CharSequence,
    val message: String,
    val deeplink: String,
    val icon: Bitmap?,
    val richImage: Bitmap?,
    val popup: String?,
    val requestCode: Int,
    val notificationId: String? = null,
    val notificationType: String? = null
)
