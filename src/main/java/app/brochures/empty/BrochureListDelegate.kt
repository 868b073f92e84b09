/*
 * Plugs brochure cards into a delegate-based list by forwarding view creation and binding to a
 * wrapped BrochureAdapter. isForModel accepts only GenericBrochureState. bindViewHolder casts its
 * model to that type without a check, so it relies on the list routing to it only models that
 * isForModel accepted.
 */
package app.brochures.empty

import analytics.ScreenName
import app.impression.ImpressionTracker
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brochure.list.BrochureAdapter
import image.ImageBinder
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener

class BrochureListDelegate(
    onImageClickListener: ImageBinder<GenericBrochure.GenericBrochureState>,
    onLocationClickListener: OnItemClickListener<GenericBrochure.GenericBrochureState>,
    impressionTracker: ImpressionTracker,
    featureName: ScreenName
) : AdapterDelegate<GenericBrochure> {

    /**
     * The lambda always returns the featureName captured at construction.
     */
    private val adapter =
        BrochureAdapter(onImageClickListener, onLocationClickListener, impressionTracker, { featureName })

    override fun createViewHolder(parent: ViewGroup) = adapter.createViewHolder(parent)

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: GenericBrochure, payloads: List<Any>) {
        adapter.bindViewHolder(viewHolder, model as GenericBrochure.GenericBrochureState, payloads)
    }

    /**
     * Returns null when the view holder is not a BrochureViewHolder.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): GenericBrochure? =
        (viewHolder as? BrochureAdapter.BrochureViewHolder<*>)?.item as GenericBrochure.GenericBrochureState?

    override fun isForModel(adapterModel: GenericBrochure) = adapterModel is GenericBrochure.GenericBrochureState
}
