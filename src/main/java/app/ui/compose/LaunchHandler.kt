/*
 * Contract for something that can claim a parsed URL or launch parameters and open them. Every
 * method except getFragment() defaults to declining or doing nothing.
 */
package app.ui.compose

import androidx.fragment.app.Fragment
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.ParsedURL

interface LaunchHandler {
    fun canHandle(parsedURL: ParsedURL): Boolean {
        return false
    }

    fun canLaunch(launchParams: LaunchParams): Boolean {
        return false
    }

    fun launch(parsedURL: ParsedURL, launchParams: LaunchParams?) {
    }

    fun getFragment(): Fragment
}
