/*
 * Page screen events: idle, or a request to show one page.
 */
package brochure.pages

sealed class PageEvent {
    object Idle : PageEvent()
    data class NavigateToPageEvent(val pageNumber: Int) : PageEvent()
}
