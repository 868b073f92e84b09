/*
 * Holds a notification's id, optional type and channel, which defaults to "mobile"; Gson writes
 * each field under its own notification_-prefixed JSON key.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class NotificationSnippet(
    @SerializedName("notification_id") val id: String,
    @SerializedName("notification_type") val type: String? = null,
    @SerializedName("notification_channel") val channel: String = "mobile"
) : Snippet(objectFieldName = OBJECT_FIELD_NAME) {

    companion object {
        internal const val OBJECT_FIELD_NAME = "notification"
    }
}
