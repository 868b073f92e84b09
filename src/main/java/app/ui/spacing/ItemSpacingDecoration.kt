package app.ui.spacing

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * this decoration adds horizontal ([RecyclerView.HORIZONTAL]) spacing in between items
 * optionally it will add spacing of [startSpacing] at the start of the list and [endSpacing] at the end of the list
 */
class ItemSpacingDecoration(
    private val itemSpacing: Float,
    private val startSpacing: Float = 0F,
    private val endSpacing: Float = startSpacing,
) : RecyclerView.ItemDecoration() {

    /**
     * Read once per instance, so a later locale change does not affect this decoration.
     */
    private val isRtl = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val currentHolder = parent.getChildViewHolder(view)

        // Each side gets half the gap, so neighbours add up to itemSpacing: 10F gives 5 + 5. toInt
        // truncates: 5F gives 2 + 2.
        outRect.left = (this.itemSpacing / 2F).toInt()
        outRect.right = (this.itemSpacing / 2F).toInt()

        val isFirstItem = currentHolder.bindingAdapterPosition == 0
        val isLastItem = (parent.adapter?.itemCount ?: 0) - 1 == currentHolder.bindingAdapterPosition

        // A single item is both first and last and gets start and end spacing. In RTL the start
        // edge is outRect.right.
        if (isFirstItem) {
            if (isRtl) {
                outRect.right = startSpacing.toInt()
            } else {
                outRect.left = startSpacing.toInt()
            }
        }
        if (isLastItem) {
            if (isRtl) {
                outRect.left = endSpacing.toInt()
            } else {
                outRect.right = endSpacing.toInt()
            }
        }
    }
}
