/*
 * Shows the AppNexus-disabled string resource as a toast for the given activity.
 */
package com.taltatia.zenrorix.tracking

import android.app.Activity
import fr.taltatia.android.R

internal suspend fun OptOutHandlerImpl.showAppNexusDisabledToast(activity: Activity) {
    showToast(activity, R.string.appnexus_disabled)
}
