/*
 * Creates and binds the view holder for the similar-brochures list. Every holder gets the same
 * constructor settings and one shared main-thread coroutine scope. bindViewHolder attaches the
 * optional scroll-finished listener, then starts loading for the current brochure and passes along
 * whatever nextBrochure is set at that moment. setNextBrochure has to run before bindViewHolder
 * for the reference to reach the load. cancelScope stops every collection job the holders started
 * from the shared scope.
 */
package brochure.similar

import app.R
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.brochure.model.BrochureViewModel
import app.impression.ImpressionTracker
import brochure.BrochureReference
import com.taltatia.zenrorix.quamebex.widget.BrochureView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

internal class SimilarBrochureFactory(
    private val brochure: BrochureViewModel,
    private val viewModel: SimilarBrochuresViewModel,
    private val impressionTracker: ImpressionTracker,
    private val resultLauncher: ActivityResultLauncher<Intent>,
    private val isVerticalLayout: Boolean,
    private val onNextBrochureWithInfiniteScrollVariantBListener: BrochureView.ScrollFinishedListener?,
    private val hasInfiniteScroll: Boolean,
) {
    /**
     * MainScope runs on the main dispatcher, and every holder launches its result collection here,
     * so one cancel stops them all.
     */
    private val scope = MainScope()
    private var nextBrochure: BrochureReference? = null

    fun createViewHolder(parent: ViewGroup): SimilarBrochureViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.quamebex_similaroffer_view, parent, false)
        return SimilarBrochureViewHolder(
            scope,
            viewModel,
            impressionTracker,
            resultLauncher,
            isVerticalLayout,
            view,
            hasInfiniteScroll,
        )
    }

    fun bindViewHolder(viewHolder: SimilarBrochureViewHolder) {
        onNextBrochureWithInfiniteScrollVariantBListener?.let {
            viewHolder.setListener(it)
        }
        viewHolder.bind(brochure, nextBrochure, hasInfiniteScroll)
    }

    fun cancelScope() {
        // After this, any coroutine a later bind launches is cancelled at once, so the bound lists
        // stop receiving results.
        scope.cancel()
    }

    fun setNextBrochure(brochureReference: BrochureReference) {
        nextBrochure = brochureReference
    }
}
