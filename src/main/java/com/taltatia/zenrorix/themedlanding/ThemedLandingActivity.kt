/*
 * Hosts the themed landing screen for one campaign, which is opened with the Intent that launch
 * builds. onCreate first rejects a deep-link Intent that has no campaign id: it logs the problem
 * and finishes before any layout is set. Otherwise it inflates the layout, and both the toolbar up
 * button and system back record a ThemedPageBackEvent tagged "up" or "back" before navigating to
 * HomeActivity through NavigationHelper.handleUp. The options-menu home item navigates the same
 * way, but it sends no tracking event and finishes the activity itself.
 */
package com.taltatia.zenrorix.themedlanding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.taltatia.common.log.Hipster
import com.taltatia.common.navigation.NavigationHelper
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.tracking.events.ThemedPageBackEvent
import fr.taltatia.android.R

class ThemedLandingActivity : BaseFragmentActivity() {

    /**
     * Read from the launching Intent on first access, which happens in onCreate. It is null when
     * the extra is absent.
     */
    private val campaignId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(DEEP_LINK_THEMED_LANDING_CAMPAIGN_ID) }

    private fun navigateToParent() {
        val parent = Intent(this@ThemedLandingActivity, HomeActivity::class.java)
        NavigationHelper.handleUp(this@ThemedLandingActivity, parent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only Intents with the deep-link action are checked, so an Intent with any other action
        // and no campaign id still gets through. Returning here, before setContentView, means no
        // layout or listeners are set up.
        if (intent.action == DEEP_LINK_THEMED_LANDING && campaignId == null) {
            Hipster.e("Missing campaignId.").send()
            finish()
            return
        }

        setContentView(R.layout.activity_themed_landing)
        val upButton = initToolBar()
        upButton.setNavigationOnClickListener {
            trackingEventNotifier.notifyEvent(ThemedPageBackEvent("up"))
            navigateToParent()
        }

        // Registered with this activity as lifecycle owner and enabled at once, so system back
        // always reports "back" and goes to HomeActivity instead of just popping.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                trackingEventNotifier.notifyEvent(ThemedPageBackEvent("back"))
                navigateToParent()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateToParent()
            // Unlike the up-button and back paths, this one also finishes explicitly and sends no
            // ThemedPageBackEvent.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEEP_LINK_THEMED_LANDING = "DEEP_LINK_THEMED_LANDING"
        const val DEEP_LINK_THEMED_LANDING_CAMPAIGN_ID = "DEEP_LINK_THEMED_LANDING_CAMPAIGN_ID"
        const val DEEP_LINK_THEMED_LANDING_CAMPAIGN_NAME = "DEEP_LINK_THEMED_LANDING_CAMPAIGN_NAME"
        const val DEEP_LINK_THEMED_LANDING_ENTRY_POINT = "DEEP_LINK_THEMED_LANDING_ENTRY_POINT"

        /**
         * Values meant for the DEEP_LINK_THEMED_LANDING_ENTRY_POINT extra.
         */
        const val ENTRY_POINT_FIRST_APP_START_CAMPAIGN = "first_app_start_campaign"
        const val ENTRY_POINT_NOTIFICATION = "notification"
        const val ENTRY_POINT_SEASONAL_SHELF = "shelf_seasonal_placement"

        /**
         * Returns the Intent without starting it, so the caller must start it. Setting the
         * deep-link action makes onCreate's campaign-id check apply. A null name or entry point is
         * stored as a null extra.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, campaignId: String, campaignName: String? = null, entryPoint: String? = null): Intent {
            return Intent(context, ThemedLandingActivity::class.java)
                .setAction(DEEP_LINK_THEMED_LANDING)
                .putExtra(DEEP_LINK_THEMED_LANDING_CAMPAIGN_ID, campaignId)
                .putExtra(DEEP_LINK_THEMED_LANDING_CAMPAIGN_NAME, campaignName)
                .putExtra(DEEP_LINK_THEMED_LANDING_ENTRY_POINT, entryPoint)
        }
    }

}
