/*
 * Lets an implementer receive a newly delivered Intent through one callback.
 */
package com.taltatia.zenrorix.searchv2

import android.content.Intent

interface IntentReceiver {
    fun onNewIntent(intent: Intent)
}
