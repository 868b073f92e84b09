/*
 * Adds pinch zoom to a vertical RecyclerView by pairing it with a gestures-library
 * GestureController. Each touch goes to the controller first and is then rescaled into unzoomed
 * coordinates, so the RecyclerView keeps scrolling as usual. Controller state changes become
 * zoomMatrix, with the vertical translation dropped. Drawing, touch mapping and dirty-rect
 * invalidation all use zoomMatrix, so they agree on where children appear. Measuring feeds the
 * controller the first child's size as the image, the width with unbounded height as the movement
 * area, and the padded size as the viewport.
 */
package com.taltatia.zenrorix.quamebex.widget.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.quamebex.widget.resetIfScaledDown
import com.alexvasilkov.gestures.internal.DebugOverlay as DebugDrawer
import com.alexvasilkov.gestures.internal.GestureDebug as DebugFlags
import com.alexvasilkov.gestures.animation.ViewPositionAnimator
import com.alexvasilkov.gestures.GestureController as DefaultZoomController
import com.alexvasilkov.gestures.State as MatrixTarget
import com.alexvasilkov.gestures.Settings as ZoomConfig
import com.alexvasilkov.gestures.GestureController as ZoomController
import com.alexvasilkov.gestures.views.interfaces.AnimatorView as PositionAnimatable
import com.alexvasilkov.gestures.views.interfaces.GestureView as ZoomableView
import kotlin.math.roundToInt

class ZoomableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr), ZoomableView, PositionAnimatable {

    /**
     * Declared before the init block, so its settings are ready there; property initializers and
     * init blocks run in declaration order.
     */
    private val controller: ZoomController = DefaultZoomController(this)
    override fun getController(): ZoomController = controller
    /**
     * Created only on the first getPositionAnimator call.
     */
    private val viewPositionAnimator by lazy { ViewPositionAnimator(this) }
    override fun getPositionAnimator(): ViewPositionAnimator = viewPositionAnimator

    /**
     * Identity until the controller reports a state, so drawing and touch mapping pass through
     * unchanged at first.
     */
    private val zoomMatrix = Matrix()
    /**
     * Scratch rectangle reused by every mapDirtyRect call.
     */
    private val mappedRect = RectF()
    /**
     * The event object last passed to dispatchTouchEvent; requestDisallowInterceptTouchEvent
     * copies it into a cancel.
     */
    private var lastTouchEvent: MotionEvent? = null
    /**
     * -1 means no pointer is tracked; trackPointer maintains it.
     */
    private var activePointerId = -1

    init {
        val config = controller.settings
        config.initFromAttributes(context, attrs)
        config.setFitMethod(ZoomConfig.Fit.INSIDE)
        // This second call replaces the first, so HORIZONTAL is the fit method in effect.
        config.setFitMethod(ZoomConfig.Fit.HORIZONTAL)
        // Both callbacks pass isFromTouch=false, so every controller-driven change or reset also
        // redraws.
        controller.addOnStateChangeListener(object : ZoomController.OnStateChangeListener {
            override fun onStateChanged(newState: MatrixTarget) {
                applyStateToMatrix(newState, false)
            }

            override fun onStateReset(oldState: MatrixTarget, state: MatrixTarget) {
                applyStateToMatrix(state, false)
            }
        })
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        val layoutManager = layout as? LinearLayoutManager
        // super has already stored the layout when this check runs; a null, non-linear or
        // horizontal manager throws IllegalArgumentException.
        require(layoutManager != null && layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            "Currently only vertical orientation is supported"
        }
    }

    /**
     * Maps the given [rect] through [matrix] in place.
     */
    private fun mapDirtyRect(rect: Rect, matrix: Matrix) {
        // With a scale of 2 and no translation, dirty (10,10,20,20) becomes (20,20,40,40);
        // fractional edges are rounded to the nearest pixel.
        mappedRect.set(
            rect.left.toFloat(), rect.top.toFloat(),
            rect.right.toFloat(), rect.bottom.toFloat()
        )
        matrix.mapRect(mappedRect)
        rect.set(
            mappedRect.left.roundToInt(), mappedRect.top.roundToInt(),
            mappedRect.right.roundToInt(), mappedRect.bottom.roundToInt()
        )
    }

    private fun applyStateToMatrix(state: MatrixTarget, isFromTouch: Boolean = true) {
        // When resetIfScaledDown returns true, zoomMatrix keeps its previous values and nothing is
        // invalidated.
        if (state.resetIfScaledDown()) return

        state.get(zoomMatrix)
        val data = FloatArray(9)
        zoomMatrix.getValues(data)
        // Reset the vertical translation, scrolling is handled by the RecyclerView itself.
        data[Matrix.MTRANS_Y] = 0f
        zoomMatrix.setValues(data)

        // Touch-driven updates skip invalidate here; only the state listener requests a redraw.
        if (!isFromTouch) {
            invalidate()
        }
    }

    /**
     * Transforms the given [event] into the unzoomed coordinate system.
     */
    private fun transformEvent(event: MotionEvent): MotionEvent {
        // Inverts x' = scale·x + transX: with scale 2 and transX -100, a touch at (300,400) maps
        // to (200,200). The event is changed in place and the same object is returned. The Y scale
        // is used for both axes.
        val data = FloatArray(9)
        zoomMatrix.getValues(data)
        val scale = data[Matrix.MSCALE_Y]
        val offsetX = data[Matrix.MTRANS_X] / scale
        event.setLocation(event.x / scale - offsetX, event.y / scale)
        // Runs after relocation, so any synthetic down carries unzoomed coordinates.
        trackPointer(event)
        return event
    }

    /**
     * A child with [ViewGroup.LayoutParams.WRAP_CONTENT] gets an unspecified measure spec of the
     * parent's size, because the child wraps its content and the scale is applied afterwards.
     * Other dimensions are resolved as usual.
     */
    private fun resolveChildMeasureSpec(
        spec: Int, padding: Int, childDimension: Int
    ): Int = when (childDimension) {
        // For WRAP_CONTENT, padding and margins are ignored: an EXACTLY 1080 parent spec yields
        // UNSPECIFIED 1080.
        ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.UNSPECIFIED)
        else -> getChildMeasureSpec(spec, padding, childDimension)
    }

    /**
     * Tracks the active pointer id and restarts the touch handling when a move event
     * belongs to another pointer.
     */
    private fun trackPointer(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> activePointerId = event.getPointerId(0)
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting any other pointer keeps the tracked one.
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                }
            }
            MotionEvent.ACTION_UP -> {
                if (activePointerId != -1) {
                    activePointerId = -1
                }
            }
            MotionEvent.ACTION_CANCEL -> activePointerId = -1
            MotionEvent.ACTION_MOVE -> {
                // A move has action index 0, so this is the first pointer's id.
                val pointerId = event.getPointerId(event.actionIndex)
                // When a move event didn't start with a down event of this pointer, we simulate
                // an ACTION_DOWN event to reset the touch state of the RecyclerView.
                if (activePointerId == -1 || activePointerId != pointerId) {
                    // The copy goes straight to super.onTouchEvent and is recycled afterwards.
                    // activePointerId is updated first, so later moves of the same pointer pass
                    // without another synthetic down.
                    val cancel = MotionEvent.obtain(event)
                    cancel.action = MotionEvent.ACTION_DOWN
                    activePointerId = pointerId
                    super.onTouchEvent(cancel)
                    cancel.recycle()
                }
            }
        }
    }

    /**
     * The controller has already seen every pointer in dispatchTouchEvent; only first-pointer
     * events reach the RecyclerView.
     */
    private fun dispatchZoomTouch(event: MotionEvent): Boolean {
        // Events of additional pointers are consumed here.
        if (event.actionIndex > 0) return true

        val state = controller.state
        // At or below minimum zoom, the state is refreshed and pushed into zoomMatrix on each
        // event, without invalidating.
        if (state.zoom <= controller.settings.minZoom || event.pointerCount <= 0) {
            controller.updateState()
            applyStateToMatrix(controller.state)
        }

        // transformEvent mutates the caller's event before the RecyclerView handles it.
        return super.dispatchTouchEvent(transformEvent(event))
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Only children are drawn through zoomMatrix; restore runs before the debug overlay, so
        // the overlay is drawn unscaled.
        canvas.concat(zoomMatrix)
        super.dispatchDraw(canvas)
        canvas.restore()

        if (DebugFlags.isDrawDebugOverlay()) {
            DebugDrawer.drawDebug(this, canvas)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        lastTouchEvent = event
        controller.onTouch(this, event)
        return dispatchZoomTouch(event)
    }

    @Deprecated("Deprecated in Java")
    override fun invalidateChildInParent(location: IntArray, dirty: Rect): ViewParent? {
        // The dirty rect is mapped in place, so the invalidated area matches where the zoomed
        // child is drawn.
        mapDirtyRect(dirty, zoomMatrix)
        return super.invalidateChildInParent(location, dirty)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Prevent multitouch events from being dispatched to children
        return if (event.actionIndex == 0) super.onInterceptTouchEvent(event) else true
    }

    override fun measureChildWithMargins(
        child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        // RecyclerView.LayoutParams extends MarginLayoutParams, so children laid out by
        // RecyclerView pass this cast.
        val lp = child.layoutParams as MarginLayoutParams
        val horizontalPadding = paddingStart + paddingEnd + lp.leftMargin + lp.rightMargin + widthUsed
        val verticalPadding = paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed

        child.measure(
            resolveChildMeasureSpec(parentWidthMeasureSpec, horizontalPadding, lp.width),
            resolveChildMeasureSpec(parentHeightMeasureSpec, verticalPadding, lp.height)
        )
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)

        // Pass a cancel event based on the last touch event to the controller.
        if (disallowIntercept) {
            // super runs first; the controller then receives the gesture as cancelled.
            val cancel = MotionEvent.obtain(lastTouchEvent)
            cancel.action = MotionEvent.ACTION_CANCEL
            controller.onInterceptTouch(this, cancel)
            cancel.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Use the innerview to calculate the viewport.
        val view = if (childCount == 0) null else getChildAt(0)
        // Without children, the controller settings are left as they were. The movement area uses
        // the view's width and an effectively unbounded height.
        if (view != null) {
            controller.settings.setImage(
                view.measuredWidth, view.measuredHeight
            )
            val width = measuredWidth
            controller.settings.setMovementArea(width, Int.MAX_VALUE)
            controller.updateState()
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // A 1080x1920 view with 16px padding on every side gives a 1048x1888 viewport.
        controller.settings.setViewport(
            width - paddingStart - paddingEnd,
            height - paddingTop - paddingBottom
        )
        controller.updateState()
    }
}
