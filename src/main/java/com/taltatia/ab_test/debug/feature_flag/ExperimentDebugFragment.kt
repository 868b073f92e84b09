/*
 * Shows experiments in a divided vertical list and routes user input back to the view model. The
 * experiments LiveData feeds the adapter, and viewActions opens either an edit dialog or an error
 * toast. The adapter reports clicks to the view model, which is its click listener. The view is
 * inflated in onCreateView, the list is wired in onViewCreated, and observers are attached in
 * onActivityCreated.
 */
package com.taltatia.ab_test.debug.feature_flag

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltatia.ab_test.databinding.FragmentExperimentDebugBinding
import com.taltatia.ab_test.debug.feature_flag.view.model.ViewAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExperimentDebugFragment : Fragment() {
    private val experimentDebugViewModel: ExperimentDebugViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives each view, and onViewCreated attaches it
     * to the new RecyclerView.
     */
    private val featureFlagAdapter = ExperimentsAdapter()

    /**
     * Set in onCreateView, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExperimentDebugBinding

    private fun showEditDynamicVariableDialog(action: ViewAction.ShowEditDynamicVariableDialog) {
        val input = EditText(requireActivity())
        input.hint = action.hint
        input.setText(action.value)
        // OK sends the typed text for the action's test to the view model, while cancel closes the
        // dialog with no change.
        AlertDialog.Builder(activity)
            .setTitle(action.name)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                experimentDebugViewModel.updateDynamicVariable(action.abTest, input.text.toString())
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicate callbacks.
        experimentDebugViewModel.experiments.observe(viewLifecycleOwner) { featureFlagAdapter.setExperiments(it) }
        experimentDebugViewModel.viewActions.observe(viewLifecycleOwner) {
            when (it) {
                is ViewAction.ShowEditDynamicVariableDialog -> showEditDynamicVariableDialog(it)
                is ViewAction.ShowError -> Toast.makeText(requireContext(), it.text, Toast.LENGTH_LONG).show()
            }
        }

        // This assignment compiles only because the view model implements the adapter's click
        // listener type.
        featureFlagAdapter.clickListener = experimentDebugViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExperimentDebugBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, layoutManager.orientation))
        recyclerView.adapter = featureFlagAdapter
    }

    companion object {
        fun newInstance(): ExperimentDebugFragment {
            return ExperimentDebugFragment()
        }
    }
}
