/*
 * Shows a full-height bottom sheet whose list is driven by InformationCenterViewModel:
 * contentsFlow replaces the list items and selectedIndexFlow moves the section slider. Taps on the
 * slider go back to the view model through selectIndex, so the selected index makes a round trip
 * through its flow before the slider changes. The retry callback shared by two delegates opens
 * contact support with the view model's formatted title. newInstance builds the sheet with its
 * content ids in the arguments.
 */
package app.ui.state

import app.databinding.FragmentInfoCenterBinding
import app.ui.adapters.DetailInfoAdapter
import app.ui.adapters.InfoDelegate
import app.ui.adapters.PlaceholderDelegate
import app.ui.adapters.RankingCriteriaDelegate
import app.ui.adapters.ReportActionDelegate
import app.ui.adapters.ReportDelegate
import app.ui.adapters.SectionAdapter
import app.ui.compose.BottomSheetFragment
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import app.screen2.ComposeScreen
import support.zendesk.SupportNavigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltatia.navigation.Navigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Displays DSA relevant information in a bottom sheet.
 */
class InfoCenterBottomSheet : BottomSheetFragment(), ComposeScreen {

    override val component = dialog("dsa_information_center")
    /**
     * Inflated on first access, which happens in onCreateView, so the same view hierarchy backs
     * binding.root for the whole fragment.
     */
    private val binding by lazy { FragmentInfoCenterBinding.inflate(layoutInflater) }
    private val viewModel: InformationCenterViewModel by viewModel()
    private val navigator: Navigator by inject()
    private val repository: SupportNavigator by inject()
    private var loadJob: Job? = null

    /**
     * One instance is both an adapter delegate and the target of selectedIndexFlow, so selection
     * updates reach the sections row the list shows.
     */
    private val slider = SectionAdapter { index -> viewModel.selectIndex(index) }

    /**
     * Passed to both report delegates, and every call ends in reloadItems.
     */
    private val onRetry = {
        reloadItems()
    }

    /**
     * Lazy because the delegates need the injected navigator, which is read when onViewCreated
     * first touches this adapter.
     */
    private val listAdapter by lazy {
        DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                arrayOf(
                    slider,
                    DetailInfoAdapter(),
                    InfoDelegate(),
                    RankingCriteriaDelegate(navigator),
                    ReportActionDelegate(onRetry),
                    ReportDelegate(onRetry),
                    PlaceholderDelegate(),
                )
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            viewModel.contentsFlow.collect {
                listAdapter.submitList(it)
            }
        }

        lifecycleScope.launch {
            viewModel.selectedIndexFlow.collect {
                slider.selectIndex(it)
            }
        }

        binding.closeButton.setOnClickListener {
            onCloseClick()
        }

        with(binding.recyclerView) {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(context))
        }

        resizeToScreenHeight()
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun reloadItems() {
        // Cancelling first means repeated retry taps leave at most one support request running,
        // and the newest call wins.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            repository.contactSupport(
                binding.root.context,
                viewModel.formatTitle(),
            )
        }
    }

    private fun resizeToScreenHeight() {
        binding.root.layoutParams = binding.root.layoutParams.apply {
            // For a display 2000 px tall this gives 1900 px, which leaves a strip of the screen
            // uncovered by the sheet.
            height = (resources.displayMetrics.heightPixels * 0.95F).toInt()
        }
    }

    companion object {
        private const val PARAM_CONTENT_IDS = "PARAM_CONTENT_IDS"
        private const val PARAM_FIRST_COMPLETELY_VISIBLE_ITEM = "PARAM_FIRST_COMPLETELY_VISIBLE_ITEM"

        fun newInstance(
            contentIds: List<String>,
            firstCompletelyVisibleItem: String = ""
        ): InfoCenterBottomSheet = InfoCenterBottomSheet().also {
            // Both values go into the fragment arguments under the companion keys, so they survive
            // the fragment being recreated.
            it.arguments = bundleOf(
                PARAM_CONTENT_IDS to contentIds,
                PARAM_FIRST_COMPLETELY_VISIBLE_ITEM to firstCompletelyVisibleItem
            )
        }
    }
}
