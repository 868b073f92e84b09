/*
 * Swipe-to-delete visuals for list rows: paints a colored background and a tinted delete icon in
 * the area uncovered as a row slides left or right. Dragging is disabled and only three holder
 * types may be swiped, while subclasses supply the swipe handling itself. Resources are resolved
 * once at construction and reused on every onChildDraw, which paints background and icon before
 * ItemTouchHelper moves the row.
 */
package offers.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resources.ColorRes
import offers.resources.DimenRes
import offers.resources.DrawableRes

/**
 * Drag flags are 0 and swipe flags are LEFT and RIGHT; onSwiped is left to subclasses.
 */
abstract class SwipeBackgroundCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT) {

    /**
     * Throws at construction if the drawable cannot be resolved.
     */
    private val deleteIcon: Drawable = ContextCompat.getDrawable(context, DrawableRes.deleteIcon)!!
    private val iconMargin: Int = context.resources.getDimensionPixelSize(DimenRes.swipeIconMargin)
    private val iconWidth = deleteIcon.intrinsicWidth
    private val iconHeight = deleteIcon.intrinsicHeight

    private val background = ColorDrawable()
    private val backgroundColor = ResourcesCompat
        .getColor(context.resources, ColorRes.swipeBackground, null)
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {

        // Holders of any other type get 0, so they cannot be swiped at all.
        return when (viewHolder) {
            is BookmarkDelegate.BookmarkViewHolder -> super.getMovementFlags(recyclerView, viewHolder)
            is OfferItemDelegate.OfferViewHolder -> super.getMovementFlags(recyclerView, viewHolder)
            is OfferCardDelegate.OfferCardViewHolder -> super.getMovementFlags(recyclerView, viewHolder)
            else -> 0
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {

        // Do not move items
        return false
    }

    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {

        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        val isCanceled = dX == 0f && !isCurrentlyActive

        // Draw background
        val left: Int
        val right: Int
        when {
            // Swiping left gives a negative dX, so the band runs inward from the right edge, e.g.
            // right 1080 and dX -200 give 880 to 1080; swiping right mirrors this from the left
            // edge.
            dX < 0 -> {
                left = itemView.right + dX.toInt()
                right = itemView.right
            }
            else -> {
                left = itemView.left
                right = itemView.left + dX.toInt()
            }
        }

        when {
            // A cancelled swipe (dX 0, no finger down) clears the band with the CLEAR-mode paint
            // instead and returns early without drawing the icon.
            isCanceled -> {
                drawClearRect(canvas, left.toFloat(), itemView.top.toFloat(), right.toFloat(),
                    itemView.bottom.toFloat())
                super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive)
                return
            }
            else -> {
                background.color = backgroundColor
                background.setBounds(left, itemView.top, right, itemView.bottom)
                background.draw(canvas)
            }
        }

        // Draw icon
        val top = itemView.top + (itemHeight - iconHeight) / 2
        // top centers the icon vertically, e.g. item height 200 and icon height 48 place it 76 px
        // below the row top.
        val bottom = top + iconHeight
        val iconLeft: Int
        val iconRight: Int
        // The icon sits at a fixed margin from the edge the row leaves and does not follow dX, so
        // the widening band gradually reveals it.
        when {
            dX < 0 -> {
                iconLeft = itemView.right - iconMargin - iconWidth
                iconRight = itemView.right - iconMargin
            }
            else -> {
                iconLeft = itemView.left + iconMargin
                iconRight = itemView.left + iconMargin + iconWidth
            }
        }

        // The tint is reapplied on every draw from the row's own context.
        DrawableCompat.setTint(deleteIcon, ContextCompat.getColor(viewHolder.itemView.context, ColorRes.swipeIconTint))
        deleteIcon.setBounds(iconLeft, top, iconRight, bottom)
        deleteIcon.draw(canvas)

        // Called last so the default implementation moves the row over the freshly painted
        // background.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun drawClearRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {

        canvas.drawRect(left, top, right, bottom, clearPaint)
    }
}
