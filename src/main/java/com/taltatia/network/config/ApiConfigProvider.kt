package com.taltatia.network.config

/**
 * The API base URLs and the client credentials the token request sends.
 */
interface ApiConfigProvider {

    val apiConfiguration: ApiConfiguration

    /**
     * Suspends because the secret is read from a bundled resource.
     */
    suspend fun getApiCredentials(): ApiCredentials
}
