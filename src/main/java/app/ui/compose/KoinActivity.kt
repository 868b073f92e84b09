package app.ui.compose

import app.state.ApplicationStateProvider
import com.taltatia.navigation.Navigator
import app.di5.KoinComponent
import org.koin.core.component.inject

@Suppress("LeakingThis")
abstract class KoinActivity : NavigableDialogFragment(), KoinComponent {
    /**
     * Resolved through Koin lazily, on the first call of the matching getter.
     */
    private val injectedPresenter: ApplicationStateProvider by inject()
    private val injectedNavigator: Navigator by inject()

    override fun getNavigator(): Navigator = injectedNavigator
    override fun getPresenter(): ApplicationStateProvider = injectedPresenter
}
