/*
 * Shows an onboarding grid of suggested publishers and enables the find-local-deals button once a
 * favourite is known. The fragment asks its view model to load content and observes the resulting
 * Resource while resumed. A loaded or failed result either leaves the tour through the host
 * container or fills a three-column grid with an adapter. The button state comes from three
 * sources: the adapter's toggle callback, a favourite lookup through the repository, and card
 * clicks tracked in a name set. A local broadcast sent after each load, and received while
 * resumed, makes the adapter redraw.
 */
package com.taltatia.zenrorix.onboarding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.common.ui_common.CardButtonListener
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.favorites.data.SimpleFavorable
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem as SuggestedRetailer
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.settings.AppSettings

import app.brochure9.AdImage
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.onboarding.GridDividerDecoration as GridDividerItemDecoration
import app.publisher.item.SuggestedPublisherItem
import onboarding.SuggestedPublishers

import de.zenrorix.android.databinding.FragmentSuggestedPublisherListBinding

import fr.taltatia.android.R

import io.reactivex.disposables.CompositeDisposable

/**
 * Onboarding fragment listing suggested publishers that can be favorited.
 */
class SuggestedPublisherListFragment : BaseMvvmFragment<SyteLorViewModel>(), CardButtonListener, TrackableScreen {

    companion object {
        /**
         * Shared by the grid layout manager and the divider decoration, so both lay out the same
         * three columns.
         */
        private const val NUM_COLUMNS = 3

        fun newInstance(): SuggestedPublisherListFragment {
            return SuggestedPublisherListFragment()
        }
    }

    override val screenData: TrackableScreenData = screen("onboarding_favorites")

    /**
     * Set in onAttach from the host context; onFindLocalDealsClicked and onEmptyPublisherList are
     * sent to it.
     */
    private lateinit var listener: TourFragmentContainer
    /**
     * Names of publishers favourited from cards since the last onStop; while it is non-empty,
     * onCardFavoriteClick keeps the exit button enabled.
     */
    private val retailersToTrack by lazy {
        HashSet<String>()
    }

    /**
     * These lateinit properties are not assigned here. They must be set before onCreateView reads
     * applicationInfo and appSettings, and before a load reads favoriteRepo and
     * schedulersProvider, or access throws UninitializedPropertyAccessException.
     */
    lateinit var favoriteRepo: FavoriteRepository

    lateinit var applicationInfo: ApplicationInfo

    lateinit var appSettings: AppSettings

    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Null until the first load with entries, so card clicks and broadcasts before then do nothing
     * through the safe calls.
     */
    private var suggestedListAdapter: SuggestedPublisherListAdapter? = null

    /**
     * Holds the favourite lookup subscription made by each load, all disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in onCreateView; allowExit, disallowExit and onLoadFinished need it set first.
     */
    lateinit var binding: FragmentSuggestedPublisherListBinding

    private fun allowExit() {
        binding.findLocalDealsButton.isEnabled = true
    }

    private fun disallowExit() {
        binding.findLocalDealsButton.isEnabled = false
    }

    /**
     * Leaves the tour when there are no suggested publishers.
     */
    private fun exitTour() {
        listener.onEmptyPublisherList()
    }

    override val viewModelType = SyteLorViewModel::class.java

    /**
     * Shows the loaded suggested publishers.
     *
     * @param syteLor suggested publisher entries
     */
    private fun onLoadFinished(syteLor: SyteLor) {
        binding.suggestedPublisherListLoadingView.visibility = View.GONE
        val syteLorList = syteLor.suggestedRetailers
        // Null and empty take the same path. An error result also arrives here as an empty list,
        // so a failed load leaves the tour too.
        if (syteLorList.isNullOrEmpty()) {
            exitTour()
            return
        }
        //Update list bindings
        val context = requireContext()
        // The rows' favourite buttons store the favourite themselves and report each toggle; a
        // new favourite allows the exit.
        suggestedListAdapter = SuggestedPublisherListAdapter(context, SuggestedPublishers(syteLorList.map { it.toPublisherItem() })) { isFavorite ->
            if (isFavorite) allowExit()
        }
        binding.suggestedPublisherListRecyclerView.adapter = suggestedListAdapter
        binding.suggestedPublisherListRecyclerView.visibility = View.VISIBLE
        // If the data already marks selected retailers, the button is enabled at once. Otherwise
        // the repository is asked asynchronously and the button follows its answer; an error is
        // only logged and leaves the button as it was.
        if (syteLor.hasSelectedRetailers) {
            allowExit()
        } else {
            disposables.add(syteLor.hasFavorite(favoriteRepo, schedulersProvider)
                    .subscribe(
                            { hasFavorite: Boolean ->
                                if (!hasFavorite) {
                                    disallowExit()
                                } else {
                                    allowExit()
                                }
                            }
                    ) { error: Throwable -> Hipster.e(error) })
        }

        // Received by messageReceiver, which is registered while resumed, so the newly set adapter
        // is redrawn. The observer only calls onLoadFinished while resumed.
        Intent("FavoriteIntentServiceFinished")
                .putExtra("key_action", "FavoriteIntentServiceFinished")
                .also {
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(it)
                }
    }

    private fun showLoading() {
        binding.suggestedPublisherListLoadingView.visibility = View.VISIBLE
        binding.suggestedPublisherListRecyclerView.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that is not a TourFragmentContainer fails at attach with a message naming the
            // context, rather than later at the first listener call.
            listener = context as TourFragmentContainer
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TourContextFragmentListener")
        }
    }

    override fun onCardFavoriteClick(position: Int, isInTicker: Boolean) {
        // Toggles the favourite in the repository, then updates the name set: a card reported as
        // in the ticker is removed and any other is added. Example: clicking A (not in ticker)
        // gives {A} and enables exit; clicking A with isInTicker true gives {} and disables it.
        // Names are the keys, so two publishers with the same name share one entry.
        suggestedListAdapter?.getItem(position)?.also {
            val originType = FavoriteOriginType.OnboardingRetailer.getOriginString()
            val privacyAware = SimpleFavorable(FavoriteType.RETAILER, it.id)
            favoriteRepo.privacyAwareToggleFavorite(originType, privacyAware, requireActivity(), false)
            val publisherName = it.publisher.name
            if (isInTicker) {
                retailersToTrack.remove(publisherName)
            } else {
                retailersToTrack.add(publisherName)
            }
            if (!retailersToTrack.isEmpty()) {
                allowExit()
            } else {
                disallowExit()
            }
        }
    }

    override fun onCardLocationClick(position: Int) {
        //Location clicks are ignored here.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSuggestedPublisherListBinding.inflate(inflater, container, false)
        binding.findLocalDealsButton.setOnClickListener { listener.onFindLocalDealsClicked() }

        binding.suggestedPublisherListRecyclerView.setHasFixedSize(true)

        val layoutManager = GridLayoutManager(activity, NUM_COLUMNS, RecyclerView.VERTICAL, false)
        binding.suggestedPublisherListRecyclerView.layoutManager = layoutManager

        // The same drawable serves as both the normal and the large divider; the !! below throws
        // if either lookup returns null.
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.suggested_brochure_divider)
        val largeDivider = ContextCompat.getDrawable(requireContext(), R.drawable.suggested_brochure_divider)
        val itemDecoration = GridDividerItemDecoration(divider!!, largeDivider!!, NUM_COLUMNS)
        binding.suggestedPublisherListRecyclerView.addItemDecoration(itemDecoration)

        // The next label appears only when the GDPR onboarding feature is on and the user has not
        // yet seen it; otherwise the direct-to-brochure text is used.
        val showNextButton = applicationInfo.features.hasGdprOnboarding && !appSettings.tracking.hasSeenGdprOnboarding
        binding.findLocalDealsButton.text = getString(if (showNextButton) R.string.tour_button_next else R.string.onboarding_direct_to_brochure_button_text)

        viewModel.pageContent.observe(
                viewLifecycleOwner, Observer { resource ->
            if (!this@SuggestedPublisherListFragment.isResumed || resource == null) {
                return@Observer
            }

            when (resource) {
                is Resource.LoadingResource -> showLoading()
                is Resource.LoadedResource -> {
                    val loadedEntry = resource.data
                    onLoadFinished(loadedEntry)
                }
                is Resource.ErrorResource -> {
                    //An error is shown as an empty list
                    onLoadFinished(SyteLor(emptyList()))
                }
            }
        })
        // This is the first load request; onResume asks again, so loadPageContent runs at least
        // twice on a fresh start.
        viewModel.loadPageContent()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Refreshes the list when a favorite change has been broadcast.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            suggestedListAdapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        // Unregistered before super so no broadcast reaches the receiver while paused; this pairs
        // with the registration in onResume.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(messageReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                messageReceiver,
                IntentFilter("FavoriteIntentServiceFinished")
        )
        // Any UninitializedPropertyAccessException from the load is swallowed, and the fragment
        // resumes without a reload.
        try {
            viewModel.loadPageContent()
        } catch (ex: UninitializedPropertyAccessException) {
            //Ignored if a lateinit property is not initialized yet.
        }
    }

    override fun onStop() {
        // Emptying the name set on stop means that after a restart the button is driven again only
        // by new clicks and loads.
        if (!retailersToTrack.isEmpty()) {
            retailersToTrack.clear()
        }
        super.onStop()
    }
}

/**
 * The row item of this version's adapter for a suggested retailer: its id, name, type and the two
 * logo sizes it carries.
 */
private fun SuggestedRetailer.toPublisherItem() = SuggestedPublisherItem(
    Publisher(PublisherId(id), AdImage.Static(icon_224x157, 224, 157), AdImage.Static(icon_448x314, 448, 314), publisherName, publisherType)
)
