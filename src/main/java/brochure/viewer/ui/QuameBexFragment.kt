/*
 * Hosts two child fragments for one brochure, a store finder and a list of similar brochures, and
 * merges their visibility states into its public state flow. onCreate reads the brochure id and
 * adds both children on first creation only. Later calls find the children by tag and cast them,
 * so setListener and the publisher setters need both children already added. The publisher id and
 * name are pushed into the children and saved across recreation. After a restore they are read
 * back and pushed again.
 */
package brochure.viewer.ui

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.brochure14.BrochureAndPublisherId
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.storefinder.BrochureStorefinderFragment as BrochureStoreFinderFragment
import app.strings.ResourceStrings
import app.util.getParcelableCompat
import brochure.viewer.ui.BrochureListFragment as BrochureSimilarBrochuresFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class QuameBexFragment : Fragment(R.layout.fragment_brochure_viewer) {
    /**
     * Written only by setListener, which also hands the same value to the similar-brochures child.
     */
    private var listener: BrochureSimilarBrochuresFragment.BrochureClickListener? = null
    /**
     * Holds a placeholder id until onCreate reads the real one from saved state or arguments.
     */
    private var brochureId: BrochureId = BrochureId(ResourceStrings.primary)
    private var publisherId: PublisherId? = null
    private var publisherName: String? = null

    /**
     * Stays INITIALIZING until both children have emitted a visibility state.
     */
    private val mutableState = MutableStateFlow(VisibilityState.INITIALIZING)
    val state = mutableState.asStateFlow()

    private fun findSimilarBrochuresFragment(): BrochureSimilarBrochuresFragment {
        return childFragmentManager.findFragmentByTag(TAG_BROCHURE_SIMILAR_BROCHURES_FRAGMENT) as BrochureSimilarBrochuresFragment
    }

    private fun findStoreFinderFragment(): BrochureStoreFinderFragment {
        return childFragmentManager.findFragmentByTag(TAG_BROCHURE_STORE_FINDER_FRAGMENT) as BrochureStoreFinderFragment
    }

    /**
     * combine emits only after both child flows have emitted once, then again on any change from
     * either; the merge rule is VisibilityState's combine. Collection follows the view lifecycle,
     * so it stops when the view is destroyed, and a new view starts a new collector.
     */
    private fun collectViewState() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                combine(
                    findStoreFinderFragment().storeStates, findSimilarBrochuresFragment().visibilityState
                ) { storeFinderVisibilityState, similarBrochuresVisibilityState ->
                    storeFinderVisibilityState.combine(similarBrochuresVisibilityState)
                }.collect { visibilityState ->
                    mutableState.value = visibilityState
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the saved bundle is read instead of the arguments; both store the id
        // under the same key.
        val args = savedInstanceState ?: requireArguments()
        brochureId = args.getParcelableCompat(ARG_BROCHURE_ID, BrochureId::class.java) ?: BrochureId(ResourceStrings.primary)
        // The children are added only on first creation; after recreation the fragment manager
        // restores them under their tags, so adding them again would create duplicates.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(
                    R.id.store_finder_fragment_container,
                    BrochureStoreFinderFragment.newInstance(brochureId = brochureId.stringId),
                    TAG_BROCHURE_STORE_FINDER_FRAGMENT
                )
                replace(
                    R.id.favorites_fragment_container,
                    BrochureSimilarBrochuresFragment.newInstance(),
                    TAG_BROCHURE_SIMILAR_BROCHURES_FRAGMENT
                )
            }
        } else {
            // Restored publisher id and name are pushed back into the restored children; a missing
            // saved value becomes an empty string.
            setPublisherId(PublisherId(savedInstanceState.getString(KEY_PUBLISHER_ID) ?: ""))
            setPublisherName(savedInstanceState.getString(KEY_PUBLISHER_NAME) ?: "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the same three values that onCreate reads back on restore.
        outState.putParcelable(ARG_BROCHURE_ID, brochureId)
        outState.putString(KEY_PUBLISHER_ID, publisherId?.stringId)
        outState.putString(KEY_PUBLISHER_NAME, publisherName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts once the view exists, because it is bound to the view lifecycle.
        collectViewState()
    }

    internal fun setListener(value: BrochureSimilarBrochuresFragment.BrochureClickListener?) {
        this.listener = value
        findSimilarBrochuresFragment().parentListener = value
    }

    fun setPublisherId(value: PublisherId?) {
        this.publisherId = value
        // The child always receives a pair; a null publisher id is replaced by the
        // ResourceStrings.secondary id, though the field keeps the null.
        findSimilarBrochuresFragment().brochureAndPublisherId =
            BrochureAndPublisherId(
                brochureId = brochureId,
                publisherId = value ?: PublisherId(ResourceStrings.secondary)
            )
    }

    fun setPublisherName(value: String?) {
        this.publisherName = value
        // Both children get the name, with null turned into an empty string, while the field keeps
        // the null.
        this.findSimilarBrochuresFragment().publisherName = value ?: ""
        this.findStoreFinderFragment().publisherName = value ?: ""

    }

    fun reloadStoreFinder() {
        findStoreFinderFragment().showMap()
    }

    /** Scrolls the tab's content (its layout's root scroll view) back to its start. */
    fun scrollToTop() {
        (view as? NestedScrollView)?.smoothScrollTo(0, 0)
    }

    companion object {
        /**
         * Only the brochure id goes into the arguments; the publisher data and listener are set
         * later through the setters.
         */
        fun newInstance(brochureId: BrochureId): QuameBexFragment {
            return QuameBexFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_BROCHURE_ID, brochureId)
                }
            }
        }

        /**
         * Used for both the arguments and the saved state, so onCreate can read from either one.
         */
        private const val ARG_BROCHURE_ID = "brochureId"

        /**
         * These tags are the only way the children are found later, so the tags used in the commit
         * must match the ones used in the lookups.
         */
        private const val TAG_BROCHURE_SIMILAR_BROCHURES_FRAGMENT = "BrochureSimilarBrochuresFragment"
        private const val TAG_BROCHURE_STORE_FINDER_FRAGMENT = "BrochureStoreFinderFragment"

        private const val KEY_PUBLISHER_ID = "publisherId"
        private const val KEY_PUBLISHER_NAME = "publisherName"
    }

}
