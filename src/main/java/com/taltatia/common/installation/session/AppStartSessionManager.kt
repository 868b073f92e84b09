/*
 * Contract for reading and incrementing a persisted count of app starts.
 */
package com.taltatia.common.installation.session

interface AppStartSessionManager {
    val appStartCount: Int
    fun increaseAppStartCount()
}
