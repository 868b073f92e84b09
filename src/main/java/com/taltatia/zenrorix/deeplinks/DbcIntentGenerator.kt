package com.taltatia.zenrorix.deeplinks

import android.content.Intent
import android.net.Uri

/**
 * An interface to be implemented to provide an intent to open some Dbc.
 */
interface DbcIntentGenerator {
    /**
     * Provide an intent to open QuameBex with the given deep link intent data.
     * @param deeplinkIntentData - actual data from the deeplink intent.
     * @return the intent for opening QuameBex with the needed page or null if could not extract such intent.
     */
    suspend fun getDbcIntent(deeplinkIntentData: Uri): Intent?
}
