package com.taltatia.zenrorix.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity

/**
 * Job: help and contact. The More menu's FAQ opens the help centre with its topics; contact opens
 * the support form, which keeps the request sent. The contact and support article links open the
 * same screens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpJobTest {

    @Test
    fun faqShowsTopicsAndContactSendsARequest() {
        val home = Screens.home()
        val faq = Screens.moreOption(home, home.getString(de.zenrorix.android.R.string.faq))
        assertEquals(HelpCenterActivity::class.java.name, faq.component!!.className)
        val helpCentre = AppHost.follow(faq, maxSteps = 1).single().get()
        assertTrue(AppHost.describe(helpCentre), AppHost.describe(helpCentre).contains("\"Using the app\""))

        val contact = Screens.moreOption(home, home.getString(de.zenrorix.android.R.string.contact_support))
        assertEquals(RequestActivity::class.java.name, contact.component!!.className)
        val form = AppHost.follow(contact, maxSteps = 1).single().get()
        (findView(form.window.decorView) { it is EditText && it.hint == "How can we help you?" } as EditText).setText("Where is my shop?")
        findView(form.window.decorView) { it is Button }!!.performClick()
        assertTrue(form.isFinishing)
        val kept = form.getSharedPreferences("zendesk_support_requests", 0).getString("requests", "")!!
        assertTrue(kept, kept.contains("Where is my shop?") && kept.contains("Android"))
    }

    @Test
    fun contactAndArticleLinksOpenTheSupportScreens() {
        Screens.home()
        fun ends(link: String): Activity {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, DeeplinkDispatcherActivity::class.java)
            return AppHost.follow(view).last().get()
        }
        assertTrue(ends("zenrorix://contact_form") is RequestActivity)
        val article = ends("zenrorix://support/article/101")
        assertTrue(article is ViewArticleActivity)
        assertEquals(101L, article.intent.getLongExtra("zendesk_article_id", -1))
    }
}
