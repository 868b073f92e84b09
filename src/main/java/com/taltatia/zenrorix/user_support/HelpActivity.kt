/*
 * Hosts the help screen and routes its two actions to the injected Zendesk wrapper. On a normal
 * launch onCreate sets up the toolbar and adds HelpFragment, whose buttons call back through
 * HelpContainer into openHelpCenter or openContactUs. When the contact-form flag is set, it opens
 * the form at once and finishes without showing its own layout.
 */
package com.taltatia.zenrorix.user_support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import fr.taltatia.android.R
import javax.inject.Inject

class HelpActivity : BaseFragmentActivity(), HelpContainer, TrackableScreen {

    @Inject
    lateinit var zendesk: Zendesk

    override val screenData: TrackableScreenData = screen("help")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only getLaunchIntentWithContactForm sets this extra; any other launch defaults to false
        // and shows the help screen.
        val directToNewTicketForm: Boolean = intent.getBooleanExtra(ARG_GO_TO_CONTACT, false)
        if (directToNewTicketForm) {
            openContactUs()
            finish()
            return
        }
        setContentView(R.layout.activity_help)

        val toolbar: Toolbar = initToolBar()
        toolbar.setNavigationContentDescription(R.string.content_description_back_button)
        supportActionBar?.setTitle(R.string.title_help_center)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray_24px)

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.contentFrame, HelpFragment.newInstance())
        transaction.commit()
    }

    /**
     * The toolbar's back arrow arrives as android.R.id.home and is handled like the system back
     * button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun openContactUs() {
        // This is null on a normal launch, so ZendeskImpl falls back to its default subject.
        val referrer = intent.getStringExtra(ARG_REFERRER)
        zendesk.openContactUs(context = this, subject = referrer)
    }

    override fun openHelpCenter() {
        zendesk.openHelpCenter(context = this)
    }

    companion object {

        val ARG_REFERRER: String = "referrer"
        val ARG_GO_TO_CONTACT: String = "goToContactForm"

        /**
         * For example, referrer "settings" gives extras goToContactForm=true and
         * referrer="settings", so onCreate goes straight to a form with subject "settings".
         */
        fun getLaunchIntentWithContactForm(context: Context, referrer: String?): Intent {
            return Intent(context, HelpActivity::class.java).apply {
                putExtra(ARG_GO_TO_CONTACT, true)
                putExtra(ARG_REFERRER, referrer)
            }
        }
    }
}
