/*
 * Passes each list of shown offer strings to the presenter's offersViewed.
 */
package com.taltatia.zenrorix.sio

class SolveRioViewedHandler(
    private val presenter: BrochureContract.Presenter
) : (List<String>) -> Unit {
    override fun invoke(offersShown: List<String>) {
        presenter.offersViewed(offersShown)
    }
}
