package com.taltatia.zenrorix.deeplinks

import android.app.Activity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.login.LoginActivity
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity
import com.taltatia.zenrorix.navigation.BrochuresActivity
import com.taltatia.zenrorix.searchv2.SearchActivity
import com.taltatia.zenrorix.settings.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Jobs: the links that only the older DeeplinkIntentHandler routes, to which the dispatcher hands
 * them: the loyalty cards (their sign-in screen while no account is signed in), a saved loyalty
 * card (its screen gets the card's number and program), login, a list of brochures and a search in
 * a named city (the store finder's links take its own route: StoreFinderFromMenuTest). Each runs
 * from a VIEW link through DeeplinkDispatcherActivity (and the splash screen, where the handler
 * forwards through it) to its screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeeplinkIntentHandlerRoutesTest {

    /** Fires [link] as a browser would; returns the last screen it leads to. */
    private fun open(link: String): Activity {
        val view = AppHost.linkIntent(link)
        assertEquals(DeeplinkDispatcherActivity::class.java.name, view.component!!.className)
        return AppHost.follow(view, maxSteps = 3).last().get()
    }

    /** The screen [link] ends on, with the extras named in [extras]. */
    private fun screen(link: String, extras: List<String>): String =
        open(link).let { s -> s.javaClass.name + extras.map { s.intent.extras?.get(it) } }

    @Test
    fun handlerLinksOpenTheirScreens() {
        Screens.home()
        fun name(c: Class<*>, vararg values: Any?) = c.name + values.toList()
        assertEquals(name(LoyaltyCardsLoginActivity::class.java), screen("zenrorix://loyalty_cards", emptyList()))
        assertEquals(
            name(MyCardActivity::class.java, "4006381333931", "freshmart-card"),
            screen(
                "zenrorix://loyalty_card?cardNumber=4006381333931&programID=freshmart-card",
                listOf("MY_CARD_VIEW_LOYALTY_CARD_NUMBER", "MY_CARD_VIEW_LOYALTY_PROGRAM_ID"),
            ),
        )
        assertEquals(name(LoginActivity::class.java), screen("zenrorix://login", emptyList()))
        assertEquals(
            name(BrochuresActivity::class.java, "5001:1,5002:1", "Deals"),
            screen("zenrorix://brochures?ids=5001,5002&title=Deals", listOf("brochureIds", "title")),
        )
        assertEquals(
            name(SearchActivity::class.java, "Berlin", "coffee"),
            screen("zenrorix://localizedsearch/Berlin/coffee", listOf("city", "query")),
        )
    }
}
