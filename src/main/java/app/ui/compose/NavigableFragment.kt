/*
 * Base fragment that acts as a LaunchHandler, declines every launch and URL by default, and wires
 * itself into navigation. onAttach attaches it to the subclass-supplied navigator under
 * navigationId. While isNavigationEnabled is true, view creation and destruction are reported to
 * screenTracker. Its helper properties are computed on each read from the navigator or the host
 * activity.
 */
package app.ui.compose

import app.screen2.ApplicationStateProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import com.taltatia.navigation.DeeplinkNavigator
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.QuameBexView
import com.taltatia.navigation.ParsedURL

abstract class NavigableFragment : Fragment(), LaunchHandler {

    abstract val navigator: QuameBexView
    
    protected val navigatorController: Navigator
        get() = navigator.navigator()

    /**
     * The host activity is cast on each read, so this throws when the fragment is detached or its
     * activity is not a BaseActivity. isActivityAttached covers the first case.
     */
    protected val navigatorFacade: DeeplinkNavigator
        get() = (activity as BaseActivity).getNavigatorFacade()

    abstract val screenTracker: ApplicationStateProvider
    
    protected open val navigationId: Int = 0
    
    /**
     * Reads navigator.isResumed() at the moment of access; nothing is cached.
     */
    protected val isNavigatorReady: Boolean
        get() = navigator.isResumed()
    
    protected open val isNavigationEnabled: Boolean = true
    
    protected val isActivityAttached: Boolean
        get() = activity != null

    override fun canLaunch(launchParams: LaunchParams): Boolean = false

    override fun canHandle(parsedUrl: ParsedURL): Boolean = false

    override fun launch(parsedUrl: ParsedURL, launchParams: LaunchParams?) {

    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator.attachTo(this, navigationId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isNavigationEnabled) {
            screenTracker.onFragmentDetached(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNavigationEnabled) {
            screenTracker.onFragmentAttached(this)
        }
    }
}
