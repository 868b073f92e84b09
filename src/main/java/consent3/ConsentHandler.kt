/*
 * Adds a consent-change callback that subclasses implement on top of ConsentManager.
 */
package consent3

abstract class ConsentHandler : ConsentManager() {
    abstract fun onConsentChanged(granted: Boolean)
}
