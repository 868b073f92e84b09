package app.ui.compose

import app.state.ApplicationStateProvider
import com.taltatia.navigation.Navigator
import org.koin.android.ext.android.inject

abstract class KoinInjectFragment : NavigableFragment(), Ng.a_2 {
    /**
     * Uses the Android Koin extension; each dependency is resolved on first access, not at
     * construction.
     */
    private val injectedPresenter: ApplicationStateProvider by inject()
    private val injectedNavigator: Navigator by inject()

    override fun getNavigator(): Navigator = injectedNavigator
    override fun getPresenter(): ApplicationStateProvider = injectedPresenter
}
