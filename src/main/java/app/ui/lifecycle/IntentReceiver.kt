/*
 * Declares a single callback for components that are handed an Intent.
 */
package app.ui.lifecycle

import android.content.Intent

interface IntentReceiver {
    fun handleIntent(intent: Intent)
}
