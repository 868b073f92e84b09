/*
 * Shows a form for reporting wrong store data. onCreate reads ReportWrongDataParams from the
 * navigator and asks the view model to load that store. If no params are found, it returns early
 * and nothing is loaded. onCreateView inflates the binding, starts collecting view-model state
 * into the title and store fields, fills the reason spinner and wires both buttons. Report sends
 * the chosen reason and the comment to the view model, and Cancel dismisses. The binding is
 * cleared in onDestroyView, so any state that arrives after that no longer updates the views.
 */
package app.wrongdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import app.brochure9.getBaseUrl
import app.storefinder2.BrochurePageListener
import app.storefinder2.ImageDto
import app.ui.compose.KoinActivity
import app.ui.setDebouncedClickListener
import databinding.WrongDataDialogBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import params.ReportWrongDataParams
import pelvavia.ReportWrongDataViewModel

class WrongDataDialogFragment : KoinActivity() {
    private val viewModel: ReportWrongDataViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: WrongDataDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without params the view model never receives loadStore, so its state stays at whatever
        // it starts with.
        val params = navigator().getParams<ReportWrongDataParams>() ?: return
        viewModel.loadStore(params)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local shadows the field, and the click lambdas capture it rather than the nullable
        // field.
        val binding = WrongDataDialogBinding.inflate(inflater).also { this.binding = it }

        observeState()

        requireActivity().also {
            // The same item layout is used for both the closed spinner and its dropdown rows.
            ArrayAdapter.createFromResource(it, ImageDto.wrong_data_reasons, BrochurePageListener.spinner_item)
                .also { adapter -> adapter.setDropDownViewResource(BrochurePageListener.spinner_item) }
                .also { adapter -> binding.spinner.adapter = adapter }
        }

        binding.wrongDataDialogButtonsCancel.setDebouncedClickListener { onCancelClick(it) }
        binding.wrongDataDialogButtonsReport.setDebouncedClickListener { onReportClick(binding, it) }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observeState() {
        val stateFlow = viewModel.state
        // The scope belongs to the view, so collection ends with onDestroyView and a recreated
        // view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            stateFlow.collect { state ->
                dialog?.setTitle(state.title)
                binding?.also {
                    it.storeNameText.text = state.storeName
                    // Only show the logo when it has a usable base URL
                    it.logoImage.setImage(state.logo.takeIf { logo -> !logo.getBaseUrl().isNullOrBlank() })
                    it.addressText.text = state.address
                    it.openingHoursText.text = state.openingHours
                    it.phoneText.text = state.phone
                }
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The category is the displayed text of the selected reason, and this path does not dismiss
     * the form.
     */
    private fun onReportClick(binding: WrongDataDialogBinding, view: View) {
        viewModel.sendReport(
            category = binding.spinner.selectedItem.toString(),
            comment = binding.commentInput.text.toString(),
        )
    }
}
