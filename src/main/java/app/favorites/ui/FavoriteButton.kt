/*
 * Draws a heart toggle for a Favorable and keeps it in step with the stored favorite status.
 * favoriteButton holds the shown state, subscribes to the flow from adder.observe in a
 * DisposableEffect, and reacts to press interactions from its interaction source instead of an
 * onClick handler. Each released press goes to toggleFavorite, which sets the shown state at once
 * and then runs the add or remove call in the composition's coroutine scope, or opens a
 * confirmation dialog instead of removing. Outcomes of add and remove are reported through the
 * feedback display and the logger, and any later value from the observed flow overwrites the shown
 * state.
 */
package app.favorites.ui

import app.impression.ImpressionSection as FavoriteSource
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.AppTheme
import de.zenrorix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger
import feedback.FeedbackDisplay as Feedback
import app.brochure9.Favoritable as Favorable
import org.koin.compose.koinInject
import resources.StringRes as Strings
import messages.StringRes
import app.ui.dialogs.showPublisherNameToast
import app.ui.dialogs.showPublisherNameAltToast
import app.favorites2.FavoriteAdder as AddFavoriteUseCase
import app.favorites2.FavoriteStatusSource as ObserveFavoriteUseCase
import app.favorites2.LocaleProvider as RemoveFavoriteUseCase

/**
 * Sets the shown state to not-favorite before the removal call starts, so the heart turns off at
 * once; both the dialog confirmation path and the direct removal path in toggleFavorite go through
 * here.
 */
private suspend fun removeFavoriteWithState(
    currentFavorable: Favorable,
    removeFavoriteUseCase: RemoveFavoriteUseCase,
    source: FavoriteSource,
    sourceId: String?,
    enableFeedbackToast: Boolean,
    feedback: Feedback,
    favorableName: String?,
    setFavoriteState: (FavoriteButtonState) -> Unit,
) {
    // Nothing here puts the state back if the removal fails; only a later value from the observed
    // flow changes it again.
    setFavoriteState(FavoriteButtonState(false))
    removeFavoriteSuspend(
        currentFavorable,
        removeFavoriteUseCase,
        source,
        sourceId,
        enableFeedbackToast,
        feedback,
        favorableName,
    )
}

/**
 * Calls the add use case with the source's key and the optional source id, then reports the
 * outcome without touching the button state.
 */
private suspend fun addFavoriteSuspend(
    favorableToAdd: Favorable,
    addFavoriteUseCase: AddFavoriteUseCase,
    feedback: Feedback,
    source: FavoriteSource,
    sourceId: String?,
    enableFeedbackToast: Boolean,
    favorableName: String?,
) {
    addFavoriteUseCase.addFavorite(favorableToAdd, source.key, sourceId)
        .onSuccess {
            // A successful add shows the publisher-name toast only when toasts are enabled; a null
            // favorableName is passed on as is.
            if (enableFeedbackToast) {
                feedback.showPublisherNameToast(favorableName)
            }
        }
        .onFailure { error ->
            feedback.showFeedback(StringRes.ADD_FAVORITE_ERROR)
            // Failures are always reported to the user and logged, whatever enableFeedbackToast
            // says.
            Logger.error(error)
        }
}

/**
 * Mirrors addFavoriteSuspend for removal, using the alternate toast on success and the remove
 * error message on failure.
 */
private suspend fun removeFavoriteSuspend(
    favorableToRemove: Favorable,
    removeFavoriteUseCase: RemoveFavoriteUseCase,
    source: FavoriteSource,
    sourceId: String?,
    enableFeedbackToast: Boolean,
    feedback: Feedback,
    favorableName: String?,
) {
    removeFavoriteUseCase.removeFavorite(favorableToRemove, source.key, sourceId)
        .onSuccess {
            if (enableFeedbackToast) {
                feedback.showPublisherNameAltToast(favorableName)
            }
        }
        .onFailure { error ->
            feedback.showFeedback(StringRes.REMOVE_FAVORITE_ERROR)
            Logger.error(error)
        }
}

/**
 * Runs the toggle decision for one released press. toggleTo is the wanted new state, worked out by
 * the caller from the current state; for example a shown state of false gives toggleTo = true and
 * leads to an add.
 */
private fun toggleFavorite(
    uiScope: CoroutineScope,
    toggleTo: Boolean,
    favorable: Favorable?,
    favorableName: String?,
    wasFavorite: Boolean,
    addFavoriteUseCase: AddFavoriteUseCase,
    feedback: Feedback,
    source: FavoriteSource,
    sourceId: String?,
    enableFeedbackToast: Boolean,
    removeFavoriteUseCase: RemoveFavoriteUseCase,
    setFavoriteState: (FavoriteButtonState) -> Unit,
    onLikeClick: ((Boolean) -> Unit)?,
    openRemoveConfirmationDialog: () -> Unit,
) {
    // The callback runs first, even when favorable is null and nothing else happens.
    onLikeClick?.invoke(toggleTo)

    if (favorable == null) {
        return
    }

    // The add or remove work runs in the composable's scope, so it is cancelled when the button
    // leaves the composition.
    uiScope.launch {
        if (toggleTo) {
            // Show the new state right away, before the add completes
            setFavoriteState(FavoriteButtonState(true))
            // The state was already set to true one line above, so a failed add leaves the heart
            // on until the observed flow emits again.
            addFavoriteSuspend(
                favorableToAdd = favorable,
                addFavoriteUseCase = addFavoriteUseCase,
                feedback = feedback,
                source = source,
                sourceId = sourceId,
                enableFeedbackToast = enableFeedbackToast,
                favorableName = favorableName,
            )
        } else {
            // wasFavorite decides between confirming and removing at once; favoriteButton passes
            // showRemoveDialog here, so with that flag true the state is left untouched until the
            // user confirms in the dialog.
            if (wasFavorite) {
                openRemoveConfirmationDialog()
            } else {
                removeFavoriteWithState(
                    currentFavorable = favorable,
                    removeFavoriteUseCase = removeFavoriteUseCase,
                    source = source,
                    sourceId = sourceId,
                    enableFeedbackToast = enableFeedbackToast,
                    feedback = feedback,
                    favorableName = favorableName,
                    setFavoriteState = setFavoriteState,
                )
            }
        }
    }
}

/**
 * Composable for the favorite button. Observes the favorite status of a given [Favorable]
 * and allows toggling it.
 *
 * Since this is a favorite toggle button, click on the Heart to add a favorite.
 * Click it again to remove the favorite. If [showRemoveDialog] is set, a confirmation dialog asks the user
 * whether they'd like to remove the favorite.
 *
 * @param modifier Normal [Modifier] for customizing the layout
 * @param favorable The [Favorable] object associated with this view.
 * @param favorableName (Optional) The name of the [Favorable].
 * @param enabled (Optional) Whether the favorite button should be enabled or disabled.
 * @param enableFeedbackToast (Optional) Whether a toast should be displayed when a favorite is added or removed from favorites.
 * @param source (Optional) [FavoriteSource] for this favorable.
 * @param sourceId The source id associated with this favorable.
 * @param showRemoveDialog Whether the removal confirmation dialog should be displayed.
 * @param onLikeClick (Optional) Callback that is called when the like icon is clicked, with the new favorite state.
 * @param interactionSource The [MutableInteractionSource] that allows customization of hover/click interactions for this component
 */
@Suppress("LongParameterList")
@Composable
fun favoriteButton(
    modifier: Modifier = Modifier,
    favorable: Favorable,
    favorableName: String? = null,
    enableFeedbackToast: Boolean = true,
    enabled: Boolean = true,
    showRemoveDialog: Boolean,
    source: FavoriteSource = FavoriteSource.BrochureCard,
    sourceId: String?,
    onLikeClick: ((Boolean) -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    adder: ObserveFavoriteUseCase? = if (LocalInspectionMode.current) null else koinInject<ObserveFavoriteUseCase>(),
    removeUseCase: RemoveFavoriteUseCase? = if (LocalInspectionMode.current) null else koinInject<RemoveFavoriteUseCase>(),
    addUseCase: AddFavoriteUseCase? = if (LocalInspectionMode.current) null else koinInject<AddFavoriteUseCase>(),
    feedback: Feedback? = if (LocalInspectionMode.current) null else koinInject<Feedback>(),
) {
    // Controls whether removeConfirmationDialog is in the composition; set by the toggle path and
    // cleared by either dialog button or a dismiss request.
    val isRemoveDialogVisible = remember { mutableStateOf(false) }
    // Scope shared by the toggle work, the dialog confirmation and the status observer; it lives
    // as long as this composable.
    val uiScope = rememberCoroutineScope()
    // Holds the observer coroutine so it can be cancelled by hand, since a job launched in uiScope
    // does not end with the DisposableEffect that started it.
    val observerJob = remember { mutableStateOf<Job?>(null) }
    // The single source for the drawn heart, written by the toggle path, the dialog confirmation
    // and the observed flow alike; the last write wins.
    val isFavorite = remember { mutableStateOf(FavoriteButtonState(false)) }

    // Removal confirmation dialog
    if (isRemoveDialogVisible.value) {
        // With no favorableName given, the dialog text falls back to favorable.favoriteValue.
        removeConfirmationDialog(
            publisherName = favorableName ?: favorable.favoriteValue,
            onDismissRequest = {
                isRemoveDialogVisible.value = false
            },
            onConfirmation = {
                isRemoveDialogVisible.value = false
                uiScope.launch {
                    // In inspection mode the injected dependencies are null, so confirming only
                    // hides the dialog and removes nothing.
                    val remove = removeUseCase ?: return@launch
                    val currentFeedback = feedback ?: return@launch
                    removeFavoriteWithState(
                        currentFavorable = favorable,
                        removeFavoriteUseCase = remove,
                        source = source,
                        sourceId = sourceId,
                        enableFeedbackToast = enableFeedbackToast,
                        feedback = currentFeedback,
                        favorableName = favorableName,
                        setFavoriteState = { isFavorite.value = it },
                    )
                }
            },
        )
    }

    // Keyed on interactionSource and favorable, so collection restarts when either changes; other
    // values used inside, such as showRemoveDialog, source, sourceId and onLikeClick, are the ones
    // captured when the effect last started.
    LaunchedEffect(interactionSource, favorable) {
        // Only PressInteraction.Release toggles; a press that ends in a cancel does nothing.
        interactionSource
            .interactions.collect { interaction: Interaction ->
                if (interaction is PressInteraction.Release) {
                    // return@collect skips only this one interaction and collection goes on; with
                    // any dependency missing, onLikeClick is not called either.
                    val currentFeedback = feedback ?: return@collect
                    val remove = removeUseCase ?: return@collect
                    val add = addUseCase ?: return@collect
                    toggleFavorite(
                        uiScope = uiScope,
                        toggleTo = !isFavorite.value.isFavorite,
                        favorable = favorable,
                        favorableName = favorableName,
                        wasFavorite = showRemoveDialog,
                        addFavoriteUseCase = add,
                        feedback = currentFeedback,
                        source = source,
                        sourceId = sourceId,
                        enableFeedbackToast = enableFeedbackToast,
                        removeFavoriteUseCase = remove,
                        setFavoriteState = { isFavorite.value = it },
                        onLikeClick = onLikeClick,
                        openRemoveConfirmationDialog = {
                            isRemoveDialogVisible.value = true
                        },
                    )
                }
            }
    }

    // Observe the favorite status of the favorable and update the button state when it changes
    DisposableEffect(favorable, adder) {
        // Cancels any earlier observer so at most one collector writes isFavorite at a time.
        observerJob.value?.cancel()
        observerJob.value =
            uiScope.launch {
                // With a null adder the flow is null, the coroutine ends at once and the state
                // stays at its last value, false at first.
                val flow = adder?.observe(favorable)
                flow?.collect { value ->
                    val currentState = FavoriteButtonState(value)
                    isFavorite.value = currentState
                }
            }

        // Cancels the observer when favorable or adder changes or the button leaves the
        // composition, so an old flow cannot overwrite the state for a new favorable.
        onDispose {
            observerJob.value?.cancel()
            observerJob.value = null
        }
    }

    // fillMaxSize is added to the caller's modifier, so the button fills whatever space its parent
    // gives it.
    favoriteSurface(
        modifier = modifier.fillMaxSize(),
        favoriteButtonState = isFavorite.value,
        enabled = enabled,
        interactionSource = interactionSource,
    )
}

/**
 * Wraps the icon in a surface whose theme color has its alpha set to zero, so the surface adds no
 * visible background.
 */
@Composable
private fun favoriteSurface(
    modifier: Modifier = Modifier,
    favoriteButtonState: FavoriteButtonState,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
) {
    Surface(
        modifier = modifier,
        color = AppTheme.colors.value.copy(alpha = 0f),
    ) {
        // The test tag lets UI tests find the clickable heart.
        favoriteIconButton(
            modifier = Modifier.testTag("TEST_TAG_FAVORITE"),
            favoriteButtonState = favoriteButtonState,
            enabled = enabled,
            interactionSource = interactionSource,
        )
    }
}

/**
 * Shows an OK/Cancel dialog whose message is formatted with publisherName; Cancel and an outside
 * dismiss both call onDismissRequest.
 */
@Composable
private fun removeConfirmationDialog(
    modifier: Modifier = Modifier,
    publisherName: String,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {
    AlertDialog(
        modifier = modifier.testTag("TEST_TAG_REMOVE_CONFIRMATION_DIALOG"),
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirmation()
                },
            ) {
                // Uses the platform's own OK and Cancel strings rather than app strings.
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                },
            ) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        text = {
            Text(
                stringResource(
                    Strings.confirmationMessage,
                    publisherName,
                ),
            )
        },
        shape = ShapeDefaults.Small,
        containerColor = AppTheme.colors.value,
        textContentColor = AppTheme.colors.textColor,
    )
}

/**
 * Draws the heart image and carries the clickable whose interactions favoriteButton listens to.
 */
@Composable
private fun favoriteIconButton(
    modifier: Modifier = Modifier,
    favoriteButtonState: FavoriteButtonState,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
) {
    // The click lambda is empty on purpose: toggling is driven by the Release interactions this
    // clickable emits into interactionSource, and indication = null draws no ripple. When enabled
    // is false the clickable takes no input, so no presses reach the collector.
    Box(
        modifier =
        modifier
            .clickable(
                interactionSource = interactionSource,
                enabled = enabled,
                indication = null,
            ) {},
        contentAlignment = Alignment.TopStart,
    ) {
        // The shown state alone picks the filled or empty heart drawable and its content
        // description.
        if (favoriteButtonState.isFavorite) {
            Image(
                painter = painterResource(
                    R.drawable.ic_heart_on,
                ),
                contentDescription =
                "CONTENT_DESCRIPTION_LIKE",
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Image(
                painter = painterResource(
                    R.drawable.ic_heart_off,
                ),
                contentDescription =
                "CONTENT_DESCRIPTION_DISLIKE",
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
