/*
 * Provides the list delegate for SolveRioTitle rows. The adapter picks it through isForModel, and
 * createViewHolder inflates a plain text row. bindViewHolder then leaves that row as inflated.
 */
package brochure.ui

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure.offer.BrochureOffer
import app.brochure.offer.SolveRioTitle
import app.databinding.MaterialTextBinding
import com.google.android.material.textview.MaterialTextView

/**
 * Handles only SolveRioTitle rows. Every other BrochureOffer is left to other delegates.
 */
class BrochureAdapterDelegate : AdapterDelegate<BrochureOffer> {

    override fun isForModel(adapterModel: BrochureOffer): Boolean {
        return adapterModel is SolveRioTitle
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to the RecyclerView.
        val binding = MaterialTextBinding.inflate(layoutInflater, parent, false)
        // The binding's root is taken as a MaterialTextView, so the layout root must be one.
        return BrochureViewHolder(binding.root)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: BrochureOffer,
        payloads: List<Any>
    ) {
        // The title view has nothing to bind.
    }

    /**
     * This returns null for every holder, so no model is recovered from these rows.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): BrochureOffer? {
        return null
    }

    class BrochureViewHolder(view: MaterialTextView) : RecyclerView.ViewHolder(view)
}
