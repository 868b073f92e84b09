/*
 * Relays each emitted flag to the presenter's view, calling onFlagEnabled for true and
 * onFlagDisabled for false.
 */
package app.brochure.viewer

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class BrochureFlagCollector(private val presenter: QuameBexPresenter) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        // The view calls run in the provider's main context, whatever context emit is called from.
        withContext(presenter.getCoroutineContextProvider().main()) {
            if (it)
                presenter.getView()?.onFlagEnabled()
            else
                presenter.getView()?.onFlagDisabled()
        }
    }
}
