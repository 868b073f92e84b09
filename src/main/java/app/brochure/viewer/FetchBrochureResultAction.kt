/*
 * Fetches the user location through the presenter's last-user-location use case.
 */
package app.brochure.viewer

internal suspend fun QuameBexPresenter.fetchBrochureResultAction() = getLastUserLocationUseCase.getUserLocation()
