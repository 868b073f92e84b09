/*
 * Callback told the package name of the chosen share target, or null.
 */
package app.share

interface ShareCallback {
    fun onShared(packageName: String?)
}
