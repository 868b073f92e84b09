/*
 * Shows experiment models in a RecyclerView with two row kinds: feature flags use the platform's
 * checked list item, and dynamic variables use a bound layout. getItemViewType picks the kind from
 * the model subclass, and onCreateViewHolder builds the matching holder. onBindViewHolder then
 * hands the model to a holder property whose setter redraws the row. Each holder's click handler
 * forwards its current model to `clickListener`. `setExperiments` replaces the whole list and
 * redraws every row.
 */
package com.taltatia.ab_test.debug.feature_flag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.ab_test.databinding.ItemDynamicVariableBinding
import com.taltatia.ab_test.debug.feature_flag.view.model.ExperimentModel
import com.taltatia.common.log.Hipster

internal class ExperimentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(experimentModel: ExperimentModel)
    }

    private companion object {
        const val TYPE_FEATURE_FLAG = 0
        const val TYPE_DYNAMIC_VARIABLE = 1
    }

    var clickListener: ItemClickListener? = null
    private val experiments = mutableListOf<ExperimentModel>()

    override fun getItemCount(): Int = experiments.size

    /**
     * An out-of-range position is logged and falls back to TYPE_FEATURE_FLAG instead of throwing.
     */
    override fun getItemViewType(position: Int): Int = runCatching {
        when (experiments[position]) {
            is ExperimentModel.FeatureFlagModel -> TYPE_FEATURE_FLAG
            is ExperimentModel.DynamicVariableModel -> TYPE_DYNAMIC_VARIABLE
        }
    }.onFailure {
        Hipster.e(it, "Could not find item at position $position")
    }.getOrDefault(TYPE_FEATURE_FLAG)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the holder's class does not match the item's kind, the row is left unbound rather
        // than failing a cast.
        when (val item = experiments[position]) {
            is ExperimentModel.FeatureFlagModel ->
                if (holder is FeatureFlagViewHolder) {
                    holder.featureFlagModel = item
                }
            is ExperimentModel.DynamicVariableModel ->
                if (holder is DynamicVariableViewHolder) {
                    holder.dynamicVariableModel = item
                }
        }
    }

    /**
     * Any viewType other than TYPE_DYNAMIC_VARIABLE, including the fallback from getItemViewType,
     * yields a FeatureFlagViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_DYNAMIC_VARIABLE ->
                DynamicVariableViewHolder(
                    binding = ItemDynamicVariableBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            else -> FeatureFlagViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(
                    android.R.layout.simple_list_item_checked,
                    parent,
                    false
                )
            )
        }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * have no effect until this is called again.
     */
    fun setExperiments(list: List<ExperimentModel>) {
        experiments.clear()
        experiments.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Declared inner so its click handler can reach the adapter's `clickListener`.
     */
    inner class FeatureFlagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * text1 is the CheckedTextView inside simple_list_item_checked, looked up once on first
         * use.
         */
        private val checkedTextView: CheckedTextView by lazy {
            itemView.findViewById(android.R.id.text1)
        }

        var featureFlagModel: ExperimentModel.FeatureFlagModel? = null
            set(value) {
                field = value
                // A null model clears the row: empty text and unchecked.
                checkedTextView.text = value?.featureFlag?.flagName ?: ""
                checkedTextView.isChecked = value?.enabled ?: false
            }

        init {
            // The model is read when the click happens, so a recycled holder reports its latest
            // item. Nothing happens if no model or no listener is set.
            itemView.setOnClickListener { featureFlagModel?.let { clickListener?.onItemClick(it) } }
        }
    }

    inner class DynamicVariableViewHolder(private val binding: ItemDynamicVariableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var dynamicVariableModel: ExperimentModel.DynamicVariableModel? = null
            set(value) {
                field = value
                binding.abSwitchExperiment.text = value?.abTest?.variableName ?: ""
                binding.abSwitchValue.text = value?.value ?: ""
                // The override switch mirrors `enabled`, while the value text shows an empty
                // string when the value is null.
                binding.abSwitchOverride.isChecked = value?.enabled ?: false
            }

        init {
            itemView.setOnClickListener { dynamicVariableModel?.let { clickListener?.onItemClick(it) } }
        }
    }
}
