/*
 * Wraps a fragment's StartActivityForResult launcher so that every launch also runs an onLeave
 * callback. Each result is passed to onResume as just its result code. Registration happens in the
 * constructor, so instances must be built while AndroidX still allows the fragment to register for
 * results.
 */
package app.navigation

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

class LeaveAwareLauncher(
    fragment: Fragment,
    private var onLeave: (() -> Unit)?,
    onResume: (resultCode: Int) -> Unit,
) : ActivityResultLauncher<Intent>() {
    
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { handleResult(onResume, it) }
    
    override fun launch(input: Intent) {
        launcher.launch(input)
        // onLeave runs once the launch request has been handed off, not when the result comes
        // back.
        onLeave?.invoke()
    }
    
    override fun launch(
        input: Intent,
        options: ActivityOptionsCompat?,
    ) {
        launcher.launch(input, options)
        onLeave?.invoke()
    }
    
    override val contract: ActivityResultContract<Intent, *> get() =
        launcher.contract
    
    override fun unregister() {
        launcher.unregister()
        // Clearing onLeave keeps later launch calls from invoking it after unregistering.
        onLeave = null
    }
    
    companion object {
        private fun handleResult(
            onResume: (resultCode: Int) -> Unit,
            activityResult: ActivityResult,
        ) = onResume(activityResult.resultCode)
    }
}
