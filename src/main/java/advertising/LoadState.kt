/*
 * Tracks a page load: loading, loaded with a ResultPage, or failed.
 */
package advertising

import app.brochure9.ResultPage

sealed class LoadState {
    data object Loading : LoadState()
    data class Loaded(val data: ResultPage) : LoadState()
    data object Error : LoadState()
}
