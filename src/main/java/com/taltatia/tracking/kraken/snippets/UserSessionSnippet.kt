package com.taltatia.tracking.kraken.snippets

import androidx.annotation.Keep
import kraken.event.EventSnippet
import app.serialization.SerializedName

/**
 * A snippet for sending user session data.
 */
data class UserSessionSnippet constructor(
    /**
     * A unique identifier for this session.
     */
    @field:SerializedName("session_id")
    val sessionId: String? = null,

    /**
     * The advertising ID, if any.
     */
    @field:SerializedName("advertising_id")
    val advertisingId: String? = null,

    /**
     * The ID of the current app installation.
     */
    @field:SerializedName("taltatia_install_id")
    val installId: String,

    /**
     * The user ID, if any.
     */
    @field:SerializedName("taltatia_user_id")
    val userId: String? = null,

    /**
     * The account ID, if any.
     */
    @get:Keep
    @field:SerializedName("taltatia_account_id")
    val accountId: String? = null,

    /**
     * The source for this session.
     */
    @field:SerializedName("source")
    val source: String,

    /**
     * The unique app start ID.
     */
    @field:SerializedName("app_start_id")
    val appStartId: String
) : EventSnippet("user_session")
