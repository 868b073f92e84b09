package app.ui.compose

import app.state.ApplicationStateProvider
import com.taltatia.navigation.Navigator
import app.di5.KoinComponent
import org.koin.core.component.inject

/**
 * Lookups are lazy, so Koin must be able to resolve both types before either getter is first
 * called.
 */
abstract class KoinFragment : NavigableFragment(), KoinComponent {
    private val injectedPresenter: ApplicationStateProvider by inject()
    private val injectedNavigator: Navigator by inject()

    override fun getNavigator(): Navigator = injectedNavigator
    override fun getPresenter(): ApplicationStateProvider = injectedPresenter
}
