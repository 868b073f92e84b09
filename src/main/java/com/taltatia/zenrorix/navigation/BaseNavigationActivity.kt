package com.taltatia.zenrorix.navigation

import app.base.BaseActivity
import app.brochure.viewer2.TabNavigator
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.AppSettings
import com.taltatia.settings.PreferencesSettings
import com.taltatia.navigation.Navigator
import org.koin.core.component.inject

/**
 * Base of the app's screens that take part in the navigation graph: deeplinks reach them through
 * the navigator of [BaseActivity], they track through [tracker] and navigate on through
 * [appNavigator]. [screenRouter] follows the tab screens for tracking, [preferences] holds the
 * user's display choices.
 */
abstract class BaseNavigationActivity : BaseActivity() {

    val tracker: TrackingEventProcessor by inject()

    protected val screenRouter: TabNavigator by inject()

    private val appSettings: AppSettings by inject()

    protected val preferences: PreferencesSettings
        get() = appSettings.preferences

    /**
     * The navigation host of this screen; its calls act on the screen that is on top.
     */
    val appNavigator: Navigator
        get() = navHost
}
