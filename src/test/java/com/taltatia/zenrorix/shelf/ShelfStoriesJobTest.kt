/*
 * Checks the shelf's story carousel, starting from startHomeWithItsStory, which waits until the
 * adapter holds a StoriesItemModel and the StoryRepository reports three unread pages. One test
 * taps the tile and inspects the StoryView inside the StoriesFragment's child StoryFragment, then
 * sees the unread count drop as the first page plays. The other renders the tile's bubble into a
 * bitmap and samples one pixel of its ring against the unseen colour. unread() reads the count
 * from the repository through Koin, so the read state is checked apart from the UI.
 */
package com.taltatia.zenrorix.shelf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.shelf3.ShelfItemBase
import app.stories.StoryFragment
import com.taltatia.feature.stories.widget.StoryView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.carouselAt
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.tapFirstCarouselTile
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stories.StoriesFragment
import story.StoryRepository
import kotlin.math.abs

/**
 * Stories and blog: the shelf's user state takes a story carousel, so the backend's shelf names one
 * (one story of three snippets in the stand-in's data set); tapping its story opens the stories
 * screen on that story's first snippet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShelfStoriesJobTest {

    /**
     * Blocks on the first value the unreadCount flow emits; called repeatedly inside waitUntil,
     * each call reads a fresh value.
     */
    private fun unread() = runBlocking { GlobalContext.get().get<StoryRepository>().unreadCount.first() }

    /** Starts home, and waits for the shelf's story carousel and its story's 3 unread pages. */
    private fun startHomeWithItsStory(): HomeActivity {
        val home = AppHost.startHome()
        val adapter = shelfAdapter(shelfList(home))
        waitUntil({ "a story carousel in " + adapter.currentList.map { it::class.simpleName } }, stepMillis = 0) {
            adapter.currentList.any { it is ShelfItemBase.StoriesItemModel }
        }
        // This wait uses waitUntil's default step, unlike the zero-step polls for views.
        waitUntil({ "3 unread pages, not ${unread()}" }) { unread() == 3 }
        return home
    }

    @Test
    fun storyTileOnTheShelfOpensItsPages() {
        val home = startHomeWithItsStory()
        val list = shelfList(home)
        val adapter = shelfAdapter(list)
        val stories = adapter.currentList.filterIsInstance<ShelfItemBase.StoriesItemModel>().single()
        // Exactly one story tile, with id "101", is on the carousel.
        assertEquals(listOf("101"), stories.stories.map { it.storyId })

        tapFirstCarouselTile(list, adapter.currentList.indexOf(stories))

        // The page sits two fragment managers deep: the StoriesFragment in home's manager, then
        // its first child StoryFragment; any missing level yields null.
        fun page() = home.supportFragmentManager.fragments.filterIsInstance<StoriesFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<StoryFragment>()?.firstOrNull()
        // Waits for the StoryView to have a current snippet, which is set only once the page has
        // loaded its story.
        waitUntil("the story's first page", stepMillis = 0) { page()?.view?.findViewById<StoryView>(R.id.storyView)?.currentSnippet != null }
        val shown = page()!!.requireView().findViewById<StoryView>(R.id.storyView)
        assertEquals("101", shown.story!!.id.stringId)
        // The first snippet of story 101 is shown, not a later one.
        assertEquals("freshmart-fruit", shown.currentSnippet!!.id.stringId)
        // Playing the first page marks it read, so 3 unread becomes 2.
        waitUntil({ "2 unread pages once the first plays, not ${unread()}" }) { unread() == 2 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun storyWithUnreadPagesHasTheUnseenRing() {
        val list = shelfList(startHomeWithItsStory())
        val adapter = shelfAdapter(list)
        val carousel = carouselAt(list, adapter.currentList.indexOfFirst { it is ShelfItemBase.StoriesItemModel })
        // The tile only exists after layout, so the carousel is laid out again on each poll.
        waitUntil("the carousel's first tile", stepMillis = 0) { layOut(carousel); carousel.findViewHolderForAdapterPosition(0) != null }
        val bubble = carousel.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.storyBubble)
        // The bitmap matches the bubble's size, so the sample point at half its height lies inside
        // it.
        val bitmap = Bitmap.createBitmap(bubble.width, bubble.height, Bitmap.Config.ARGB_8888)
        val unseen = ResourcesCompat.getColor(bubble.resources, stories.R.color.unseen, null)
        // The ring's stroke left of the centre; story 101's three pages are all unread.
        val x = bubble.resources.getDimension(stories.R.dimen.strokeWidth).toInt()
        var ring = 0
        waitUntil({ "ring #${Integer.toHexString(ring)}, unseen colour #${Integer.toHexString(unseen)}" }) {
            // Each attempt clears the bitmap to transparent first, so an earlier draw cannot leave
            // the pixel matching.
            bitmap.eraseColor(0)
            bubble.draw(Canvas(bitmap))
            ring = bitmap.getPixel(x, bubble.height / 2)
            // Compares red, green and blue bytes (shifts 16, 8, 0) within 4 each and ignores
            // alpha; e.g. ring 0xFF3467C9 against unseen 0xFF3366CC differs by 1, 1 and 3, and
            // passes.
            listOf(16, 8, 0).all { abs((ring shr it and 0xFF) - (unseen shr it and 0xFF)) <= 4 }
        }
    }
}
