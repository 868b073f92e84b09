package app.ui.compose

import androidx.fragment.app.Fragment
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.ParsedUrl

/**
 * By default a handler declines every URL and launch request and launch() does nothing; only
 * getFragment() must be implemented.
 */
interface LaunchHandler {
    fun canHandle(parsedURL: ParsedUrl): Boolean {
        return false
    }

    fun canLaunch(launchParams: LaunchParams): Boolean {
        return false
    }

    fun launch(parsedURL: ParsedUrl, launchParams: LaunchParams?) {
    }

    fun getFragment(): Fragment
}
