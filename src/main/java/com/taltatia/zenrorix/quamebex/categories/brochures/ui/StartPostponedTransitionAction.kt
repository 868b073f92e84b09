/*
 * Starts the given activity's postponed enter transition. The request key is accepted but never
 * used.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

internal object StartPostponedTransitionAction : (String, FragmentActivity) -> Unit {
    override fun invoke(requestKey: String, activity: FragmentActivity) {
        ActivityCompat.startPostponedEnterTransition(activity)
    }
}
