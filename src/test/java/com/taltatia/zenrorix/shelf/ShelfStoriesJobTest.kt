package com.taltatia.zenrorix.shelf

import app.shelf3.ShelfItemBase
import app.stories.StoryFragment
import com.taltatia.feature.stories.widget.StoryView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.tapFirstCarouselTile
import com.taltatia.zenrorix.host.waitUntil
import de.zenrorix.android.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stories.StoriesFragment
import story.StoryRepository

/**
 * Stories and blog: the shelf's user state takes a story carousel, so the backend's shelf names one
 * (one story of three snippets in the stand-in's data set); tapping its story opens the stories
 * screen on that story's first snippet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShelfStoriesJobTest {

    @Test
    fun storyTileOnTheShelfOpensItsPages() {
        val home = AppHost.startHome()
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        waitUntil({ "a story carousel in " + adapter.currentList.map { it::class.simpleName } }, stepMillis = 0) {
            adapter.currentList.any { it is ShelfItemBase.StoriesItemModel }
        }
        val stories = adapter.currentList.filterIsInstance<ShelfItemBase.StoriesItemModel>().single()
        assertEquals(listOf("101"), stories.stories.map { it.storyId })

        val unread = { runBlocking { GlobalContext.get().get<StoryRepository>().unreadCount.first() } }
        waitUntil({ "3 unread pages, not ${unread()}" }) { unread() == 3 }
        tapFirstCarouselTile(list, adapter.currentList.indexOf(stories))

        fun page() = home.supportFragmentManager.fragments.filterIsInstance<StoriesFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<StoryFragment>()?.firstOrNull()
        waitUntil("the story's first page", stepMillis = 0) { page()?.view?.findViewById<StoryView>(R.id.storyView)?.currentSnippet != null }
        val shown = page()!!.requireView().findViewById<StoryView>(R.id.storyView)
        assertEquals("101", shown.story!!.id.stringId)
        assertEquals("freshmart-fruit", shown.currentSnippet!!.id.stringId)
        waitUntil({ "2 unread pages once the first plays, not ${unread()}" }) { unread() == 2 }
    }
}
