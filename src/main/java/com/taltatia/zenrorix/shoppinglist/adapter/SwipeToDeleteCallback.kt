/*
 * Lets the user swipe bookmark, text and offer rows left or right, and paints a colored background
 * with a delete icon under the moving row. The constructor resolves the icon, its margin and the
 * color once. getMovementFlags limits swiping to those three holder types. onChildDraw redraws the
 * revealed strip on each frame, then hands the row's translation to ItemTouchHelper. Handling a
 * finished swipe is left to subclasses through onSwiped.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import fr.taltatia.android.R

/**
 * Passes zero drag directions and both horizontal swipe directions, so rows can be swiped but not
 * dragged.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    private val deleteIcon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_delete_white_24dp)!!
    private val deleteIconMargin = context.resources.getDimensionPixelSize(R.dimen.swipe_to_delete_icon_margin)
    private val intrinsicWidth = deleteIcon.intrinsicWidth
    private val intrinsicHeight = deleteIcon.intrinsicHeight
    private val background = ColorDrawable()
    private val backgroundColor = ResourcesCompat.getColor(context.resources, com.taltatia.styles.R.color.swipe_to_delete_background_color, null)
    /**
     * Drawing with CLEAR mode erases pixels; it is used to wipe the strip when a swipe is
     * canceled.
     */
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    private fun clearCanvas(c: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        c.drawRect(left, top, right, bottom, clearPaint)
    }

    /**
     * Returning false means no row is ever moved.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val isSwipeable = when (viewHolder) {
            is BookmarkItemAdapterDelegate.ViewHolder -> true
            is TextItemAdapterDelegate.ViewHolder -> true
            is OfferItemAdapterDelegate.ViewHolder -> true
            else -> false
        }
        // Any other holder gets 0 flags and cannot be swiped at all.
        return if (isSwipeable) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            0
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // True once the row is back at rest after being released; the strip is then cleared
        // instead of painted.
        val isCanceled = dX == 0f && !isCurrentlyActive

        // The strip covers only the uncovered area. With right = 1080 and dX = -200 it spans 880
        // to 1080. A right swipe of 200 from left = 0 spans 0 to 200.
        val (left, right) = if (dX < 0) {
            Pair(itemView.right + dX.toInt(), itemView.right)
        } else {
            Pair(itemView.left, itemView.left + dX.toInt())
        }

        if (isCanceled) {
            clearCanvas(c, left.toFloat(), itemView.top.toFloat(), right.toFloat(), itemView.bottom.toFloat())
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        background.color = backgroundColor
        background.setBounds(left, itemView.top, right, itemView.bottom)
        background.draw(c)

        // Centers the icon vertically: a 120 px row with a 24 px icon puts the icon's top 48 px
        // below the row's top.
        val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        val deleteIconBottom = deleteIconTop + intrinsicHeight
        // Places the icon deleteIconMargin in from the edge being uncovered, so it stays fixed
        // while the strip widens.
        val (deleteIconLeft, deleteIconRight) = if (dX < 0) {
            Pair(itemView.right - deleteIconMargin - intrinsicWidth, itemView.right - deleteIconMargin)
        } else {
            Pair(itemView.left + deleteIconMargin, itemView.left + deleteIconMargin + intrinsicWidth)
        }
        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        deleteIcon.draw(c)

        // Called after painting, so ItemTouchHelper still moves the row by dX on top of the
        // background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
