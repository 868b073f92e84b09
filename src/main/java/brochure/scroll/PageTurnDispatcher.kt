/*
 * Forwards changes in a BrochureView's visible page range and current position to registered
 * listeners, driven by RecyclerView scroll callbacks. Nothing is dispatched until
 * setEnabled(true); after that, scroll events call dispatchPageTurn. It reads the three values and
 * notifies listeners only when at least one differs from the last notified set. With
 * immediateDispatchScroll false, dispatch happens when scrolling turns idle, or on onScrolled
 * while the last recorded state is idle.
 */
package brochure.scroll

import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.quamebex.widget.BrochureView
import com.taltatia.zenrorix.quamebex.widget.BrochureView.PageChangeListener
import app.logging.Logger

class PageTurnDispatcher(
    private val brochureView: BrochureView,
    private val immediateDispatchScroll: Boolean,
) : RecyclerView.OnScrollListener() {

    /**
     * LinkedHashSet notifies listeners in registration order and ignores a second add of the same
     * listener.
     */
    private val listeners: MutableSet<PageChangeListener> = LinkedHashSet()
    private var enabled = false
    private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * -1 means nothing has been notified yet, so the first valid range always counts as a change.
     */
    private var firstPage = -1
    private var lastPage = -1
    private var currentPosition =-1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!enabled) return
        if (immediateDispatchScroll || newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPageTurn()
        }
        // Recorded after the dispatch check; onScrolled uses it to allow dispatch for scrolls
        // reported while idle.
        lastScrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!enabled) return
        if (immediateDispatchScroll || lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPageTurn()
        }
    }

    fun addListener(listener: PageChangeListener) {
        listeners.add(listener)
    }

    fun dispatchPageTurn() {
        val currentPosition = brochureView.currentPagePosition
        val firstPage = brochureView.firstVisiblePage
        val lastPage = brochureView.lastVisiblePage
        // Either edge at -1 means no page is visible yet; the stored values stay untouched.
        if (firstPage == -1 || lastPage == -1) return
        // Several onScrolled calls that keep, e.g., range 2-3 at position 2 notify only once.
        if (firstPage == this.firstPage &&
            lastPage == this.lastPage &&
            this.currentPosition == currentPosition
        ) {
            return
        }

        Logger.log("Brochure page turn from ${this.firstPage}-${this.lastPage} to $firstPage-$lastPage")
        this.firstPage = firstPage
        this.lastPage = lastPage
        this.currentPosition = currentPosition
        listeners.forEach {
            it.onPageVisibilityChanged(firstPage, lastPage, currentPosition)
        }

    }

    fun removeListener(listener: PageChangeListener) {
        listeners.remove(listener)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

}
