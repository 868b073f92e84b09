package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

/**
 * This snippet contains the information what started a session
 */
data class AppStartDetailsSnippet(

    /**
     * Any string source
     */
    val source: String,

    val deeplink: String,

    @SerializedName("start_mode")
    val startMode: String) : Snippet(objectFieldName = OBJECT_FIELD_NAME) {

    companion object {

        /**
         * Private, so unlike the other snippets' constants it cannot be read outside this class.
         */
        private const val OBJECT_FIELD_NAME = "app_start_details"
    }
}
