package com.taltatia.zenrorix.host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.shelf2.ShelfFragment
import app.shelf3.ShelfItemBase
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import de.zenrorix.android.R
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The host's part of a test's steps on a screen: waiting for the app, laying out and reading its views and
// Compose nodes, and tapping them.

/**
 * Gives the app main-looper time ([stepMillis] a step; 0 runs only what is due, the clock stays) and real
 * time (50 ms a step, for its other threads: backend answers, Dispatchers.Default, a database) until
 * [condition] holds; fails after [millis] of real time, saying [what] it waited for.
 */
fun waitUntil(what: () -> String, millis: Long = 30_000, stepMillis: Long = 50, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for " + what())
        ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}

fun waitUntil(what: String, millis: Long = 30_000, stepMillis: Long = 50, condition: () -> Boolean) =
    waitUntil({ what }, millis, stepMillis, condition)

/** Measures and lays out [view] at a phone's screen size: Robolectric draws no frames, so lists bind no rows until laid out. */
fun layOut(view: View) {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
    )
    view.layout(0, 0, 1080, 1920)
}

/** The first view under [root] (itself included), depth first, that [match] accepts. */
fun findView(root: View, match: (View) -> Boolean): View? = root.takeIf(match)
    ?: (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findView(group.getChildAt(it), match) } }

/** The list of [home]'s shelf (the ShelfFragment's shelfList). */
fun shelfList(home: HomeActivity): RecyclerView =
    home.supportFragmentManager.fragments.filterIsInstance<ShelfFragment>().single().requireView().findViewById(R.id.shelfList)

/** The adapter of the shelf's [list], with the shelf's rows. */
@Suppress("UNCHECKED_CAST")
fun shelfAdapter(list: RecyclerView) = list.adapter as DelegateRecyclerViewAdapter<ShelfItemBase>

/** Scrolls the shelf's [list] to the carousel row at [position], lays it out and returns the row's carousel. */
fun carouselAt(list: RecyclerView, position: Int): RecyclerView {
    list.scrollToPosition(position)
    layOut(list)
    return findView(list.findViewHolderForAdapterPosition(position)!!.itemView) { it is RecyclerView } as RecyclerView
}

/** Scrolls the shelf's [list] to the carousel row at [position], lays it out and taps its first tile. */
fun tapFirstCarouselTile(list: RecyclerView, position: Int) {
    val carousel = carouselAt(list, position)
    waitUntil("the carousel's first tile", stepMillis = 0) { layOut(carousel); carousel.findViewHolderForAdapterPosition(0) != null }
    findView(carousel.findViewHolderForAdapterPosition(0)!!.itemView) { it.hasOnClickListeners() }!!.performClick()
}

/** The texts of the visible text views under [root], in order. */
fun textViewTexts(root: View): List<String> {
    if (root.visibility != View.VISIBLE) return emptyList()
    val own = listOfNotNull((root as? TextView)?.text?.toString())
    return own + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { textViewTexts(group.getChildAt(it)) } } ?: emptyList())
}

/**
 * The Compose semantics nodes of every composition under [root], depth first; [merged] gives the tree that
 * accessibility sees (a clickable node holds its children's texts). Robolectric draws no frames: each
 * composition first lays out what Compose changed, as a frame would.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun semanticsNodes(root: View, merged: Boolean = false): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        out += node
        node.children.forEach(::walk)
    }
    fun walk(view: View) {
        if (view is ViewRootForTest) {
            view.measureAndLayoutForTest()
            walk(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return out
}

/** The node under [root] with the test tag [tag], once the main looper has run what is due. */
fun semanticsNodeTagged(root: View, tag: String): SemanticsNode {
    ShadowLooper.idleMainLooper()
    return semanticsNodes(root).firstOrNull { testTag(it) == tag }
        ?: throw AssertionError("no $tag among " + semanticsNodes(root).mapNotNull(::testTag))
}

fun testTag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

/** The texts [node] shows itself (in the merged tree, with those of the children it merges). */
fun ownTexts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts of [node] and its descendants, in order. */
fun semanticsTexts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap(::semanticsTexts)

/** The texts of the Compose nodes under [root], in order. */
fun semanticsTexts(root: View): List<String> = semanticsNodes(root).flatMap(::ownTexts)

/** Taps [node] (its click action) and runs what that posts on the main looper. */
fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}
