/*
 * Counts app starts in AppSettings preferences: constructing the implementation adds one to the
 * stored count, and the getter reads the stored value each time.
 */
package com.taltatia.common.installation.session

import com.taltatia.settings.AppSettings

class AppStartSessionManagerImpl(
    private val appSettings: AppSettings
    ) : AppStartSessionManager {

    /**
     * Creating the manager counts as one app start.
     */
    init {
        increaseAppStartCount()
    }

    override val appStartCount: Int
        get() = appSettings.preferences.appStartCount


    override fun increaseAppStartCount() {
        appSettings.preferences.appStartCount = appSettings.preferences.appStartCount+1
    }
}
