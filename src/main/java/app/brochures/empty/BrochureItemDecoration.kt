/*
 * Adds equal left and right pixel insets to every RecyclerView item, plus a top inset only when
 * built with hasTopPadding.
 */
package app.brochures.empty

import designsystem.Dimens
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BrochureItemDecoration(
    context: Context,
    private val hasTopPadding: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Both dimensions are resolved once at construction and truncated to whole pixels by toInt.
     */
    private val horizontalPadding = context.resources.getDimension(Dimens.horizontalPadding).toInt()
    private val topPadding = context.resources.getDimension(Dimens.topPadding).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasTopPadding) {
            outRect.top = topPadding
        }

        outRect.right = horizontalPadding
        outRect.left = horizontalPadding
    }
}
