/*
 * Renders LastPageHeaderState models as a single text view whose label is picked from the header's
 * SectionType. createViewHolder inflates the binding, and bindViewHolder stores the header in the
 * holder and then sets the text. getModelForViewHolder reads that stored header back, so it
 * returns null until the holder has been bound. The delegate only applies to models that pass
 * isForModel.
 */
package cydazo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.brochure.lastpage.LastPageState
import app.brochure.lastpage.LastPageState.LastPageHeaderState
import app.brochure.lastpage.LastPageState.SectionType
import app.databinding.TextViewBinding
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

class CategoryLabelDelegate : AdapterDelegate<LastPageState> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TextViewBinding.inflate(layoutInflater, parent, false)
        return CategoryLabelViewHolder(binding)
    }

    /**
     * Both casts throw ClassCastException if a holder or model from another delegate is passed, so
     * callers must pair this with isForModel.
     */
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: LastPageState,
        payloads: List<Any>
    ) {
        (viewHolder as CategoryLabelViewHolder).bindItem(model as LastPageHeaderState)
    }

    override fun isForModel(adapterModel: LastPageState): Boolean =
        adapterModel is LastPageHeaderState

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): LastPageState? {
        // A hard cast, so a holder created by another delegate throws instead of yielding null.
        return (viewHolder as CategoryLabelViewHolder).getItem()
    }

    class CategoryLabelViewHolder(
        private val binding: TextViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the last bound header so the delegate can map a holder back to its model.
         */
        private var item: LastPageHeaderState? = null

        fun getItem() = item

        fun bindItem(value: LastPageHeaderState?) {
            item = value
            // The local shadows the field; a null value clears the stored item but leaves the
            // previous label text on screen.
            val item = item ?: return
            binding.root.text = binding.root.context.getString(
                when (item.type) {
                    // The when is used as an expression without else, so it must cover every
                    // SectionType and a new type needs its own string here.
                    SectionType.Publisher -> R.string.brochure_view_lastpage_more_from_publisher
                    SectionType.Sector -> R.string.brochure_view_lastpage_similar_sector
                    SectionType.Popular -> R.string.brochure_view_lastpage_popular
                }
            )
        }
    }

}
