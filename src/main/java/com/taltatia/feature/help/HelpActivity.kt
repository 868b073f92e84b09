/*
 * Help screen that either shows a help fragment or, when its intent asks for the contact form,
 * hands off to the contact navigator and closes at once. createIntent always asks for the form, so
 * intents built there never show the fragment.
 */
package com.taltatia.feature.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.LaunchParamsReader
import base.ToolbarUtils
import commonresources.R as CommonR
import contact.ContactUsNavigator
import helpresources.R
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import tracking.ScopeProvider
import tracking.TrackingScope

class HelpActivity : LaunchParamsReader(), ScopeProvider {

    companion object IntentBuilder {

        val EXTRA_REFERRER = "referrer"
        val EXTRA_GO_TO_CONTACT_FORM = "goToContactForm"

        fun createIntent(context: Context, referrer: String?): Intent = Intent(
            context,
            HelpActivity::class.java
        ).apply {
            putExtra(EXTRA_GO_TO_CONTACT_FORM, true)
            putExtra(EXTRA_REFERRER, referrer)
        }
    }

    private val contactUsViewModel: ContactUsNavigator by inject()
    private var referrer: String? = null

    /**
     * Built once per instance and returned by every trackingScope call.
     */
    private val helpConfig: TrackingScope = createHelpConfig("help")

    override fun trackingScope(): TrackingScope = helpConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the branch because both the contact form and the fragment use it. It stays
        // null when the extra is absent.
        referrer = intent.getStringExtra(EXTRA_REFERRER)

        val goToContactForm = intent.getBooleanExtra(EXTRA_GO_TO_CONTACT_FORM, false)
        if (goToContactForm) {
            openContactUs()
            // The return below skips inflating the layout and adding the fragment on this path.
            finish()
            return
        }

        setContentView(R.layout.activity_help)
        // The toolbar's back action closes this screen.
        ToolbarUtils.setUpToolbar(toolbar) { finish() }
        supportActionBar?.w(CommonR.string.help_title)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, HelpFragment.newInstance(referrer))
            .commit()
    }

    private fun openContactUs() {
        lifecycleScope.launch {
            contactUsViewModel.openContactForm(this@HelpActivity, referrer)
        }
    }
}
