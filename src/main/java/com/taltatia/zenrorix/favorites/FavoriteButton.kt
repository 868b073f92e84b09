/*
 * Shows a heart toggle for a favorable and lets the user add it to or remove it from favourites.
 * While the view is attached, its checked state follows a flow from observeFavoriteUseCase,
 * collected in the view tree's lifecycle scope. A click does not keep the checkbox's new state.
 * The box is flipped back, and the change shows up only when that flow reports it. The click work
 * runs on the IO dispatcher: with tracking allowed it either adds the favorable or removes it,
 * after an optional suspended confirmation dialog, and shows a progress bar in place of the box
 * while the use case runs. Without tracking it unchecks the box and shows the opt-out dialog.
 */
package com.taltatia.zenrorix.favorites

import app.impression.ImpressionSection as ViewSource
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import consent.TrackingOptOut
import app.ui.dialogs.ConfirmationDialog
import app.brochure9.Favoritable as Favorable
import app.brochure9.parseSearchTarget
import app.brochure9.SimpleFavorable
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import app.ui.dialogs.showPublisherNameToast as showFavoriteAdded
import app.ui.dialogs.showPublisherNameAltToast as showFavoriteRemoved
import fr.taltatia.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import javax.inject.Inject
import app.logging.Logger
import optout.ShowInternalTrackingOptOutDialogUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.postDelayed2 as postOnUiThread
import app.ui.setDebouncedClickListener as setClickListener
import app.favorites2.FavoriteAdder as AddFavoriteUseCase
import app.favorites2.FavoriteStatusSource as ObserveFavoriteUseCase
import app.favorites2.LocaleProvider as RemoveFavoriteUseCase
import feedback.FeedbackDisplay as Feedback

class FavoriteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent, CoroutineScope {

    /**
     * Click work is launched here rather than in the lifecycle scope, so cancelling observeJob on
     * detach does not cancel an add or remove already in progress.
     */
    private val scope = CoroutineScope(coroutineContext)
    /**
     * Click handling runs here; every view change made inside it switches back to Dispatchers.Main
     * with withContext.
     */
    private val dispatcher = Dispatchers.IO
    private val observeFavoriteUseCase by inject<ObserveFavoriteUseCase>()
    private val removeFavoriteUseCase by inject<RemoveFavoriteUseCase>()
    private val addFavoriteUseCase by inject<AddFavoriteUseCase>()
    private val trackingOptOut by inject<TrackingOptOut>()
    private val showInternalTrackingOptOutDialogUseCase by inject<ShowInternalTrackingOptOutDialogUseCase>()
    private val feedback by inject<Feedback>()
    @Inject lateinit var favoriteRepository: FavoriteRepository
    @Inject lateinit var schedulersProvider: SchedulersProvider

    private val checkBox: CheckBox
    private val progressBar: ProgressBar

    /**
     * The target that is observed and toggled; while it is null, refresh does nothing and clicks
     * are ignored.
     */
    var favorable: Favorable? = null
    /**
     * Its key, together with sourceId, goes to the add and remove use cases; the value itself is
     * handed to the opt-out dialog.
     */
    var source: ViewSource = ViewSource.BrochureCard
    var sourceId: String? = null
    var enableFeedbackToast = true
    var removalConfirmationDialogRequired = true
    /**
     * Used in the feedback toasts and the confirmation dialog; when it is null, the dialog shows
     * favorable.favoriteValue instead.
     */
    var favorableName: String? = null

    /**
     * Collects the current favorable's state; each refresh cancels and replaces it, and detaching
     * cancels it.
     */
    private var observeJob: Job? = null

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings; the getter builds a
     * new job on every read, and scope reads it once at construction.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    init {
        // Inflating with attachToRoot set to true returns this FrameLayout, so the lookups below
        // search its newly added children.
        val favoriteButton = LayoutInflater.from(context).inflate(R.layout.favorite_button, this, true)
        checkBox = favoriteButton.findViewById(R.id.favoriteCheckBox)
        progressBar = favoriteButton.findViewById(R.id.favoriteProgress)

        val button = ResourcesCompat
            .getDrawable(resources, R.drawable.ic_heart_small_toggle_18dp, null)
        checkBox.buttonDrawable = button
        // By the time this listener runs, CompoundButton has already flipped the checked state,
        // and onClick relies on that.
        checkBox.setClickListener { onClick() }
        // A generated id keeps several buttons in one hierarchy from sharing the layout's checkbox
        // id.
        checkBox.id = View.generateViewId()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts observation on every attach, because onDetachedFromWindow cancels it.
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observeJob?.cancel()
    }

    /**
     * This override and the two below forward the state to the inner checkbox, which is the view
     * that actually takes touches.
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

    /**
     * The check state, as the older screens read and restore it (a recycled card puts back its
     * cached state before the observed one arrives).
     */
    var isChecked: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkBox.setOnCheckedChangeListener(listener)
    }

    /**
     * The older screens hand over a favourite by its type and value; the button then observes and
     * toggles it like any other favorable. Retailers, malls and manufacturers are publishers.
     */
    fun syncFavorite(type: FavoriteType, value: String) {
        // The enum name is lowercased before parseSearchTarget maps it; setting favorable alone
        // starts no observation, so refresh follows.
        favorable = SimpleFavorable(type.name.lowercase().parseSearchTarget(), value)
        refresh()
    }

    fun refresh() {
        favorable?.let { observeFavoriteState(it) }
    }

    private fun observeFavoriteState(favorable: Favorable) {
        observeJob?.cancel()
        // When the view tree has no lifecycle owner, nothing is observed and observeJob becomes
        // null; the refresh in onAttachedToWindow tries again.
        observeJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            observeFavoriteUseCase
                .observe(favorable)
                .collect {
                    // Each emission overwrites the box, including the state the click reverted, so
                    // the box ends up matching the stored favourite state.
                    checkBox.isChecked = it
                }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        // Programmatic and accessibility clicks on the frame take the same checkbox path into
        // onClick; the click is always reported as handled.
        checkBox.performClick()
        return true
    }

    /**
     * If the favorable is being removed and removalConfirmationDialogRequired is set, a Dialog appears
     */
    private fun onClick() {
        // This is read after the automatic flip, so true means the user has just checked the box
        // and the favorable is to be added.
        val wasChecked = checkBox.isChecked

        // The favorable has to be NonNull in order to be removed or added to favorites
        val favorable = favorable ?: return

        // Toggle the check state back
        checkBox.toggle()

        // depending on the tracking status the click will trigger a different action
        // `wasChecked == true` represents "adding a new favorite"
        scope.launch(dispatcher) {
            if (trackingOptOut.isTrackingAllowed()) {
                if (wasChecked) {
                    showProgressBar()

                    addFavorite(favorable)
                } else {
                    // The favorable is to be removed, with confirmation dialog
                    if (removalConfirmationDialogRequired) {
                        val favoriteName = favorableName ?: favorable.favoriteValue
                        // Suspends until a dialog button is pressed; on cancel, the favourite and
                        // the reverted box stay as they were.
                        val confirmed = showRemovalConfirmation(favoriteName)
                        if (confirmed) {
                            removeAfterConfirmation(favorable)
                        }
                    } else {
                        // The favorable is to be removed, without confirmation dialog
                        removeAfterConfirmation(favorable)
                    }
                }
            } else {
                // Reset ui state to non-favorite
                withContext(Dispatchers.Main) {
                    checkBox.isChecked = false
                }
                showInternalTrackingOptOutDialogUseCase.show(context, favorable, favorableName, source)
            }
        }
    }

    private suspend fun addFavorite(favorableToAdd: Favorable) {
        // The Result is either a success or a failure, so the user sees the added toast or the
        // error feedback, never both; the icon comes back in either case.
        val result = addFavoriteUseCase.addFavorite(favorableToAdd, source.key, sourceId)

        if (result.isSuccess) {
            showFavoriteIcon()
            if (enableFeedbackToast) {
                feedback.showFavoriteAdded(favorableName)
            }
        }

        result.exceptionOrNull()?.let {
            feedback.showFeedback(R.string.error_favorite_add)
            showFavoriteIcon()
            Logger.error(it)
        }
    }

    private suspend fun removeFavorite(favorableToRemove: Favorable) {
        // Follows addFavorite, but with the removal use case, toast and error text.
        val result = removeFavoriteUseCase.removeFavorite(favorableToRemove, source.key, sourceId)

        if (result.isSuccess) {
            showFavoriteIcon()
            if (enableFeedbackToast) {
                feedback.showFavoriteRemoved(favorableName)
            }
        }

        result.exceptionOrNull()?.let {
            feedback.showFeedback(R.string.error_favorite_delete)
            showFavoriteIcon()
            Logger.error(it)
        }
    }

    private suspend fun removeAfterConfirmation(currentFavorable: Favorable) {
        // The progress bar appears only after confirmation, so it stays hidden while the dialog is
        // open.
        showProgressBar()
        removeFavorite(currentFavorable)
    }

    private suspend fun showRemovalConfirmation(name: String) =
        suspendCoroutine<Boolean> {
            val okListener =
                DialogInterface.OnClickListener { _, _ ->
                    it.resume(true)
                }
            val cancelListener =
                DialogInterface.OnClickListener { _, _ ->
                    it.resume(false)
                }

            // The dialog is created and shown on the UI-thread
            postOnUiThread(1L) {
                ConfirmationDialog().showConfirmation(context, name, okListener, cancelListener)
            }
        }

    /**
     * Brings the checkbox back on Main; its checked state is left to the observation.
     */
    private suspend fun showFavoriteIcon() {
        withContext(Dispatchers.Main) {
            progressBar.visibility = View.GONE
            checkBox.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the box for the spinner on Main; a view set to GONE takes no touches, so the box
     * cannot be tapped again while the use case runs.
     */
    private suspend fun showProgressBar() {
        withContext(Dispatchers.Main) {
            progressBar.visibility = View.VISIBLE
            checkBox.visibility = View.GONE
        }
    }
}
