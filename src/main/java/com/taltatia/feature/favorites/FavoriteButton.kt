/*
 * Shows a favorite toggle for one Favoritable as a check box that swaps with a progress spinner
 * while an add or remove call runs. While the view is attached, it collects the favorite state
 * from the injected observer in the view tree's lifecycle scope and copies it into the check mark.
 * The mark therefore follows the stored state, not the tap. A tap reads the new check state and
 * flips it back. On a background coroutine it then either adds the favorite or removes it,
 * optionally after a confirmation dialog, and afterwards restores the check box and may show a
 * toast. Callers set favorable and then attach the view or call restartObservation.
 */
package com.taltatia.feature.favorites

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.dialogs.ConfirmationDialog as FavoritesDialogHelper
import de.zenrorix.android.R
import app.ui.dialogs.showPublisherNameAltToast
import app.ui.dialogs.showPublisherNameToast
import app.language4.FeatureFlags
import feedback.FeedbackDisplay
import app.impression.ImpressionSection
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import messages.StringRes
import app.brochure9.Favoritable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.favorites2.FavoriteAdder as AddFavoriteUseCase
import app.favorites2.FavoriteStatusSource as ObserveFavoriteUseCase
import app.favorites2.LocaleProvider as RemoveFavoriteUseCase
import app.ui.postDelayed2 as runDelayed
import app.ui.setDebouncedClickListener

class FavoriteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent, CoroutineScope {

    /**
     * Built once from coroutineContext, so its Main dispatcher and SupervisorJob are fixed at
     * construction. Toggle work runs in this scope, not in the lifecycle scope.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineContext)
    private val dispatcherContext = Dispatchers.Default

    private val observeFavoriteUseCase: ObserveFavoriteUseCase by inject()
    private val removeFavoriteUseCase: RemoveFavoriteUseCase by inject()
    private val addFavoriteUseCase: AddFavoriteUseCase by inject()
    private val feedback: FeedbackDisplay by inject()
    private val favoritesDialogHelper: FavoritesDialogHelper by inject()

    var favorable: Favoritable? = null
    var favorableName: String? = null
    var source: ImpressionSection = ImpressionSection.BrochureCard
    var enableFeedbackToast = true
    var removalConfirmationDialogRequired = true
    var sourceId: String? = null
    /**
     * Current collection of the favorite state. It is replaced each time observation starts and
     * cancelled on detach.
     */
    private var job: Job? = null

    private var checkBox: MaterialCheckBox
    private var progressBar: ProgressBar

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.feature_favorites_favorite_button, this, true)
        checkBox = view.findViewById(R.id.favoriteCheckbox)
        progressBar = view.findViewById(R.id.progress)
        // Clearing the tint keeps the check box drawable's own colors.
        checkBox.buttonTintList = null
        checkBox.setDebouncedClickListener {
            toggleFavorite()
        }
        // A fresh id stops several instances in one hierarchy from sharing the layout's id, which
        // saved view state is keyed on.
        checkBox.id = View.generateViewId()
    }

    private fun observeFavorable(favorable: Favoritable) {
        // Cancelling first keeps only one collector writing to the check box. Without a lifecycle
        // owner, job becomes null and no state is shown.
        job?.cancel()
        job = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            observeFavoriteUseCase.observe(favorable).collect { isFavorite ->
                checkBox.isChecked = isFavorite
                if (FeatureFlags.isVoiceOverAccessibilityEnabled) {
                    contentDescription = if (isFavorite) "Unfavorite" else "Favorite"
                }
            }
        }
    }

    private fun toggleFavorite() {
        // This is read after the click has flipped the box, so true means the user asks to add and
        // false means remove. For example, tapping an existing favorite reads false and goes to
        // removal.
        val preChecked = isChecked()
        favorable?.let { currentFavorable ->
            // Undo the click's own toggle; the observed favorite state sets the check mark.
            checkBox.toggle()
            // Runs on the Default dispatcher, so the progress helpers switch to Main before
            // touching views.
            scope.launch(dispatcherContext) {
                if (!preChecked) {
                    if (removalConfirmationDialogRequired) {
                        // The dialog shows favorableName, falling back to the item's favoriteValue
                        // when no name is set.
                        val confirmed = showRemovalConfirmation(
                            favorableName ?: currentFavorable.favoriteValue
                        )
                        if (confirmed) {
                            removeWithProgress(currentFavorable)
                        }
                    } else removeWithProgress(currentFavorable)
                } else {
                    showProgress()
                    addFavorite(currentFavorable)
                }
            }
        }
    }

    private suspend fun addFavorite(favorableToAdd: Favoritable) {
        // Progress is hidden on both outcomes so the check box comes back. Its mark is set by the
        // observed state, not here.
        addFavoriteUseCase.addFavorite(favorableToAdd, source.key, sourceId).onSuccess {
            hideProgress()
            if (enableFeedbackToast) feedback.showPublisherNameToast(favorableName)
        }.onFailure { throwable ->
            feedback.showFeedback(StringRes.ADD_FAVORITE_ERROR)
            hideProgress()
            Logger.error(throwable)
        }
    }

    private suspend fun removeWithProgress(currentFavorable: Favoritable) {
        showProgress()
        removeFavorite(currentFavorable)
    }

    private suspend fun removeFavorite(favorableToRemove: Favoritable) {
        removeFavoriteUseCase.removeFavorite(
            favorableToRemove,
            source.key,
            sourceId
        ).onSuccess {
            hideProgress()
            if (enableFeedbackToast) feedback.showPublisherNameAltToast(favorableName)
        }.onFailure { throwable ->
            feedback.showFeedback(StringRes.REMOVE_FAVORITE_ERROR)
            hideProgress()
            Logger.error(throwable)
        }
    }

    /**
     * Switches to Main because every caller runs on the Default dispatcher.
     */
    private suspend fun hideProgress() {
        withContext(Dispatchers.Main) {
            progressBar.visibility = GONE
            checkBox.visibility = VISIBLE
        }
    }

    private suspend fun showProgress() {
        withContext(Dispatchers.Main) {
            progressBar.visibility = VISIBLE
            checkBox.visibility = GONE
        }
    }

    /**
     * Suspends until one of the dialog's two buttons is pressed. Positive resumes with true,
     * negative with false.
     */
    @Suppress("SuspendFunctionOnCoroutineScope")
    private suspend fun showRemovalConfirmation(name: String): Boolean = suspendCoroutine { continuation ->
        val positiveListener = DialogInterface.OnClickListener { _, _ -> continuation.resume(true) }
        val negativeListener = DialogInterface.OnClickListener { _, _ -> continuation.resume(false) }
        // The dialog is shown through a 1 ms delayed run rather than directly from this background
        // coroutine.
        runDelayed(1L) { favoritesDialogHelper.showConfirmation(context, name, positiveListener, negativeListener) }
    }

    fun isChecked() = checkBox.isChecked

    /**
     * Each read builds a new SupervisorJob, so a failing child of scope does not cancel its
     * siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Public so callers can start observing again after assigning a new favorable while already
     * attached. It does nothing when favorable is null.
     */
    fun restartObservation() {
        favorable?.let {
            observeFavorable(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartObservation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    /**
     * Forwards to the check box so a click on the container goes through the same toggle and
     * listener path. It always reports the click as handled.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        checkBox.performClick()
        return true
    }

    /**
     * These overrides copy clickable, enabled and focusable onto the check box, which is the view
     * that actually handles taps.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        checkBox.isClickable = clickable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        checkBox.isEnabled = enabled
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        checkBox.isFocusable = focusable
    }
}
