/*
 * Supplies the pages of a brochure viewer pager from a list of tabs. getItem creates one fragment
 * per tab when first needed and caches it in fragmentsByTab, so later lookups, offers-id updates
 * and state saving reach the same instance. After setTabs replaces the list, getItemPosition maps
 * each cached fragment by its type to its tab's new index, or POSITION_NONE if the tab is gone,
 * and destroyItem then drops it from the cache. saveState writes the parent state, the tab names
 * and each cached fragment into one bundle; restoreState reads them back before passing the parent
 * state on. The onInitialized callback runs once, the first time the brochure fragment is found
 * added.
 */
package app.brochure.viewer2

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.brochure9.BrochureId
import brochure.ui.SolveRioFragment
import brochure.viewer.ui.QuameBexFragment
import app.logging.Logger

class BrochurePagerAdapter(
    private val brochureId: String,
    private val brochureEngagementId: String,
    fragmentManager: FragmentManager,
    private val resources: Resources,
    private var onInitialized: (() -> Unit)?,
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var fragmentManager: FragmentManager? = fragmentManager
    private var tabs: List<BrochureTab> = listOf(BrochureTab.BROCHURE)
    private val fragmentsByTab = mutableMapOf<BrochureTab, Fragment>()
    /**
     * The callback runs only once the brochure fragment is attached, and is then cleared. If that
     * fragment is not added yet, the callback stays pending for the next getItem, finishUpdate or
     * restore.
     */
    private fun runOnInitialized() {
        // Guard against repeat calls
        onInitialized ?: return
        if (fragmentsByTab[BrochureTab.BROCHURE]?.isAdded == true) {
            onInitialized?.invoke()
            onInitialized = null
            return
        }
    }

    /**
     * Returns null when no fragment for the tab has been created or restored, or after destroyItem
     * has evicted it.
     */
    fun getFragment(tab: BrochureTab): Fragment? {
        @Suppress("UNCHECKED_CAST")
        return fragmentsByTab[tab]
    }

    fun getTab(position: Int) = tabs.getOrNull(position)

    /**
     * Gives -1 when the tab is not in the current list.
     */
    fun indexOfTab(tab: BrochureTab) = tabs.indexOf(tab)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        // The tab is looked up by the destroyed fragment, since after setTabs the position is the
        // page's old one and may point at another tab in the current list.
        val tab = fragmentsByTab.entries.firstOrNull { it.value === `object` }?.key
        if (tab != null) {
            fragmentsByTab.remove(tab)
        }
    }

    /**
     * With the fragment manager gone, a later saveState writes no fragment references and
     * restoreState reads none.
     */
    fun clearTabs() {
        fragmentsByTab.clear()
        setTabs(emptyList())
        fragmentManager = null
        notifyDataSetChanged()
    }

    /**
     * An equal list returns early, so no data set change and no repositioning pass is started.
     */
    fun setTabs(value: List<BrochureTab>) {
        if (tabs == value) {
            return
        }
        tabs = value
        notifyDataSetChanged()
    }

    /**
     * The pager adds fragments during an update and commits them here, so this is where the
     * brochure fragment can first be added.
     */
    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        runOnInitialized()
    }

    /**
     * Only an offers fragment that already exists gets the new id; one created later in getItem
     * still starts with the constructor's id.
     */
    fun updateOffersId(newId: String) {
        (fragmentsByTab[BrochureTab.OFFERS] as? SolveRioFragment)?.setEngagementId(newId)
    }

    override fun getCount() = tabs.size

    /**
     * An out-of-range position yields an empty placeholder Fragment instead of throwing. A cached
     * fragment, such as a restored one, is reused; a new fragment is cached before
     * runOnInitialized checks it.
     */
    override fun getItem(position: Int): Fragment {
        val tab = tabs.getOrNull(position) ?: return Fragment()
        val fragment = fragmentsByTab[tab] ?: when (tab) {
            BrochureTab.BROCHURE -> BrochureFragment.createFragment()
            BrochureTab.OFFERS ->
                SolveRioFragment
                    .newInstance(brochureId, brochureEngagementId)
                    .also { it.registerLifecycleObserver() }
            BrochureTab.MORE -> QuameBexFragment.newInstance(BrochureId(brochureId))
        }.also {
            fragmentsByTab[tab] = it
            runOnInitialized()
        }
        return fragment
    }

    /**
     * The id is the tab's ordinal, not its position, so a tab keeps the same id when tabs before
     * it are added or removed.
     */
    override fun getItemId(position: Int) = tabs.getOrNull(position)?.ordinal?.toLong() ?: -1L

    /**
     * Because fragments are matched by type, one whose tab was removed gets -1 and thus
     * POSITION_NONE, so the pager destroys it. For example, after setTabs(listOf(BROCHURE, MORE)),
     * an offers fragment gets POSITION_NONE and the MORE fragment moves to 1.
     */
    override fun getItemPosition(`object`: Any): Int {
        val position = when (`object`) {
            is BrochureFragment -> tabs.indexOf(BrochureTab.BROCHURE)
            is SolveRioFragment -> tabs.indexOf(BrochureTab.OFFERS)
            is QuameBexFragment -> tabs.indexOf(BrochureTab.MORE)
            else -> POSITION_NONE
        }
        return if (position == -1) POSITION_NONE else position
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val tab = tabs.getOrNull(position) ?: return null
        return resources.getString(tab.title)
    }

    /**
     * Fragments are read under the same "BrochureTab<name>" keys that saveState wrote, and an
     * unreadable entry is skipped. A restored offers fragment is not built by getItem, so its
     * lifecycle observer is registered here.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val bundle = state as? Bundle
        if (bundle != null) {
            BrochureTab.entries.forEach { tab ->
                runCatching {
                    fragmentManager?.getFragment(
                        bundle,
                        "BrochureTab${tab}"
                    )
                }.getOrNull()?.let {
                    fragmentsByTab[tab] = it
                    if (it is SolveRioFragment) it.registerLifecycleObserver()
                }
            }
            // The saved names replace the default brochure-only list; valueOf throws on a name
            // that matches no tab.
            bundle.getStringArray("tabs")?.let { stateTabs ->
                setTabs(stateTabs.map { BrochureTab.valueOf(it) })
            }
            notifyDataSetChanged()
            runOnInitialized()
        }
        // The parent gets its own nested state when present, or else the state as given. A failure
        // is only logged, so the fragments cached above stay in place.
        runCatching {
            super.restoreState(
                bundle?.getParcelable("PARENT_STATE") ?: state,
                loader
            )
        }.onFailure {
            Logger.debug(
                it,
                "super.restoreState() failed. Brochure tab Fragments may not have been restored." +
                    "Did you update androidx.fragment:fragment recently?"
            )
        }
    }

    override fun saveState(): Parcelable {
        val bundle = Bundle()
        // Keep the parent adapter's saved state as well
        super.saveState()?.also {
            bundle.putParcelable("PARENT_STATE", it)
        }
        bundle.putStringArray("tabs", tabs.map { it.name }.toTypedArray())
        // Each cached fragment is stored as a reference through the fragment manager; nothing is
        // written once the manager has been cleared.
        fragmentsByTab.entries.forEach { (tab, fragment) ->
            fragmentManager?.putFragment(bundle, "BrochureTab${tab}", fragment)
        }
        return bundle
    }

    private companion object
}
