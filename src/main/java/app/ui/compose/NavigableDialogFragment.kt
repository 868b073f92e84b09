/*
 * Base dialog fragment that acts as a LaunchHandler and declines every launch and URL. onAttach
 * attaches it to the subclass-supplied navigator under navigationId. While navigationEnabled is
 * true, view creation and destruction are reported to the presenter as attach and detach.
 */
package app.ui.compose

import app.screen2.ApplicationStateProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.QuameBexView
import com.taltatia.navigation.ParsedURL

abstract class NavigableDialogFragment : DialogFragment(), LaunchHandler {

    abstract val navigator: QuameBexView

    abstract val presenter: ApplicationStateProvider

    protected open val navigationId: Int = 0

    protected open val navigationEnabled: Boolean = true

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
        // Detach is reported after super.onDestroyView, and attach is reported after
        // super.onViewCreated. A subclass that turns navigationEnabled off skips both reports.
        if (navigationEnabled) {
            presenter.onFragmentDetached(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (navigationEnabled) {
            presenter.onFragmentAttached(this)
        }
    }
}
