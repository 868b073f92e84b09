/*
 * Shows LastPageBrochureState models of a last-page list as brochure cards by handing all view
 * work to a wrapped BrochureAdapter. The delegate gives that adapter the click binder, the
 * impression tracker, a callback that only writes a log line, and a supplier that always returns
 * the same screen name.
 */
package cydazo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.ScreenName
import app.brochure.lastpage.LastPageState
import app.brochure.lastpage.LastPageState.LastPageBrochureState
import app.impression.ImpressionTracker
import brochure.list.BrochureAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import image.ImageBinder
import app.logging.Logger

class BrochureImageDelegate(
    onImageClickListener: ImageBinder<LastPageBrochureState>,
    impressionTracker: ImpressionTracker,
) : AdapterDelegate<LastPageState> {

    private val adapter = BrochureAdapter<LastPageBrochureState>(
        onImageClickListener,
        ::logMissingLocationButton,
        impressionTracker,
        ::brochureLastPageType
    )

    private fun logMissingLocationButton(it: LastPageBrochureState) {
        Logger.log("This brochures don't have location button.")
    }

    private fun brochureLastPageType(): ScreenName {
        return ScreenName.QuameBexLastPage
    }

    override fun createViewHolder(parent: ViewGroup) = adapter.createViewHolder(parent)

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: LastPageState,
        payloads: List<Any>
    ) {
        // The cast relies on isForModel having accepted this model; any other LastPageState
        // subtype reaching here throws ClassCastException.
        adapter.bindViewHolder(viewHolder, model as LastPageBrochureState, payloads)
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): LastPageState? {
        // as? returns null for holders built by other delegates; the type argument is erased, so
        // only the holder class is checked at runtime.
        return (viewHolder as? BrochureAdapter.BrochureViewHolder<LastPageBrochureState>)?.item
    }

    override fun isForModel(adapterModel: LastPageState): Boolean {
        return adapterModel is LastPageBrochureState
    }
}
