/*
 * Defers setupOverflowDismissListener on the overflow binding's root view, so it can be posted and
 * run later.
 */
package com.taltatia.zenrorix.sio

import de.zenrorix.android.databinding.OverflowBinding

class OverflowDismissRunnable(private val overflowBinding: OverflowBinding,
                              private val activity: BrochureActivity) : Runnable {
    override fun run() {
        activity.setupOverflowDismissListener(overflowBinding.root)
    }
}
