package com.taltatia.zenrorix.shelf

import app.shelf3.ShelfItemBase
import app.webview.WebViewDialogFragment
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.tapFirstCarouselTile
import com.taltatia.zenrorix.host.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Stories and blog: with the blog carousel's feature flag on, the backend's shelf names a blog
 * carousel (one article in the stand-in's data set); tapping its article opens the article's page in
 * the sheet that the running shelf opens for blogs (WebViewDialogFragment; BlogBottomSheetDialogFragment
 * is the older shelfv2's).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShelfBlogJobTest {

    /** The SDK stand-in keeps its experiments for the JVM: later tests start without this one's. */
    @After
    fun forgetTheFlag() = AppHost.forgetExperiments()

    @Test
    fun blogTileOnTheShelfOpensItsPage() {
        // The shelf asks for the blog carousel only while its feature flag is on.
        AppHost.presetExperiments(
            """{"tests":[{"id":9,"name":"Blog","type":"dynamic","phase":1,"cycle":1,
                "variants":[{"id":91,"name":"B","variables":{},"flags":["android_feature_shelf_blog_carousel"]}]}]}""",
        )
        val home = AppHost.startHome()
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        waitUntil({ "a blog carousel in " + adapter.currentList.map { it::class.simpleName } }, stepMillis = 0) { adapter.currentList.any { it is ShelfItemBase.ShelfBlogsItemModel } }
        val blogs = adapter.currentList.filterIsInstance<ShelfItemBase.ShelfBlogsItemModel>().single()
        assertEquals(listOf("Five grill tips"), blogs.items.map { it.title })

        tapFirstCarouselTile(list, adapter.currentList.indexOf(blogs))

        fun sheet() = home.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().firstOrNull()
        waitUntil("the blog article's sheet", stepMillis = 0) { sheet() != null }
        assertTrue(sheet()!!.requireArguments().getString("url")!!.contains("/web/blog/grill-tips"))
    }
}
