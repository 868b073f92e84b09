/*
 * Adds a fixed gap to the right of every RecyclerView item that has an adapter position.
 */
package app.brochure.premium

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps a zero offset from this decoration.
        if (position == RecyclerView.NO_POSITION) return

        outRect.right = spacing
    }
}
