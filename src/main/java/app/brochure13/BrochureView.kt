/*
 * Declares what a brochure screen must offer: handling an Intent and opening a URL.
 */
package app.brochure13

import android.content.Intent

interface BrochureView {
    fun handleIntent(intent: Intent)
    fun openUrl(url: String)
}
