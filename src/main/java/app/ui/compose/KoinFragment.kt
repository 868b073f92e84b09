/*
 * Resolves the screen tracker and navigator that NavigableFragment requires, lazily from Koin on
 * first access.
 */
package app.ui.compose

import app.screen2.ApplicationStateProvider
import com.taltatia.navigation.QuameBexView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class KoinFragment : NavigableFragment(), KoinComponent {
    override val screenTracker: ApplicationStateProvider by inject()
    override val navigator: QuameBexView by inject()
}
