/*
 * Supplies the API configuration directly, while credentials load through a suspending call.
 */
package app.apiconfig

interface ApiSettingsSource {

    fun getConfiguration(): ApiConfiguration

    suspend fun loadCredentials(): ApiCredentials
}
