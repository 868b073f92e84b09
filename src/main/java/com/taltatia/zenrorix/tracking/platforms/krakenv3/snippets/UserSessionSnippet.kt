/*
 * Gson-serialized payload for the current user session, tagged "user_session" through the Snippet
 * base constructor. Session, install and app-start ids are required strings, while advertising,
 * user, account and source ids default to null.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class UserSessionSnippet(
    @SerializedName("session_id")
    val sessionId: String,

    @SerializedName("advertising_id")
    val advertisingId: String? = null,

    @SerializedName("taltatia_install_id")
    val installId: String,

    @SerializedName("taltatia_user_id")
    val userId: String? = null,

    @SerializedName("taltatia_account_id")
    val accountId: String? = null,

    @SerializedName("source")
    val source: String? = null,

    @SerializedName("app_start_id")
    val appStartId: String
) : Snippet("user_session")
