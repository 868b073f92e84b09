/*
 * Hosts a story player: one horizontal progress bar per snippet, a round publisher logo with a
 * title, and a call-to-action button, all built in code on a ConstraintLayout. Assigning `story`
 * rebuilds the bars and jumps to the first unseen snippet through `goToPage`, which then hands the
 * snippet to the subclass through `onSnippetChanged`. Subclasses drive playback by writing
 * `currentProgress`; the first non-zero value on a page emits a Started event, and `nextSnippet`
 * either advances or emits Finished. Taps on the left or right third move between snippets, while
 * holding pauses playback and, after one second, reports a tap.
 */
package com.taltatia.feature.stories.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.util.ButtonTestUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.CornerFamily
import com.google.android.material.textview.MaterialTextView
import kotlin.math.roundToInt
import app.logging.Logger
import androidx.core.performance.DefaultDevicePerformance
import androidx.core.performance.DevicePerformance
import app.brochure9.PublisherId
import app.story.model.Story
import app.story.model.StorySnippet
import stories5.Color
import stories5.Dimen
import stories5.Drawable
import stories5.Id
import stories5.Style
import app.ui.setDebouncedClickListener

@SuppressLint("ClickableViewAccessibility")
abstract class StoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared across all instances and incremented once per construction, so each view gets a
         * distinct number for its log lines.
         */
        private var instanceCounter = 1
    }

    /**
     * Receivers of call-to-action clicks; being a set, adding the same lambda instance twice keeps
     * one entry.
     */
    private val listeners = mutableSetOf<(Story, StorySnippet) -> Unit>()

    private val progressBars = mutableListOf<ProgressBar>()

    private val delayCalculator: DevicePerformance = DefaultDevicePerformance()

    private val topGuideline: Guideline

    private val barTopGuideline: Guideline

    private val startGuideline: Guideline

    private val endGuideline: Guideline

    private val imageView: TaltatiaImageView

    private val titleView: MaterialTextView

    private val ctaButton: MaterialButton

    private val sideMargin = context.resources.getDimension(Dimen.sideMargin).toInt()

    private val segmentSpacing = context.resources.getDimension(Dimen.segmentSpacing).toInt()

    private val topOffset = context.resources.getDimension(Dimen.topOffset).times(2).toInt()

    /**
     * Null when there is no story or `currentPage` is not a valid snippet index.
     */
    val currentSnippet: StorySnippet?
        get() = story?.snippets?.getOrNull(currentPage)

    private var onStoryFinished: ((Story) -> Unit)? = null

    private var onPlaybackEvent: ((PlaybackEvent) -> Unit)? = null

    private var onSnippetAction: ((Story, StorySnippet, SnippetDirection) -> Unit)? = null

    private var onSnippetTap: ((Story, StorySnippet) -> Unit)? = null

    /**
     * Taken from the shared counter before it is incremented, so the first view is #1, the next
     * #2.
     */
    private val instanceId = instanceCounter++

    var story: Story? = null
        set(value) {
            // Reassigning an equal story skips the hook and the rebuild, but the tag below is
            // still refreshed.
            if (field != value) {
                field = value
                field?.let {
                    onStoryChanged(it)
                }
                // Runs after `onStoryChanged`, so the subclass sees the new story before bars,
                // header and page are reset; on null only the rebuild runs.
                rebuildProgressBars()
            }
            setTag(field?.id?.stringId)
        }

    private val mediaPerformanceClass by lazy {
        delayCalculator.mediaPerformanceClass
    }

    /**
     * Read lazily so the device query happens once, on first use by a subclass; a class equal to R
     * gives 66, S gives 33, and any other value gives 100.
     */
    protected val delayTime: Long by lazy {
        when (mediaPerformanceClass) {
            Build.VERSION_CODES.R -> 66L
            Build.VERSION_CODES.S -> 33L
            else -> 100L
        }
    }

    private var isFinished = false

    private var lastTouchTime: Long = 0

    /**
     * The delayed tap callback posted on touch-down; kept so later touch events can cancel it.
     */
    private var pendingAdvance: Runnable? = null

    var currentPage = 0
        private set(value) {
            // Clamped to at least 0 and at most the snippet count; with no story the upper bound
            // becomes 0, so every value becomes 0.
            field = value.coerceAtLeast(0).coerceAtMost((story?.snippets?.size ?: -1).coerceAtLeast(0))
        }

    init {
        setBackgroundColor(
            ResourcesCompat.getColor(context.resources, Color.storyBackground, null),
        )

        // The two horizontal guidelines sit at sideMargin and at sideMargin plus topOffset, which
        // is where the progress bar row starts and ends.
        topGuideline =
            Guideline(context).apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_CONSTRAINT,
                ).apply {
                    guideBegin = sideMargin
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }.also {
                addView(it, it.layoutParams)
            }

        barTopGuideline =
            Guideline(context).apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_CONSTRAINT,
                ).apply {
                    guideBegin = sideMargin + topOffset
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }.also {
                addView(it, it.layoutParams)
            }

        // The vertical guidelines mark a sideMargin inset from the start and end edges.
        startGuideline =
            Guideline(context).apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_CONSTRAINT,
                    LayoutParams.MATCH_PARENT,
                ).apply {
                    guideBegin = sideMargin
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }.also {
                addView(it, it.layoutParams)
            }

        endGuideline =
            Guideline(context).apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_CONSTRAINT,
                    LayoutParams.MATCH_PARENT,
                ).apply {
                    guideEnd = sideMargin
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }.also {
                addView(it, it.layoutParams)
            }

        imageView =
            TaltatiaImageView(context).apply {
                id = View.generateViewId()
                val size =
                    context.resources
                        .getDimension(Dimen.imageSize)
                        .toInt()
                // fully rounded corners (radius is half the size)
                shapeAppearanceModel =
                    shapeAppearanceModel
                        .toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, size / 2f)
                        .build()
                // The top margin adds sideMargin and topOffset so the logo starts below the
                // progress bar row, which has that same top margin and height.
                layoutParams =
                    LayoutParams(
                        size,
                        size,
                    ).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(
                            sideMargin,
                            context.resources
                                .getDimension(Dimen.imageTopMargin)
                                .toInt()
                                .plus(sideMargin)
                                .plus(topOffset),
                            0,
                            0,
                        )
                        // This later start margin replaces the start margin passed to setMargins
                        // above.
                        marginStart =
                            context.resources
                                .getDimension(Dimen.imageStartMargin)
                                .toInt()
                    }
            }.also {
                addView(it, it.layoutParams)
            }

        titleView =
            MaterialTextView(context).apply {
                id = View.generateViewId()
                TextViewCompat.setTextAppearance(this, Style.titleAppearance)
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Constrained to the logo's top and bottom, so the title is vertically centred
                    // on it and placed after its end.
                    topToTop = imageView.id
                    bottomToBottom = imageView.id
                    startToEnd = imageView.id
                    marginStart =
                        context.resources
                            .getDimension(Dimen.titleStartMargin)
                            .toInt()
                }
            }.also {
                addView(it, it.layoutParams)
            }

        ctaButton =
            MaterialButton(context).apply {
                id = View.generateViewId()
                TextViewCompat.setTextAppearance(this, Style.ctaAppearance)
                isAllCaps = false
                // Removing the state list animator and elevation keeps the button flat on press.
                stateListAnimator = null
                elevation = 0f
                val height =
                    context.resources
                        .getDimension(Dimen.ctaHeight)
                        .toInt()
                val horizontalPadding =
                    context.resources
                        .getDimension(Dimen.ctaHorizontalPadding)
                        .toInt()
                setPadding(
                    horizontalPadding,
                    0,
                    horizontalPadding,
                    0,
                )
                // A corner radius of half the height gives pill-shaped ends.
                shapeAppearanceModel =
                    shapeAppearanceModel
                        .toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, height / 2f)
                        .build()
                // Hidden until `goToPage` finds a snippet with a linkout.
                visibility = View.GONE
                layoutParams =
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        height,
                    ).apply {
                        bottomToBottom = LayoutParams.PARENT_ID
                        startToStart = LayoutParams.PARENT_ID
                        endToEnd = LayoutParams.PARENT_ID
                        setMargins(
                            0,
                            0,
                            0,
                            context.resources
                                .getDimension(Dimen.ctaBottomMargin)
                                .toInt(),
                        )
                    }
            }.also {
                addView(it, it.layoutParams)
            }

        // Every registered snippet listener receives the story and the snippet at `currentPage` at
        // the moment of the click.
        ctaButton.setDebouncedClickListener {
            story?.let { story ->
                listeners.forEach { listener ->
                    listener(story, story.snippets[currentPage])
                }
            }
        }

        // Called while this constructor is still running, so a subclass's own property
        // initializers have not run yet when it executes.
        onViewReady()
    }

    protected var isPaused = false

    /**
     * Subclasses advance playback by writing this value as a fraction of the current page.
     */
    protected var currentProgress: Double = 0.0
        set(value) {
            field = value
            updateProgressBars(currentPage, value)
            // A zero value marks the timer stopped; the next non-zero value then emits Started
            // once. Example: 0.0 after a page change, then 0.01 emits Started, while 0.5 emits
            // nothing more.
            when {
                value == 0.0 -> isTimerRunning = false
                !isTimerRunning -> {
                    isTimerRunning = true
                    notifyPlaybackStarted()
                }
            }
        }

    fun addSnippetListener(block: (Story, StorySnippet) -> Unit) {
        listeners.add(block)
    }

    /**
     * Does nothing when there is no story or the index has no snippet, so out-of-range requests
     * leave the page and button unchanged.
     */
    fun goToPage(
        newPage: Int,
        startPlayback: Boolean,
        changePageDirection: PageChangeDirection,
    ) {
        story?.let { story ->
            val snippet = story.snippets.getOrNull(newPage)
            if (snippet != null) {
                isFinished = false
                currentPage = newPage
                // Writing zero also clears the timer flag, so the first progress on the new page
                // emits Started again.
                currentProgress = 0.0
                updateProgressBars(currentPage, 0.0)
                when {
                    snippet.linkout == null -> {
                        ctaButton.visibility = View.GONE
                    }
                    else -> {
                        ctaButton.visibility = View.VISIBLE
                        ctaButton.text = snippet.linkout.label
                        ctaButton.setTextColor(snippet.linkout.textColor)
                        // A linkout without a background colour falls back to the default
                        // call-to-action colour resource.
                        ctaButton.setBackgroundColor(
                            snippet.linkout.backgroundColor
                                ?: ResourcesCompat.getColor(
                                    context.resources,
                                    Color.ctaBackground,
                                    null,
                                ),
                        )
                    }
                }

                // Runs last, after page, progress bars and button already reflect the new snippet.
                onSnippetChanged(snippet, startPlayback, changePageDirection)
            }
        }
    }

    /**
     * Called once, at the end of construction.
     */
    protected abstract fun onViewReady()

    protected open fun onStoryChanged(story: Story) = Unit

    protected abstract fun onSnippetChanged(snippet: StorySnippet, startPlayback: Boolean, changePageDirection: PageChangeDirection)

    protected abstract fun onProgressReset()

    protected abstract fun onShown()

    protected abstract fun onSnippetStarted(snippet: StorySnippet)

    protected abstract fun onPlaybackPaused()

    protected abstract fun onPlaybackResumed()

    /**
     * Called at the start of both a full rebuild and a single-snippet restart.
     */
    protected open fun onRebuildStarted() = Unit

    fun nextSnippet(manual: Boolean) {
        if (!manual) {
            Logger.log("STORYTEST #$instanceId - automatically moved to next")
        }
        val story = story
        // With an empty story the bound is -1, so the view goes straight to the finished branch.
        if (currentPage < (story?.snippets?.size ?: 0) - 1) {
            // not last slide
            goToPage(
                currentPage + 1,
                true,
                if (manual) PageChangeDirection.ManualNext else PageChangeDirection.AutomaticNext,
            )
        } else {
            // Finishing keeps the current page; a later `resumePlayback` restarts at page 0
            // because of this flag.
            story?.let {
                isFinished = true
                onPlaybackEvent?.invoke(PlaybackEvent.Finished(it))
            }
        }
        // Runs after either branch, so the position tag matches the page even when the story just
        // finished.
        setCurrentItemPositionTag(currentPage)
    }

    private fun previousSnippet() {
        val currentStory = story
        if (currentPage > 0) {
            goToPage(currentPage - 1, true, PageChangeDirection.Previous)
            isFinished = false
        } else if (currentStory != null) {
            // first page: restart the current snippet and notify the listener
            restartCurrentSnippet()
            isFinished = false
            // Fires the story-finished callback even though the view stays on the first snippet.
            onStoryFinished?.invoke(currentStory)
        }
        setCurrentItemPositionTag(currentPage)
    }

    /**
     * Marks the page as playing again and reports it, without restarting anything.
     */
    protected fun play() {
        isPaused = false
        notifyPlaybackState()
    }

    fun pausePlayback() {
        // Once finished there is nothing to pause, so neither the hook nor the state event runs.
        if (isFinished) {
            return
        }
        isPaused = true
        onPlaybackPaused()
        notifyPlaybackState()
    }

    /**
     * Pausing runs the hook before reporting, while resuming reports first and then runs the hook.
     */
    fun resumePlayback() {
        if (isFinished) {
            // A finished story restarts from the first snippet instead of unpausing.
            goToPage(0, true, PageChangeDirection.Reset)
        } else {
            isPaused = false
            notifyPlaybackState()
            onPlaybackResumed()
        }
    }

    /**
     * Each of these setters holds a single callback, replacing any earlier one, unlike
     * `addSnippetListener`, which keeps them all.
     */
    fun setOnStoryFinishedListener(block: (Story) -> Unit) {
        onStoryFinished = block
    }

    fun setOnSnippetActionListener(block: (Story, StorySnippet, SnippetDirection) -> Unit) {
        onSnippetAction = block
    }

    fun setOnSnippetTapListener(block: (Story, StorySnippet) -> Unit) {
        onSnippetTap = block
    }

    fun setOnPlaybackEventListener(block: (PlaybackEvent) -> Unit) {
        onPlaybackEvent = block
    }

    /**
     * Sends a snapshot of page, progress and pause flag; nothing is sent without a story.
     */
    protected fun notifyPlaybackState() {
        story?.let { story ->
            onPlaybackEvent?.invoke(
                PlaybackEvent.Running(
                    story,
                    page = currentPage,
                    pageProgress = currentProgress,
                    isPaused = isPaused,
                ),
            )
        }
    }

    /**
     * True once Started has been sent for the current page; cleared whenever progress is set back
     * to zero.
     */
    private var isTimerRunning = false

    private fun notifyPlaybackStarted() {
        story?.let { story ->
            Logger.log("STORYTEST #$instanceId - Starting playback for $story,$currentPage - ${currentSnippet?.content}")
            onPlaybackEvent?.invoke(PlaybackEvent.Started(story, currentPage))
        }
    }

    /**
     * Resets progress in place without `goToPage`, so the button and `onSnippetChanged` are not
     * refreshed.
     */
    private fun restartCurrentSnippet() {
        onRebuildStarted()
        story?.let { story ->
            val snippet = story.snippets.getOrNull(currentPage)
            if (snippet != null) {
                isFinished = false
                currentProgress = 0.0
                onSnippetStarted(snippet)
            }
        }
    }

    fun show() {
        onShown()
    }

    /**
     * Order matters: old bars and header are cleared and the subclass resets its progress before
     * new bars are built and the first page is chosen.
     */
    private fun rebuildProgressBars() {
        onRebuildStarted()
        progressBars.forEach {
            removeView(it)
        }
        progressBars.clear()

        imageView.image = null
        titleView.text = null

        isFinished = false
        // Reset before the story branch so a null story leaves the view on page 0.
        currentPage = 0
        ctaButton.visibility = View.GONE

        onProgressReset()

        val story = story
        when {
            story == null -> {
                onPlaybackEvent?.invoke(PlaybackEvent.Cleared)
            }
            story != null -> {
                val snippets = story.snippets
                val progressBars =
                    snippets
                        .map {
                            // Each bar starts disabled and empty with a max of 1;
                            // `updateProgressBars` raises the max for the current page.
                            ProgressBar(
                                context,
                                null,
                                android.R.attr.progressBarStyleHorizontal,
                            ).apply {
                                id = View.generateViewId()
                                isEnabled = false
                                max = 1
                                progress = 0
                                progressDrawable =
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        Drawable.progressDrawable,
                                        null,
                                    )
                            }
                        }

                // Every bar starts spanning the parent with side margins, and the loop below turns
                // them into a chain.
                val progressBarParams =
                    progressBars
                        .map {
                            LayoutParams(
                                LayoutParams.MATCH_CONSTRAINT,
                                topOffset,
                            ).apply {
                                topToTop = LayoutParams.PARENT_ID
                                startToStart = LayoutParams.PARENT_ID
                                endToEnd = LayoutParams.PARENT_ID
                                setMargins(0, sideMargin, 0, sideMargin)
                                this.marginStart = sideMargin
                                this.marginEnd = sideMargin
                            }
                        }

                // Links neighbours end to start, with -1 clearing the parent constraint. With
                // three bars, the first keeps its parent start, the last keeps its parent end, and
                // the gaps between bars are segmentSpacing wide.
                for (i in 1 until progressBarParams.size) {
                    progressBarParams[i - 1].endToStart = progressBars[i].id
                    progressBarParams[i - 1].endToEnd = -1
                    progressBarParams[i - 1].marginEnd = 0
                    progressBarParams[i].startToEnd = progressBars[i - 1].id
                    progressBarParams[i].startToStart = -1
                    progressBarParams[i].marginStart = segmentSpacing
                }

                progressBars.forEachIndexed { index, progressBar ->
                    addView(progressBar, progressBarParams[index])
                }
                this.progressBars.addAll(progressBars)
                imageView.image = story.publisher.squareLogo
                titleView.text = story.publisher.name
                // The first unseen snippet is shown without starting playback; if that index has
                // no snippet, `goToPage` does nothing and the view stays on page 0.
                goToPage(story.firstUnseenIndex, false, PageChangeDirection.Init)
                // Emitted after the first page is set, so listeners see the story already
                // positioned.
                onPlaybackEvent?.invoke(PlaybackEvent.Initialized(story))
            }
        }
    }

    private fun updateProgressBars(
        currentPage: Int,
        currentProgress: Double,
    ) {
        // NaN counts as no progress, so the bar and the stored tag never receive NaN.
        val progress = if (currentProgress.isNaN()) 0.0 else currentProgress
        setTag(Id.currentProgressTag, progress)
        progressBars
            .forEachIndexed { index, progressBar ->
                when {
                    // Earlier pages show full, later pages empty, and the current page uses a 0 to
                    // 10000 scale; for example, 0.25 becomes 2500 out of 10000.
                    index < currentPage -> {
                        progressBar.max = 1
                        progressBar.progress = 1
                    }
                    index == currentPage -> {
                        progressBar.max = 10000
                        progressBar.progress = (10000 * progress).roundToInt()
                    }
                    index > currentPage -> {
                        progressBar.max = 1
                        progressBar.progress = 0
                    }
                }
            }
    }

    /**
     * Logs only when the value changes, but always writes the tag.
     */
    protected fun setCurrentContentTag(url: String?) {
        if (getTag(Id.currentContentTag) != url) {
            Logger.log("STORYTEST #$instanceId - Setting new tag for ${story?.publisher?.id} : $url")
        }
        setTag(Id.currentContentTag, url)
    }

    protected fun setCurrentItemPositionTag(snippetIndex: Int) {
        if (getTag(Id.currentItemPositionTag) != snippetIndex) {
            Logger.log("STORYTEST #$instanceId - Setting new position tag for ${story?.publisher?.id} : $snippetIndex")
        }
        setTag(Id.currentItemPositionTag, snippetIndex)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no current snippet, no touch is consumed, so taps do nothing.
        val currentSnippet = this.currentSnippet ?: return false
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press cancels any tap callback still pending from an earlier press.
                pendingAdvance?.let { handler.removeCallbacks(it) }
                lastTouchTime = System.currentTimeMillis()
                pausePlayback()
                // The callback captures the snippet from when the press began and reports it as a
                // tap after one second unless a release or cancel removes it first.
                pendingAdvance =
                    Runnable {
                        story?.let {
                            onSnippetTap?.invoke(it, currentSnippet)
                        }
                    }.also {
                        handler.postDelayed(it, 1000L)
                    }
                true
            }

            MotionEvent.ACTION_UP -> {
                // Only a release within the long-press timeout counts as navigation; a longer hold
                // leaves any still-pending tap callback in place.
                if (System.currentTimeMillis() - lastTouchTime <= ViewConfiguration.getLongPressTimeout()) {
                    pendingAdvance?.let { handler.removeCallbacks(it) }
                    when {
                        // The left third goes back, the right third goes forward, and the middle
                        // third only resumes.
                        event.x < (measuredWidth * 0.33) -> {
                            Logger.log("STORYTEST #$instanceId - pressed back")
                            previousSnippet()
                            // The reported snippet is the one shown when the touch began, not the
                            // one reached by navigating.
                            dispatchSnippetAction(currentSnippet, SnippetDirection.Previous)
                            ButtonTestUtils.recordClick("click_previous_story_snippet")
                        }
                        event.x > (measuredWidth * (1 - 0.33)) -> {
                            Logger.log("STORYTEST #$instanceId - pressed next")
                            // On the last page this marks the story finished, so the
                            // `resumePlayback` call below then restarts it from page 0.
                            nextSnippet(true)
                            dispatchSnippetAction(currentSnippet, SnippetDirection.Next)
                            ButtonTestUtils.recordClick("click_next_story_snippet")
                        }
                    }
                }
                // Runs for every release, balancing the pause from touch-down.
                resumePlayback()
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                pendingAdvance?.let { handler.removeCallbacks(it) }
                true
            }

            else -> {
                false
            }
        }.also {
            // The superclass still receives each event, but its return value is ignored.
            super.onTouchEvent(event)
        }
    }

    private fun dispatchSnippetAction(
        snippet: StorySnippet,
        direction: SnippetDirection,
    ) {
        story?.let {
            onSnippetAction?.invoke(it, snippet, direction)
        }
    }

    /**
     * Tells `onSnippetChanged` why the page changed: a manual or automatic advance, going back, a
     * restart after finishing, or the initial placement.
     */
    enum class PageChangeDirection {
        ManualNext,
        AutomaticNext,
        Previous,
        Reset,
        Init,
    }

    enum class SnippetDirection {
        Next,
        Previous,
    }

    /**
     * Events sent to the playback listener: Initialized and Cleared on story changes, Started on a
     * page's first progress, Running on pause and resume, and Finished at the end.
     */
    sealed class PlaybackEvent {
        data class Finished(
            val story: Story,
        ) : PlaybackEvent()

        object Cleared : PlaybackEvent()

        data class Initialized(
            val story: Story,
        ) : PlaybackEvent()

        data class Running(
            val story: Story,
            val page: Int,
            val pageProgress: Double,
            val isPaused: Boolean,
        ) : PlaybackEvent()

        data class Started(
            val story: Story,
            val page: Int,
        ) : PlaybackEvent()
    }
}
