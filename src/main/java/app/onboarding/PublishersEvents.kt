/*
 * Declares four argument-free event callbacks for implementers to handle.
 */
package app.onboarding

interface PublishersEvents {
    fun onSelect()
    fun onRetry()
    fun onRefresh()
    fun onDismiss()
}
