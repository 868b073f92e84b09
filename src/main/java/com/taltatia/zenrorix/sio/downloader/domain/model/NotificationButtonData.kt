/*
 * Packs the data behind a notification button into an Android Bundle and reads it back.
 * saveToBundle and createFromBundle must use the same keys, and DownloaderData travels as a nested
 * Bundle through its own buildBundle and createFromBundle.
 */
package com.taltatia.zenrorix.sio.downloader.domain.model

import android.os.Bundle

data class NotificationButtonData(
    val downloaderData: DownloaderData,
    val workId: String,
    val action: NotificationButtonAction,
    val startTime: Long,
    val notificationId: Int
) {
    companion object {
        private const val ARG_DOWNLOADER_DATA: String = "downloaderData"
        private const val ARG_WORK_ID: String = "workId"
        private const val ARG_ACTION: String = "action"
        private const val ARG_START_TIME: String = "startTime"
        /**
         * The key string is "notification", not "notificationId", so any Bundle built outside
         * saveToBundle must use it.
         */
        private const val ARG_NOTIFICATION_ID: String = "notification"

        /**
         * Throws if the nested downloader bundle, its parsed result, the work id or the action is
         * missing. A missing start time or notification id reads as 0 instead.
         */
        fun createFromBundle(extras: Bundle): NotificationButtonData {
            return NotificationButtonData(
                DownloaderData.createFromBundle(extras.getBundle(ARG_DOWNLOADER_DATA)!!)!!,
                extras.getString(ARG_WORK_ID)!!,
                extras.getSerializable(ARG_ACTION) as NotificationButtonAction,
                extras.getLong(ARG_START_TIME),
                extras.getInt(ARG_NOTIFICATION_ID),
            )
        }

        fun saveToBundle(notificationButtonData: NotificationButtonData): Bundle {
            val bundle = Bundle()
            bundle.putBundle(ARG_DOWNLOADER_DATA, DownloaderData.buildBundle(notificationButtonData.downloaderData))
            bundle.putString(ARG_WORK_ID, notificationButtonData.workId)
            // Stored as a Serializable, which createFromBundle casts back to
            // NotificationButtonAction.
            bundle.putSerializable(ARG_ACTION, notificationButtonData.action)
            bundle.putLong(ARG_START_TIME, notificationButtonData.startTime)
            bundle.putInt(ARG_NOTIFICATION_ID, notificationButtonData.notificationId)
            return bundle
        }
    }
}
