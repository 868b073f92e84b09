/*
 * Pairs a map of string keys to boolean consent states with one UserChangedConsent entry, as
 * Snippet "user_consent".
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class UserConsentSnippet(

    @SerializedName("consent_state")
    val state: Map<String, Boolean>,

    @SerializedName("changed_consent")
    val userChangedConsent: UserChangedConsent

): Snippet("user_consent")
