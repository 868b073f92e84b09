package app.onboarding

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] that draws dividers on a [numColumns] grid list.
 *
 * @property horizontalDivider [android.graphics.drawable.Drawable] used to create
 * dividers between columns in a grid list.
 * @property verticalDivider [android.graphics.drawable.Drawable] used to create
 * dividers between rows in a grid list.
 * @property numColumns number of columns in the grid list which the dividers are being
 * applied.
 */
class GridDividerDecoration(
  private val horizontalDivider: Drawable,
  private val verticalDivider: Drawable,
  private val numColumns: Int
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)

    // Every child outside the first column reserves room on its left for the column divider.
    if (parent.getChildAdapterPosition(view) % numColumns != 0) {
      outRect.left = horizontalDivider.intrinsicWidth
    }

    // Every row after the first reserves room on top for the row divider.
    if (parent.getChildAdapterPosition(view) >= numColumns) {
      outRect.top = verticalDivider.intrinsicHeight
    }
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    drawHorizontalDividers(canvas, parent)
    drawVerticalDividers(canvas, parent)
  }

  private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
    val childCount = parent.childCount
    // Uses laid-out child indices, not adapter positions. Example: 7 children in 3 columns gives
    // rowsCount 2 and additionalRowColumnsCount 1.
    val rowsCount = childCount / numColumns
    val additionalRowColumnsCount = childCount % numColumns
    (1 until numColumns).forEach { columnIndex ->

      // Index of the last child in this column
      val rightColumn = if (columnIndex < additionalRowColumnsCount) {
        // With 7 children and 3 columns, column 1 takes the else branch: (2 - 1) * 3 + 1 = 4, and
        // children 1 and 4 are that column.
        numColumns * rowsCount + columnIndex
      } else {
        (rowsCount - 1) * numColumns + columnIndex
      }

      val currentColumn = parent.getChildAt(columnIndex)
      val nextColumn = parent.getChildAt(rightColumn)

      if (currentColumn != null && nextColumn != null) {
        horizontalDivider.setBounds(
          currentColumn.left - horizontalDivider.intrinsicWidth,
          currentColumn.top,
          currentColumn.left,
          nextColumn.bottom
        )
      }
      horizontalDivider.draw(canvas)
    }
  }

  private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
    // Counts only full rows. With 7 children and 3 columns, rows is 2, and row 2 spans child 6 to
    // child 6.
    val rows = parent.childCount / numColumns

    (1..rows).forEach { rowIndex ->

      val endRow = if (rowIndex == rows) {
        parent.childCount - 1
      } else {
        numColumns * rowIndex + numColumns - 1
      }

      // This is the first child of row rowIndex. Its top edge is where the divider ends.
      val currentRow = parent.getChildAt(numColumns * rowIndex)
      val nextRow = parent.getChildAt(endRow)
      if (currentRow != null && nextRow != null) {
        verticalDivider.setBounds(
          currentRow.left,
          currentRow.top - verticalDivider.intrinsicHeight,
          nextRow.right,
          currentRow.top
        )
      }

      verticalDivider.draw(canvas)
    }
  }
}
