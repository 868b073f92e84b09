/*
 * Resolves the same two dependencies lazily, like KoinFragment, but imports Koin's Android inject
 * extension instead of the KoinComponent one.
 */
package app.ui.compose

import app.screen2.ApplicationStateProvider
import com.taltatia.navigation.QuameBexView
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

abstract class KoinInjectFragment : NavigableFragment(), KoinComponent {
    override val screenTracker: ApplicationStateProvider by inject()
    override val navigator: QuameBexView by inject()
}
