/*
 * Holds the context, text and duration shared by feedback messages; subclasses can read text and
 * duration, but the context stays private here.
 */
package app.feedback.snackbar

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import feedback.FeedbackDuration

@StabilityInferred(parameters = 0)
internal abstract class BaseFeedbackMessage(private val context: Context, protected val text: CharSequence, protected val duration: FeedbackDuration)
