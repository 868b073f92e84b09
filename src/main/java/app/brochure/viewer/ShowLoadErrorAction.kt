/*
 * Stops loading, then shows progress for a brochure load failure and a retry button for any other
 * error.
 */
package app.brochure.viewer

import app.errors.BrochureLoadException

internal suspend fun QuameBexPresenter.showLoadErrorAction(throwable: Throwable) {
    view?.setLoading(false)
    if (throwable is BrochureLoadException)
        view?.showProgress()
    else
        view?.showRetryButton()
}
