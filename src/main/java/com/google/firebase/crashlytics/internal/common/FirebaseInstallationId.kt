/*
 * Holds an installation ID and an auth token, both nullable and fixed at construction, as a value
 * whose equality and hash cover both fields.
 */
package com.google.firebase.crashlytics.internal.common

class FirebaseInstallationId {
    private val fid: String?
    private val authToken: String?


    constructor(fid: String?, authToken: String?) {
        this.fid = fid
        this.authToken = authToken
    }

    fun getFid(): String? {
        return fid
    }

    fun getAuthToken(): String? {
        return authToken
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FirebaseInstallationId) {
            return false
        }
        // Kotlin's != on String? compares contents and treats two nulls as equal.
        if (fid != other.fid) {
            return false
        }
        if (authToken != other.authToken) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so an instance with both fields null hashes to 0.
        return (fid?.hashCode() ?: 0) * 31 + (authToken?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
