/*
 * Shows a publisher's square logo clipped to a circle with a ring drawn around it, whose paint
 * shows whether the story is unseen. Setting a story id marks it unseen and starts collecting a
 * seen flag from an injected use case in the view tree's lifecycle scope. Attaching restarts that
 * collection and detaching cancels it. Each measure pass recomputes the corner radius so the image
 * stays round inside the padding.
 */
package com.taltatia.feature.stories.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.brochure9.Publisher
import com.taltatia.images.view.TaltatiaImageView
import com.google.android.material.shape.CornerFamily
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.shelf.StoryStubsAvailableUseCase
import stories.R
import kotlin.math.min

internal class StoryBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TaltatiaImageView(context, attrs, defStyleAttr), KoinComponent {

    private var loadJob: Job? = null

    var storyId: String? = null
        set(value) {
            field = value
            // The ring shows the unseen paint until the flow reports for the new id.
            setUnseen(true)
            collectSeenState()
        }
    var publisher: Publisher? = null
        set(value) {
            field = value
            // A null publisher clears the image.
            image = value?.squareLogo
        }

    private val observeIsStorySeenUseCase: StoryStubsAvailableUseCase by inject()
    private var unseen = false

    private val strokeWidth = resources.getDimension(R.dimen.strokeWidth)
    /**
     * Padding includes the stroke so the image sits inside the ring.
     */
    private val padding = resources.getDimension(R.dimen.padding) + strokeWidth

    private val seenPaint = Paint().apply {
        color = ResourcesCompat.getColor(resources, R.color.seen, null)
        style = Paint.Style.STROKE
        strokeWidth = this@StoryBubbleView.strokeWidth
        isAntiAlias = true
    }

    private val unseenPaint = Paint().apply {
        color = ResourcesCompat.getColor(resources, R.color.unseen, null)
        style = Paint.Style.STROKE
        strokeWidth = this@StoryBubbleView.strokeWidth
        isAntiAlias = true
        // 76 of 255 makes the unseen ring about 30% opaque.
        alpha = 76
    }

    init {
        setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
    }

    private fun getMaxRadius(): Float {
        // Falls back to layout size before measurement; the result is the smaller side, which
        // callers halve.
        val width = measuredWidth.takeIf { it > 0 } ?: width
        val height = measuredHeight.takeIf { it > 0 } ?: height
        return min(width, height).toFloat()
    }

    private fun setUnseen(unseen: Boolean) {
        // if unseen is the same, we don't want to trigger drawing anything new
        if (this.unseen != unseen) {
            invalidate()
            this.unseen = unseen
        }
    }

    private fun collectSeenState() {
        // Cancels the previous collection so only the current id is observed; with no id nothing
        // runs.
        loadJob?.cancel()
        storyId?.let { id ->
            loadJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                observeIsStorySeenUseCase
                    .isStoryCached(id)
                    .collect { seen -> setUnseen(!seen) }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collectSeenState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        loadJob?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // For a 120 by 100 view with stroke 4, the ring is centred at 60,50 with radius 100/2 - 4
        // = 46.
        val width = measuredWidth.takeIf { it > 0 } ?: width
        val height = measuredHeight.takeIf { it > 0 } ?: height

        // When unseen is true the ring uses the translucent unseenPaint; otherwise it uses
        // seenPaint.
        canvas.drawCircle(
            width.toFloat() / 2f,
            height.toFloat() / 2f,
            getMaxRadius() / 2 - strokeWidth,
            if (unseen) unseenPaint else seenPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        updateShape()
    }

    private fun updateShape() {
        // With a 100 px smaller side and padding 12, the radius is 38, half the 76 px content
        // area, which makes the image a circle.
        val radius = getMaxRadius() / 2 - padding
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, radius)
            .build()
    }

    override fun clear() {
        super.clear()
        // Besides the base clear, drops the current drawable.
        setImageDrawable(null)
    }

    fun isUnseen(): Boolean = unseen

}
