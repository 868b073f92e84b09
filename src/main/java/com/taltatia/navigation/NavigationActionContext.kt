/*
 * Groups what a navigation action runs with: context, optional activity, feedback display, parsed
 * URL, launch params and navigator.
 */
package com.taltatia.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import feedback.FeedbackDisplay

@StabilityInferred(parameters = 0)
data class NavigationActionContext(
    val context: Context,
    val activity: Activity?,
    val feedback: FeedbackDisplay,
    val parsedURL: ParsedURL,
    val launchParams: LaunchParams,
    val navigationController: Navigator
)
