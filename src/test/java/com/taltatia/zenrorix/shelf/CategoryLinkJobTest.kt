package com.taltatia.zenrorix.shelf

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.brochures.BrochuresActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.sio.BrochureActivity
import de.zenrorix.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Categories job: a category link (`category/{id}`, routed by DeeplinkIntentHandler) lists the
 * brochures that the backend's sector shelf gives for that category near the user, under the
 * category's name; a tapped brochure opens in the (older) viewer that the list starts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CategoryLinkJobTest {

    @Test
    fun categoryLinkListsItsBrochuresAndOpensTheTappedOne() {
        AppHost.startHome()
        val list = AppHost.follow(AppHost.linkIntent("zenrorix://category/1"), maxSteps = 2).last().get() as BrochuresActivity

        assertEquals("Groceries", list.supportActionBar?.title)
        val cards = list.findViewById<RecyclerView>(R.id.brochuresRecyclerView)
        waitUntil("the category's brochures", stepMillis = 0) { (cards.adapter?.itemCount ?: 0) > 0 }
        layOut(cards)
        val publishers = (0 until cards.adapter!!.itemCount).map {
            cards.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.gridBrochureItemTitle).text.toString()
        }
        assertEquals(listOf("FreshMart", "FreshMart", "CityGrocer"), publishers)

        cards.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val viewer = AppHost.settle(list)!!
        assertEquals(BrochureActivity::class.java.name, viewer.component?.className)
        assertEquals(5003L, viewer.getLongExtra("id", 0))
    }
}
