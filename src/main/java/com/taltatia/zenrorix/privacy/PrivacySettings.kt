/*
 * Stores and reads tracking and remarketing consent; setters suspend, and remarketing consent is
 * read as a Single.
 */
package com.taltatia.zenrorix.privacy

import io.reactivex.Single

interface PrivacySettings {
    suspend fun setTrackingOption(optedIn: Boolean)
    suspend fun setRemarketingOption(optedIn: Boolean)
    fun isOptedInToTracking(): Boolean
    fun isOptedInToRemarketing(): Single<Boolean>
}
