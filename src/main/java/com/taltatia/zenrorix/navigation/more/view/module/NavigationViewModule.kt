/*
 * Turns navigation destinations into screen launches for the host activity. A destination comes
 * either from the launching intent's "destination" string extra, read once in onInit, or from each
 * later state in handleState. Each destination leads to one of four actions: a plain activity
 * start, a launch through HomeActivity's result launcher, a WebActivity with a type number, or the
 * notification settings screen. Each time the activity reaches STARTED, a coroutine started in
 * onInit dispatches ResetDestination, and deactivate cancels that coroutine.
 */
package com.taltatia.zenrorix.navigation.more.view.module

import menu.Destination
import menu.NavigationEvent
import menu.NavigationState
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltatia.arch.mvi.ViewModule
import com.taltatia.feature.quamebex.mode.QuameBexModeActivity
import com.taltatia.feature.debug.DebugInfoActivity
import com.taltatia.feature.help.HelpActivity
import com.taltatia.feature.language.LanguageSettingsActivity
import com.taltatia.feature.location.LocationActivity
import com.taltatia.feature.theme.AppThemeConfigActivity
import com.taltatia.zenrorix.interests.InterestsSettingsActivity
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity
import com.taltatia.zenrorix.navigation.WebActivity
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.privacy.screen.PrivacyMoreActivity
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger
import appinfo.ApplicationInfo
import menuview.NavigationEffect

class NavigationViewModule(private val applicationInfo: ApplicationInfo) : ViewModule<NavigationEvent, NavigationState, NavigationEffect>() {

    /**
     * Becomes true on the first handleState call and is never reset here, not even in deactivate.
     */
    private var firstStateSeen: Boolean = false
    /**
     * Null until onInit runs, which is why deactivate cancels it with a safe call.
     */
    private var lifecycleJob: Job? = null

    /**
     * InlinedApi is suppressed because the newer Settings constants are only reached after the sdk
     * check passes.
     */
    @SuppressLint("InlinedApi")
    private fun openNotificationSettings() {
        val intent: Intent
        // The system per-app notification screen is used on API 26 (O) and above, with the package
        // name as an extra; older versions open the in-app NotificationSettingsActivity.
        if (applicationInfo.sdkVersion() >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
        } else
            intent = Intent(requireActivity(), NotificationSettingsActivity::class.java)

        requireActivity().startActivity(intent)
    }

    private fun openWebPage(type: Int) {
        val intent = Intent(requireActivity(), WebActivity::class.java)
        // The number goes under the key extraType; handleDestination passes 0, 1 or 2.
        intent.putExtra("extraType", type)
        requireActivity().startActivity(intent)
    }

    private fun handleDestination(destination: Destination) {
        // Destinations without a branch fall to else and open nothing.
        when (destination) {
            Destination.StoreFinder -> startActivityOf(StoreFinderActivity::class.java)
            Destination.QuameBexMode -> startActivityOf(QuameBexModeActivity::class.java)
            // Only LocationChange goes through the result launcher.
            Destination.LocationChange -> launchActivityForResult(LocationActivity::class.java)
            Destination.InterestPicker -> startActivityOf(InterestsSettingsActivity::class.java)
            Destination.HelpCenter -> startActivityOf(HelpActivity::class.java)
            Destination.DebugInfo -> startActivityOf(DebugInfoActivity::class.java)
            Destination.AppTheme -> startActivityOf(AppThemeConfigActivity::class.java)
            Destination.AboutUs -> openWebPage(0)
            Destination.TermsAndConditions -> openWebPage(2)
            Destination.PrivacyPolicy -> openWebPage(1)
            Destination.PrivacySettings -> startActivityOf(PrivacyMoreActivity::class.java)
            Destination.NotificationSettings -> openNotificationSettings()
            Destination.LanguageSettings -> startActivityOf(LanguageSettingsActivity::class.java)
            else -> { /* do nothing */
            }
        }
    }

    override fun deactivate() {
        lifecycleJob?.cancel()
        super.deactivate()
    }

    override fun onInit() {
        lifecycleJob = requireActivity().lifecycleScope.launch {
            // dispatch runs once on every entry into STARTED, for example when the user comes back
            // from a launched screen.
            requireActivity().lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dispatch(NavigationEvent.ResetDestination)
            }
        }

        if (isActive()) {
            // A destination passed by name in the intent opens its screen right away, without
            // waiting for a state.
            val fromIntent = requireActivity().intent.getStringExtra("destination")
            if (fromIntent != null) {
                // valueOf throws for a name that matches no Destination constant; runCatching also
                // catches failures from the launch itself, and both are only logged.
                runCatching { handleDestination(Destination.valueOf(fromIntent)) }.onFailure {
                    Logger.error(it, "Could not parse menu destination $fromIntent")
                }
            }
        }
    }

    override suspend fun handleState(state: NavigationState) {
        // The first state is only recorded, destinations are handled from the next one on
        if (firstStateSeen) {
            // A null destination opens nothing.
            state.destination()?.let(::handleDestination)
        } else {
            firstStateSeen = true
        }
    }

    private fun startActivityOf(c: Class<*>) {
        requireActivity().startActivity(Intent(requireActivity(), c))
    }

    /**
     * Nothing opens when the host isn't a HomeActivity or its resultLauncher() returns null.
     */
    private fun launchActivityForResult(c: Class<*>) {
        (requireActivity() as? HomeActivity)?.resultLauncher()?.launch(Intent(requireActivity(), c))
    }

}
