/*
 * Gson-serialized user payload with the same fields and JSON names as UserSessionSnippet minus
 * session_id, also passing "user_session" to Snippet. Install and app-start ids are required, and
 * the rest default to null.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class UserSnippet(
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
