/*
 * Maps each settings destination to one way of opening it. Most destinations go to a deeplink
 * string through Navigator. Legal pages go through typed WebParams with no transition. Location
 * and tips call HomeActivity methods directly. Support and FAQ run the Zendesk wrapper inside the
 * given coroutine scope. restartToMenu relaunches the activity's own component as a fresh task
 * that opens the menu section.
 */
package app.core2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.bottomsection.Section
import app.bottomsection.serialize
import app.navigation.params.WebParams
import app.settings2.SettingsDestination
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import support.zendesk.SupportNavigator

/**
 * Every action runs against the one activity passed in, and that activity also supplies the
 * referrer and the restart component.
 */
internal class AppNavigator(
    private val activity: AppCompatActivity,
    private val zendeskWrapper: SupportNavigator,
    private val navController: Navigator,
    private val scope: CoroutineScope
) {

    /**
     * Each branch starts one navigation, so a new destination needs its own branch here.
     */
    fun navigate(destination: SettingsDestination) {
        when (destination) {
            SettingsDestination.AboutUs -> {
                openLegalPage(WebParams.LinkType.About)
            }

            SettingsDestination.AppTheme -> {
                navController.navigateToDeeplink("settings/theme")
            }

            SettingsDestination.ContactSupport -> {
                openContactSupport()
            }

            SettingsDestination.DebugInfo -> {
                navController.navigateToDeeplink("debuginfo")
            }

            SettingsDestination.FAQ -> {
                openFaq()
            }

            SettingsDestination.InterestPicker -> {
                navController.navigateToDeeplink("settings/interests")
            }

            // Nothing happens when the activity is not a HomeActivity; true is passed through
            // unchanged.
            SettingsDestination.LocationChange -> {
                (activity as? HomeActivity)?.openLocationActivity(true)
            }

            SettingsDestination.QuameBexMode -> {
                navController.navigateToDeeplink("settings/quamebex")
            }

            SettingsDestination.PrivacyPolicy -> openLegalPage(WebParams.LinkType.PrivacyPolicy)

            SettingsDestination.PrivacySettings -> {
                navController.navigateToDeeplink("privacy/more")
            }

            SettingsDestination.NotificationSettings -> {
                navController.navigateToDeeplink("settings/notifications")
            }

            SettingsDestination.LanguageSettings -> {
                navController.navigateToDeeplink("settings/language")
            }

            SettingsDestination.TermsAndConditions -> openLegalPage(WebParams.LinkType.TermsAndConditions)

            SettingsDestination.StoreFinder -> {
                navController.navigateToDeeplink("stores")
            }

            // Like LocationChange, this is a no-op when the activity is not a HomeActivity.
            SettingsDestination.MoreTips -> {
                (activity as? HomeActivity)?.openEssentialTips()
            }
        }
    }

    private fun openContactSupport() {
        // The call runs in the injected scope, so its lifetime follows that scope rather than this
        // navigator.
        scope.launch {
            // getStringExtra returns null when the launching intent has no "referrer" extra, and
            // that null is forwarded as is.
            zendeskWrapper.contactSupport(activity, activity.intent.getStringExtra("referrer"))
        }
    }

    private fun openFaq() {
        scope.launch {
            zendeskWrapper.openHelpCenter(activity)
        }
    }

    private fun openLegalPage(linkType: WebParams.LinkType) {
        // All three legal destinations share this path and differ only in the LinkType inside
        // WebParams.
        navController.navigateWithParams(WebParams(linkType), WebParams::class.java, null, null, NoTransition)
    }

    fun restartToMenu() {
        // The restart intent clears the current task and starts the same component as its new
        // root.
        val restartIntent = Intent.makeRestartActivityTask(activity.intent?.component)
        // The serialized MENU section is stored under "extraRequestedBottomSection" so the
        // restarted activity can open that section.
        restartIntent.putExtra("extraRequestedBottomSection", Section.MENU.serialize())
        activity.startActivity(restartIntent)
    }
}
