package com.taltatia.zenrorix.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.help.HelpConfig
import app.language4.ApplicationInfo
import app.localization.PermissionStringsProvider
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import zendesk.core.Zendesk
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity

/**
 * Job: help and contact. The More menu's FAQ opens the help centre of the app's Zendesk account as an
 * anonymous user; contact opens the support form with the app's subject, and the request sent carries
 * the app's tags and ticket fields. The contact and support article links open the same screens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpJobTest {

    @Test
    fun faqAndContactOpenZendeskWithTheAppsAccountFieldsTagsAndAnAnonymousIdentity() {
        val home = Screens.home()
        val help: HelpConfig = PermissionStringsProvider(home)
        val app: ApplicationInfo = GlobalContext.get().get()
        val faq = Screens.moreOption(home, home.getString(de.zenrorix.android.R.string.faq))
        assertEquals(HelpCenterActivity::class.java.name, faq.component!!.className)
        // The help centre is the app's account, opened as a user with no name or e-mail.
        assertEquals(help.zendeskUrl, Zendesk.INSTANCE.zendeskUrl)
        assertEquals(help.applicationId, Zendesk.INSTANCE.applicationId)
        assertNull(Zendesk.INSTANCE.identity.name)
        assertNull(Zendesk.INSTANCE.identity.email)

        val contact = Screens.moreOption(home, home.getString(de.zenrorix.android.R.string.contact_support))
        assertEquals(RequestActivity::class.java.name, contact.component!!.className)
        val form = AppHost.follow(contact, maxSteps = 1).single().get()
        val subject = "Feedback for ${app.appName} ${app.versionName}"
        assertTrue(AppHost.describe(form), AppHost.describe(form).contains("\"$subject\""))
        (findView(form.window.decorView) { it is EditText && it.hint == "How can we help you?" } as EditText).setText("Where is my shop?")
        findView(form.window.decorView) { it is Button }!!.performClick()
        assertTrue(form.isFinishing)
        val requests = JSONArray(form.getSharedPreferences("zendesk_support_requests", 0).getString("requests", "[]"))
        val sent = requests.getJSONObject(requests.length() - 1)
        assertEquals(subject, sent.getString("subject"))
        val tags = sent.getJSONArray("tags").let { t -> List(t.length()) { t.getString(it) } }
        assertEquals(listOf(app.versionName, Build.MODEL.replace(" ", "_"), "Android"), tags)
        // Without the user's consent to Zendesk only the app and device fields go: no installation id or location.
        val fields = sent.getJSONObject("customFields").let { f -> f.keys().asSequence().associateWith { f.getString(it) } }
        assertEquals(
            mapOf(
                help.appVersionFieldId to app.versionName, help.deviceModelFieldId to Build.MODEL,
                help.platformFieldId to "Android", help.osVersionFieldId to app.osVersion,
            ),
            fields,
        )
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
