/*
 * Navigation requests the page overview can emit: a page by number, or the data-free
 * NavigateToQuameBexEvent.
 */
package com.taltatia.zenrorix.sio.overview.domain.model

sealed class PageOverviewNavigationEvent {
    data class NavigateToPageEvent(val pageNumber: Int) : PageOverviewNavigationEvent()
    object NavigateToQuameBexEvent : PageOverviewNavigationEvent()
}
