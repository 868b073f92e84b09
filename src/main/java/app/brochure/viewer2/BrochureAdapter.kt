/*
 * Drives a pager of brochure fragments in which page 0 is built from the launch arguments and each
 * later page is a similar brochure fetched in the background once the page before it is created.
 * getItem builds a fragment and starts preloadNextBrochure, which fetches the next brochure either
 * through the next-brochure lookup or from the multi-push list. It then stores that brochure one
 * position further in brochures and notifies the pager, so getCount grows by one page. Fragments
 * and brochures share position keys, and setPrimaryItem trims fragments to the window around the
 * visible page. release marks the adapter cleared, which drops the trailing page and makes every
 * item POSITION_NONE.
 */
package app.brochure.viewer2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.brochure.model.MultiPushData
import app.brochure.model.SimilarBrochure
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure11.LoadBrochureWithOffersUseCase
import app.tracking9.QuameBexDataLoader
import app.tracking9.NextBrochureUseCase
import brochure2.BrochurePositionChecker
import app.lastpage.LastPageVariant
import app.logging.Logger
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import brochure.BrochureReference

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the primary page's fragment reach the resumed
 * state; neighbours stay started.
 */
@StabilityInferred(parameters = 0)
internal class BrochureAdapter(
    private val scope: CoroutineScope,
    fragmentManager: FragmentManager,
    private val getNextBrochureUseCase: NextBrochureUseCase,
    private val isLastBrochureInNextBrochureManagerUseCase: BrochurePositionChecker,
    private val getNextBrochureSimpleUseCase: QuameBexDataLoader,
    private val getCompleteBrochureUseCase: LoadBrochureWithOffersUseCase,
    private val swipeEnabled: Boolean,
    private val infiniteScrollType: LastPageVariant,
    private val swipedWithInfiniteScroll: Boolean
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Nullable copy of the manager so release can drop it; once it is null, saveState and
     * restoreState skip the fragment references.
     */
    private var fragmentManager: FragmentManager? = fragmentManager
    private var arguments: Bundle? = null
    private var multiPushData: MultiPushData? = null
    /**
     * Fragments keyed by pager position, filled by getItem and restoreState and emptied by
     * destroyItem, setPrimaryItem pruning and release.
     */
    private val fragments = mutableMapOf<Int, BrochureBaseFragment>()
    /**
     * Preloaded brochures keyed by the page that shows them; keys start at 1 because page 0 comes
     * from arguments.
     */
    private val brochures = mutableMapOf<Int, SimilarBrochure>()

    private var cleared = false
    private val handler = Handler(Looper.getMainLooper())

    val currentFragment: BrochureBaseFragment?
        get() = fragments[currentPosition]
    val nextFragment: BrochureBaseFragment?
        get() = fragments[currentPosition + 1]
    val previousFragment: BrochureBaseFragment?
        get() = fragments[currentPosition - 1]

    /**
     * Stays -1 until the first setPrimaryItem, so currentFragment is normally null before then.
     */
    var currentPosition = -1
        private set
    private var onPrimaryChanged: ((BrochureBaseFragment?, BrochureBaseFragment?) -> Unit)? = null
    /**
     * Deferred refresh that the next page change applies to the new primary fragment.
     */
    private var pendingResume: Boolean = false

    fun release() {
        cleared = true
        onPrimaryChanged = null
        fragments.clear()
        brochures.clear()
        fragmentManager = null
        handler.removeCallbacksAndMessages(null)
        // With cleared set, getItemPosition returns POSITION_NONE for every item and getCount
        // drops the trailing page, so the pager removes the pages.
        notifyDataSetChanged()
    }

    fun setData(arguments: Bundle, multiPushData: MultiPushData?) {
        this.arguments = arguments
        this.multiPushData = multiPushData
        notifyDataSetChanged()
    }

    private fun getNewBrochureId(args: Bundle): BrochureId? {
        return args.getString("new_id")?.let { BrochureId(it) }
    }


    /**
     * Without arguments an empty Fragment is returned, though getCount is 0 in that state.
     */
    override fun getItem(position: Int): Fragment {
        val args = arguments ?: return Fragment()
        val latitude = args.getDouble("extraLatitude")
        val longitude = args.getDouble("extraLongitude")

        return if (position == 0) {
            // Preloads page 1 directly, not through the handler, and only while nothing has been
            // preloaded yet.
            if (brochures.isEmpty()) getNewBrochureId(args)?.let { preloadNextBrochure(it, position, true) }
            BrochureBaseFragment.createFromBundle(position, args)
        } else {
            // Pages past 0 exist only after preloading stored a brochure at that position, so this
            // entry is expected to be present.
            val brochure = brochures[position]!!
            // Posting defers the preload to a later main-loop pass, after this instantiation
            // returns.
            handler.post { preloadNextBrochure(brochure.brochureId, position, false) }
            // The multi-push list is offset by one from pager positions: page 2 reads list[1].
            val firstPage = multiPushData?.list?.getOrNull(position - 1)?.page
            BrochureBaseFragment.createForSimilarBrochure(
                viewPagerPosition = position,
                similarBrochure = brochure,
                page = firstPage,
                multiPushData = multiPushData?.dropFirstN(position),
                latitude = latitude,
                longitude = longitude,
                infiniteScrollType = infiniteScrollType,
                swipedWithInfiniteScroll = swipedWithInfiniteScroll,
            )
        }.also {
            fragments[position] = it
        }
    }

    override fun getCount(): Int {
        // For example, two preloaded brochures give 3 pages: page 0 plus both, with the last one
        // being the page still loading its successor.
        return if (arguments == null) 0 else brochures.size + (if (cleared) 0 else 1)
    }

    override fun getItemPosition(`object`: Any): Int {
        return if (cleared) PagerAdapter.POSITION_NONE else super.getItemPosition(`object`)
    }

    /**
     * No-op when swiping is disabled or the following page is already filled.
     */
    private fun preloadNextBrochure(id: BrochureId, position: Int, isInitial: Boolean) {
        if (!swipeEnabled) return
        if (brochures.containsKey(position + 1)) return

        scope.launch {
            val multiPushData = multiPushData
            if (multiPushData == null) {
                // When the checker reports this position as the last one, the current fragment
                // binds its content and no further brochure is fetched.
                if (!isInitial && isLastBrochureInNextBrochureManagerUseCase.isBrochureAt(position)) {
                    fragments[position]?.bindContent()
                    return@launch
                }

                val nextBrochureResult = getNextBrochureUseCase.loadNextBrochure(id.stringId, AdPlacement.fallback())
                if (nextBrochureResult.isSuccess) {
                    loadCompleteBrochure(position + 1, nextBrochureResult.getOrThrow())
                    notifyDataSetChanged()
                }
            } else {
                // Index position here is the brochure for page position + 1, matching getItem's
                // position - 1 lookup: from page 0, list[0] becomes page 1.
                val nextBrochure = multiPushData.list.getOrNull(position) ?: return@launch
                val nextBrochureResult = getNextBrochureSimpleUseCase.loadQuameBexData(
                    brochureId = nextBrochure.brochureId.stringId,
                    placement = AdPlacement.fallback()
                )
                if (nextBrochureResult.isSuccess) {
                    loadCompleteBrochure(position + 1, nextBrochureResult.getOrThrow())
                }
            }
        }
    }

    /**
     * Stores the brochure and grows the page count before the complete load, then updates the
     * previous page's fragment twice: first with the preliminary logo and then with the final one.
     */
    private suspend fun loadCompleteBrochure(position: Int, brochure: SimilarBrochure) {
        brochures[position] = brochure
        notifyDataSetChanged()
        // show a preliminary publisher logo until the complete brochure is loaded
        fragments[position - 1]?.onNextBrochure(
            BrochureReference(
                publisherLogo = brochure.publisherSquareLogo,
                url = brochure.url
            )
        )
        val result = getCompleteBrochureUseCase(
            brochureId = brochure.owner,
            placement = AdPlacement.fallback()
        )
        // On failure the preliminary logo stays in place.
        if (result.isSuccess) {
            val nextBrochure = result.getOrThrow()
            // show a final publisher logo when finished
            fragments[position - 1]?.onNextBrochure(
                BrochureReference(
                    publisherLogo = nextBrochure.brochure.publisher?.squareLogo ?: brochure.publisherSquareLogo,
                    url = brochure.url
                )
            )
        }
    }


    /**
     * Keeps the fragment map in step with the pager's own removals.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        fragments.remove(position)
    }

    /**
     * Nulls the parent's "states" array so the base class stores no fragment states; fragments are
     * instead recorded as FragmentManager reference strings.
     */
    override fun saveState(): Parcelable? {
        val parent = super.saveState()
        (parent as? Bundle)?.putParcelableArray("states", null)
        // Sorting by position lets restoreState reassign positions from list index + 1.
        val brochureList = brochures
            .entries
            .sortedWith(KeyComparator())
            .map { it.value }

        // One bundle is reused, and each putFragment overwrites the "fragment" key before it is
        // read back.
        val temp = Bundle()
        val fragmentStates = fragments.map { entry ->
            fragmentManager?.putFragment(temp, "fragment", entry.value)
            entry.key to temp.getString("fragment")
        }.toMap()
        return BrochureAdapterState(
            parentState = parent,
            currentPosition = currentPosition,
            preloadedBrochures = brochureList,
            fragmentStates = fragmentStates,
        )
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Any other state goes to the base class, and a failure there is logged rather than
        // thrown.
        if (state !is BrochureAdapterState) {
            try {
                super.restoreState(state, loader)
            } catch (e: Throwable) {
                Logger.error(
                    e,
                    "super.restoreState() failed. Brochure Fragments may not have been restored." + "Did you update androidx.fragment:fragment recently?"
                )

            }
            return
        }
        if (state.preloadedBrochures.isNotEmpty()) {
            // For example, a restored list [A, B] goes back to positions 1 and 2.
            brochures.putAll(state.preloadedBrochures.mapIndexed { index, brochure -> index + 1 to brochure })
        }
        currentPosition = state.currentPosition
        val temp = Bundle()
        // Only the previous, current and next fragments are looked up; max(0, …) keeps position 0
        // from producing -1.
        state.currentPosition.let {
            (max(0, it-1)..it+1).forEach { position ->
                temp.putString("fragment", state.fragmentStates[position])
                // A reference that cannot be resolved is skipped, and the pager recreates that
                // page through getItem.
                val fragment = try {
                    fragmentManager?.getFragment(temp, "fragment") as? BrochureBaseFragment
                } catch(e: Throwable) {
                    null
                }
                if (fragment != null) {
                    fragments[position] = fragment
                }
            }
        }
        // The page count is refreshed from the restored brochures before the base state is
        // applied.
        notifyDataSetChanged()
        try {
            super.restoreState(state.parentState, loader)
        } catch (e: Throwable) {
            Logger.error(
                e,
                "super.restoreState() failed. Brochure Fragments may not have been restored." +
                    "Did you update androidx.fragment:fragment recently?"
            )
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (currentPosition != position) {
            // The listener receives the old fragment and then the new one; the old one can be
            // null, for example on the first call, when currentPosition is still -1.
            onPrimaryChanged?.invoke(fragments[currentPosition], fragments[position])
            currentPosition = position
            // Keeps only the neighbours of the new page: moving to 5 keeps 4, 5 and 6.
            fragments
                .filter { (fragmentPosition, _) -> fragmentPosition !in (position-1..position+1) }
                .keys
                .forEach { fragments.remove(it) }
            // Consumed on the next page change even when the new fragment is not a
            // QuameBexFragment.
            if (pendingResume) {
                // run the deferred resume on the newly focused fragment
                (fragments[position].takeIf { it is QuameBexFragment } as QuameBexFragment?)?.refreshBrochure()
                // Cleared after any page change, even when no QuameBexFragment was refreshed.
                pendingResume = false
            }
        }
    }

    /**
     * A null listener turns off change notifications.
     */
    fun setOnPrimaryChangeListener(listener: ((BrochureBaseFragment?, BrochureBaseFragment?) -> Unit)?) {
        onPrimaryChanged = listener
    }

    /**
     * fragmentStates maps a pager position to the FragmentManager reference string, which is null
     * when no manager was available.
     */
    @Parcelize
    private data class BrochureAdapterState(
        val parentState: Parcelable?,
        val currentPosition: Int,
        val preloadedBrochures: List<SimilarBrochure>,
        val fragmentStates: Map<Int, String?>
    ) : Parcelable

    /**
     * Applied and reset on the next setPrimaryItem that changes position.
     */
    fun setPendingResume(resume: Boolean) {
        this.pendingResume = resume
    }


    /**
     * Orders brochure entries by ascending pager position.
     */
    class KeyComparator : Comparator<Map.Entry<Int, SimilarBrochure>> {
        override fun compare(entry1: Map.Entry<Int, SimilarBrochure>, entry2: Map.Entry<Int, SimilarBrochure>): Int {
            return compareValues(entry1.key, entry2.key)
        }
    }
}
