/*
 * Supplies the presenter and navigator of a navigable dialog fragment from Koin, resolved lazily
 * on first access rather than at construction.
 */
package app.ui.compose

import app.screen2.ApplicationStateProvider
import com.taltatia.navigation.QuameBexView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("LeakingThis")
abstract class KoinActivity : NavigableDialogFragment(), KoinComponent {
    override val presenter: ApplicationStateProvider by inject()
    override val navigator: QuameBexView by inject()
}
